package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.DoctorInquiryActAdapter;
import com.lannevan.cf_doctorapp.adapter.MyCfInquiryActAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.p.MyInquiryP;
import com.lannevan.cf_doctorapp.p.MyPresCountP;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

/**
 * 我的处方
 * The doctor's prescriptions in two tabs of the prescription list (getDocProList): type 1 through
 * MyInquiryP shown by MyCfInquiryActAdapter, type 2 through MyPresCountP shown by
 * DoctorInquiryActAdapter. Pages of 10; a row opens the prescription (GetImChatCfDetailActivity).
 */
public class MyCfInquiryAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private SmartRefreshLayout refreshlayout;
    private RecyclerView rv_msglist;
    private TextView tv_no_data;

    private MyCfInquiryActAdapter<BeanCf> myCfAdapter;
    private DoctorInquiryActAdapter<BeanCf> doctorAdapter;
    private MyInquiryP myInquiryP;
    private MyPresCountP myPresCountP;
    /**
     * 0 the first tab (type 1), 1 the second (type 2).
     */
    private int tab = 0;
    /**
     * 1-based. showPage reads it when the answer arrives to tell a first page from a later one.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_cf_inquiry);
        setTitle("我的处方");
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshlayout = findViewById(R.id.refreshlayout);
        rv_msglist = findViewById(R.id.rv_msglist);
        tv_no_data = findViewById(R.id.tv_no_data);
        RadioGroup radio_cf = findViewById(R.id.radio_cf);
        radio_cf.setOnCheckedChangeListener(this);
        RefreshUtils.initRefresh(this, refreshlayout, new int[]{R.color.white, R.color.color99});
        initAdapter();

        myInquiryP = new MyInquiryP(new MyInquiryP.Face() {
            @Override
            public void setResult(List<BeanCf> data) {
                // A late answer for the tab no longer shown is dropped, so it cannot land in the
                // other tab's adapter.
                if (tab == 0) {
                    showPage(data);
                }
            }
        }, this);
        myPresCountP = new MyPresCountP(new MyPresCountP.Face() {
            @Override
            public void setResult(List<BeanCf> data) {
                // Same guard for the second tab.
                if (tab == 1) {
                    showPage(data);
                }
            }
        }, this);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The number is raised before the request, so the answer counts as a later page
                // and is appended.
                page++;
                request();
            }
        });
        request();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        myCfAdapter = new MyCfInquiryActAdapter<>();
        myCfAdapter.setActivity(this);
        myCfAdapter.setCallBack(new MyCfInquiryActAdapter.callBack() {
            @Override
            public void itemClick(BeanCf bean) {
                // Both tabs open a row the same way, by its prescribeId.
                IntentTools.startHaoOrHisDetailById(MyCfInquiryAct.this, bean.prescribeId);
            }
        });
        doctorAdapter = new DoctorInquiryActAdapter<>();
        doctorAdapter.setActivity(this);
        doctorAdapter.setCallBack(new DoctorInquiryActAdapter.callBack() {
            @Override
            public void itemClick(BeanCf bean) {
                IntentTools.startHaoOrHisDetailById(MyCfInquiryAct.this, bean.prescribeId);
            }
        });
        // The first tab's adapter is shown at start, matching tab = 0.
        rv_msglist.setAdapter(myCfAdapter);
    }

    /**
     * Asks for the current page of the current tab. The answer is shown only if the tab has not
     * changed meanwhile.
     */
    private void request() {
        if (tab == 0) {
            myInquiryP.getNum(this, page);
        } else {
            myPresCountP.getYfListNew(this, page);
        }
    }

    /**
     * Page 1 replaces the list, later pages add to it; an empty or failed later page only ends the
     * load.
     */
    private void showPage(List<BeanCf> data) {
        if (tab == 0) {
            showPage(myCfAdapter, data);
        } else {
            showPage(doctorAdapter, data);
        }
    }

    private void showPage(BaseRecyclerAdapter<BeanCf> adapter, List<BeanCf> data) {
        // A first page with no rows empties the adapter and swaps the list for the "no data" view.
        if (page == 1) {
            if (data != null && data.size() > 0) {
                tv_no_data.setVisibility(View.GONE);
                rv_msglist.setVisibility(View.VISIBLE);
                adapter.setList(data);
            } else {
                adapter.clearList();
                tv_no_data.setVisibility(View.VISIBLE);
                rv_msglist.setVisibility(View.GONE);
            }
            refreshlayout.finishRefresh();
        } else {
            adapter.addList(data);
            refreshlayout.finishLoadmore();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id keeps the current tab and adapter, but page 1 is still reloaded below.
        switch (checkedId) {
            case R.id.rb_my_cf:
                tab = 0;
                rv_msglist.setAdapter(myCfAdapter);
                break;
            case R.id.rb_doctor_cf:
                tab = 1;
                rv_msglist.setAdapter(doctorAdapter);
                break;
        }
        // A tab switch always starts again from page 1, so the new adapter's list is replaced, not
        // appended to.
        page = 1;
        request();
    }

    @Override
    protected void back() {

    }
}
