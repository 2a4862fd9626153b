package com.lannevan.cf_doctorapp.inquiry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.MenzTreeAdapter;
import com.lannevan.cf_doctorapp.adapter.MenzTreeChildAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.MenzTreeBean;
import com.lannevan.cf_doctorapp.p.workbench.MenzTreeListP;

import java.util.List;

/**
 * 选择门诊
 * Picks a clinic (menzhen) from the outpatient tree of the hospital given as the "hospitalid"
 * extra: departments on the top list, the picked department's clinics below. Save returns
 * "departname" and "menzhenname" with RESULT_OK.
 */
public class ChooseMenzTreeUI extends BaseActivity implements MenzTreeListP.Face {

    /**
     * Departments; a click here swaps the clinic list below.
     */
    @BindView(R.id.rv_fdepartlist)
    RecyclerView rv_fdepartlist;
    @BindView(R.id.rv_departmentlist)
    RecyclerView rv_departmentlist;

    private MenzTreeListP menzTreeListP;
    private MenzTreeAdapter<MenzTreeBean> menzTreeAdapter;
    private MenzTreeChildAdapter<MenzTreeBean.MenzhenlistBean> childAdapter;

    /**
     * Empty until a pick, so saving before any pick returns "" extras.
     */
    private String departname = "";
    private String menzhenname = "";

    /**
     * The layout's back button is handled in onback, not here.
     */
    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_menz_tree);
        ButterKnife.bind(this);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("选择门诊");
        initAdapter();
        // Without a hospitalid extra there is no tree to ask for and both lists stay empty.
        if (getIntent() != null && getIntent().getStringExtra("hospitalid") != null) {
            // The presenter exists only when a hospitalid came in; otherwise nothing ever calls
            // setResult.
            menzTreeListP = new MenzTreeListP(this, this);
            menzTreeListP.getmenztree(getIntent().getStringExtra("hospitalid"));
        }
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fdepartlist.setLayoutManager(linearLayoutManager);
        menzTreeAdapter = new MenzTreeAdapter<>();
        menzTreeAdapter.setActivity(this);
        rv_fdepartlist.setAdapter(menzTreeAdapter);
        menzTreeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Another department drops the clinic picked under the previous one.
                departname = menzTreeAdapter.getList().get(i).getDepartname();
                menzhenname = "";
                menzTreeAdapter.setPosition(i);
                childAdapter.setList(menzTreeAdapter.getList().get(i).getMenzhenlist());
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_departmentlist.setLayoutManager(linearLayoutManager1);
        childAdapter = new MenzTreeChildAdapter<>();
        childAdapter.setActivity(this);
        rv_departmentlist.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Single choice.
                for (MenzTreeBean.MenzhenlistBean bean : childAdapter.getList()) {
                    bean.setChecked(false);
                }
                // Every flag is cleared first and the whole list redrawn, because the previous
                // check can sit on any row.
                childAdapter.getList().get(i).setChecked(true);
                menzhenname = childAdapter.getList().get(i).getMenzhenname();
                childAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Back finishes with no result, so the caller gets RESULT_CANCELED and no extras.
     */
    @OnClick({R.id.back, R.id.tv_sure_btn})
    public void onback(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_sure_btn://保存
                // The result reuses the launching intent, so its own extras, hospitalid among
                // them, come back beside the two names.
                Intent it = getIntent();
                it.putExtra("departname", departname);
                it.putExtra("menzhenname", menzhenname);
                setResult(RESULT_OK, it);
                finish();
                break;
        }
    }

    /**
     * This is the presenter's callback with the tree. It is not Activity.setResult(int, Intent),
     * which onback calls.
     */
    @Override
    public void setResult(List<MenzTreeBean> content) {
        if (content != null) {
            // The highlight goes to row 0 to match departname and the clinic list taken from the
            // first department below. A null list leaves both lists as they were.
            menzTreeAdapter.setPosition(0);
            menzTreeAdapter.setList(content);
            // An empty tree empties the department list but leaves the clinic list and departname
            // unchanged.
            if (content.size() > 0) {
                departname = content.get(0).getDepartname();
                childAdapter.setList(content.get(0).getMenzhenlist());
            }
        }
    }
}
