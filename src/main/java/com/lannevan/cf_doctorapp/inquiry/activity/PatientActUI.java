package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.PatientAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.Patientbean;
import com.lannevan.cf_doctorapp.p.workbench.PatientListP;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

/**
 * 我的患者
 */
public class PatientActUI extends BaseActivity implements PatientListP.Face {
    /**
     * The list, its empty-state text and the pull-to-refresh container are bound from
     * ui_title_recyclerview.
     */
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private PatientAdapter<Patientbean> patientAdapter;
    /**
     * Pages are 1-based. Refresh resets to 1, and load-more increments before requesting. size is
     * sent as text, e.g. "15".
     */
    private int page = 1;
    private int size = 15;
    private PatientListP patientListP;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_title_recyclerview);
        ButterKnife.bind(this);
        setTitle("我的患者");
        RefreshUtils.initRefresh(this, refreshlayout, new int[]{R.color.white, R.color.color99});
        initAdapter();
        patientListP = new PatientListP(this, this);
        // The first load requests page 1 before any pull gesture.
        patientListP.getmypatientlist(this, page, "" + size);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                patientListP.getmypatientlist(PatientActUI.this, page, "" + size);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number moves up before the request. After pages 1 and 2 are shown, the
                // next load-more asks for page 3.
                page++;
                patientListP.getmypatientlist(PatientActUI.this, page, "" + size);
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager outLayoutManager = new LinearLayoutManager(this);
        outLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(outLayoutManager);
        patientAdapter = new PatientAdapter<Patientbean>();
        patientAdapter.setActivity(this);
        rv_msglist.setAdapter(patientAdapter);
        patientAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list. The numeric patientId is turned
                // into a string by concatenation.
                IntentTools.startPatientDetail(PatientActUI.this, "" + patientAdapter.getList().get(position).getPatientId());
            }
        });
    }

    @Override
    public void setResult(List<Patientbean> list) {
        // A null list leaves the view as it is.
        if (list != null) {
            // An empty list only shows the no-data text. setList is not called in that case.
            if (list.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
                patientAdapter.setList(list);
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void addResult(List<Patientbean> list) {
        patientAdapter.addList(list);
        refreshlayout.finishLoadmore();
    }

    @OnClick(R.id.rlback)
    public void onback() {
        finish();
    }

    @Override
    protected void back() {

    }
}
