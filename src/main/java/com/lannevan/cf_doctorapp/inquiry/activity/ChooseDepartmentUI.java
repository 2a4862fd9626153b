/*
 * Screen for picking a department of one hospital, shown as two lists: top-level departments and
 * the children of the one tapped. The hospital id comes in the "hospitalid" extra; DepartmentListP
 * loads the tree and hands it back through setResult(List). Each tap, on either list, overwrites
 * the shared departmentid and departmentname. The save button writes these into the launching
 * intent and returns it with result code 3.
 */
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
import com.lannevan.cf_doctorapp.adapter.DepartmentAdapter;
import com.lannevan.cf_doctorapp.adapter.DepartmentChildAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.HospitalDepartmentBean2;
import com.lannevan.cf_doctorapp.p.workbench.DepartmentListP;

import java.util.List;

/**
 * 选择医院职务科室
 */
public class ChooseDepartmentUI extends BaseActivity implements DepartmentListP.Face {

    private DepartmentListP departmentListP;
    private DepartmentAdapter<HospitalDepartmentBean2> departmentAdapter;
    private DepartmentChildAdapter<HospitalDepartmentBean2.ChildlistBean> childAdapter;
    @BindView(R.id.rv_fdepartlist)
    RecyclerView rv_fdepartlist;
    @BindView(R.id.rv_departmentlist)
    RecyclerView rv_departmentlist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sure_btn)
    TextView tvSureBtn;

    /**
     * Current selection as strings; stays empty until a row on either list is tapped, so saving at
     * once returns empty values.
     */
    private String departmentid="";
    private String departmentname="";
    /**
     * Index of the parent row last tapped, used to pick whose children the right-hand list shows.
     */
    private int position=0;
    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_department);
        ButterKnife.bind(this);
        initAdapter();
        // Without a "hospitalid" extra no presenter is made and nothing is loaded, so both lists
        // stay empty.
        if(getIntent()!=null && getIntent().getStringExtra("hospitalid")!=null) {
            departmentListP = new DepartmentListP(this, this);
            departmentListP.gethosdeparttree(this, getIntent().getStringExtra("hospitalid"));
        }
        tvTitle.setText("职业范围选择");
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_fdepartlist.setLayoutManager(linearLayoutManager);
        departmentAdapter = new DepartmentAdapter<HospitalDepartmentBean2>();
        departmentAdapter.setActivity(this);
        rv_fdepartlist.setAdapter(departmentAdapter);
        // Tapping a parent both selects it, so a parent id can be returned on its own, and swaps
        // the child list to its children.
        departmentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                position=i;
                // Appending "" turns departmentid into a String whatever its declared type.
                departmentid=departmentAdapter.getList().get(position).departmentid+"";
                departmentname=departmentAdapter.getList().get(position).name;
                departmentAdapter.setPosition(i);
                childAdapter.setList(departmentAdapter.getList().get(position).getChildlist());
                childAdapter.notifyDataSetChanged();
            }
        });


        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        rv_departmentlist.setLayoutManager(linearLayoutManager1);
        childAdapter = new DepartmentChildAdapter<HospitalDepartmentBean2.ChildlistBean>();
        childAdapter.setActivity(this);
        rv_departmentlist.setAdapter(childAdapter);
        // Single choice among children: every check is cleared before the tapped one is set, so
        // exactly one child stays checked.
        childAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                for (HospitalDepartmentBean2.ChildlistBean childlistBean:childAdapter.getList()) {
                    childlistBean.setChecked(false);
                }
                childAdapter.getList().get(i).setChecked(true);
                // Overwrites the parent's id and name chosen earlier, so the child wins when both
                // were tapped.
                departmentid=childAdapter.getList().get(i).departmentid+"";
                departmentname=childAdapter.getList().get(i).name;
                childAdapter.notifyDataSetChanged();
            }
        });
    }
    @OnClick({R.id.back,R.id.tv_sure_btn})
    public void onback(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_sure_btn://保存
                // The incoming intent is reused, so the caller gets back its own extras, such as
                // "hospitalid", next to the chosen values.
                Intent it = getIntent();
                it.putExtra("departmentid",departmentid);
                it.putExtra("departmentname",departmentname);
                setResult(3,it);
                finish();
                break;
        }
    }
    /**
     * Presenter callback; it overloads Activity.setResult only by parameter type. A null list is
     * ignored.
     */
    @Override
    public void setResult(List<HospitalDepartmentBean2> content) {
        if(content!=null){
            // Highlights row 0 and shows its children, but leaves departmentid unset until the
            // user taps.
            departmentAdapter.setPosition(0);
            departmentAdapter.setList(content);
            if(content.size()>0){
                position=0;
                childAdapter.setList(content.get(position).getChildlist());
            }
        }
    }
}
