package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.DefaultInquiryActAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.ConsultaCountBean;
import com.lannevan.cf_doctorapp.beans.InquiryBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImChatDateEvent;
import com.lannevan.cf_doctorapp.p.workbench.ConsultaCountP;
import com.lannevan.cf_doctorapp.p.workbench.DocconsultaListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图文问诊
 * Picture (text and image) consultations in four tabs by status, 1 to 4 (to receive, going on,
 * done, cancelled), each label with its count from ConsultaCountP. The list is paged by 15
 * (DocconsultaListP); a row shows the Room unread count of its chat session and opens the chat
 * (HxImActivity). New chat messages redraw the rows so their counts stay current.
 * VideoInquiryAct is the same screen for video consultations.
 */
public class PictureInquiryAct extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ConsultaCountP.Face, DocconsultaListP.Face {

    /**
     * Rows per page, sent as a string with each list request.
     */
    private static final int SIZE = 15;

    private RadioButton rb_call_dwc;
    private RadioButton rb_call_jxz;
    private RadioButton rb_call_ywc;
    private RadioButton rb_call_yqx;
    private SmartRefreshLayout refreshlayout;
    private RecyclerView rv_msglist;
    private TextView tv_no_data;

    private DefaultInquiryActAdapter<InquiryBean> inquiryActAdapter;
    private ConsultaCountP consultaCountP;
    private DocconsultaListP docconsultaListP;
    /**
     * "1" to "4", the tab's status as sent in the list request.
     */
    private String status = "1";
    private int page = 1;

    /**
     * Type of these consultations in the list and count requests.
     */
    protected String getInquiryType() {
        return "1";
    }

    /**
     * The "type" extra of the chat a row opens (HxImActivity: 0 picture, 1 phone, 2 video).
     */
    protected int getChatType() {
        return 0;
    }

    /**
     * Screen title; the video screen overrides it with the type and chat type above.
     */
    protected String getTitleText() {
        return "图文问诊";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view is set up; onDataSynEvent checks the adapter for null because
        // of this.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_picture_inquiry);
        setTitle(getTitleText());
        findViewById(R.id.rlback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rb_call_dwc = findViewById(R.id.rb_call_dwc);
        rb_call_jxz = findViewById(R.id.rb_call_jxz);
        rb_call_ywc = findViewById(R.id.rb_call_ywc);
        rb_call_yqx = findViewById(R.id.rb_call_yqx);
        refreshlayout = findViewById(R.id.refreshlayout);
        rv_msglist = findViewById(R.id.rv_msglist);
        tv_no_data = findViewById(R.id.tv_no_data);
        RadioGroup radio_call = findViewById(R.id.radio_call);
        radio_call.setOnCheckedChangeListener(this);

        RefreshUtils.initRefresh(this, refreshlayout, new int[]{R.color.white, R.color.color99});
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        initAdapter();

        consultaCountP = new ConsultaCountP(this, this);
        docconsultaListP = new DocconsultaListP(this, this);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Refresh and load more send the same request with different page numbers.
                // setResult replaces the rows and ends the refresh; addResult appends and ends the
                // load.
                docconsultaListP.getdocconsulta(page, SIZE + "", getInquiryType(), status, PictureInquiryAct.this);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page++;
                docconsultaListP.getdocconsulta(page, SIZE + "", getInquiryType(), status, PictureInquiryAct.this);
            }
        });
    }

    /**
     * The adapter holds the status (a cancelled row cannot be opened), so each tab gets its own.
     */
    private void initAdapter() {
        // The new adapter starts empty, so the list is blank until the new tab's first page comes
        // back.
        inquiryActAdapter = new DefaultInquiryActAdapter<>(status, getChatType());
        inquiryActAdapter.setActivity(this);
        rv_msglist.setAdapter(inquiryActAdapter);
    }

    @Override
    protected void onResume() {
        // onCreate asks for nothing itself; this call, which also runs right after onCreate, makes
        // the first load.
        super.onResume();
        // Counts and the first page again, as a chat may have changed a consultation's status.
        consultaCountP.getdocconsulta(this, getInquiryType());
        page = 1;
        docconsultaListP.getdocconsulta(page, SIZE + "", getInquiryType(), status, this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_call_dwc:
                status = "1";
                break;
            case R.id.rb_call_jxz:
                status = "2";
                break;
            case R.id.rb_call_ywc:
                status = "3";
                break;
            case R.id.rb_call_yqx:
                status = "4";
                break;
        }
        initAdapter();
        page = 1;
        docconsultaListP.getdocconsulta(page, SIZE + "", getInquiryType(), status, this);
    }

    @Override
    public void setCountSuccess(ConsultaCountBean data) {
        if (data != null) {
            // Labels: to receive, going on, done, cancelled, each with the count as returned.
            rb_call_dwc.setText("待接诊(" + data.getReplyCount() + ")");
            rb_call_jxz.setText("进行中(" + data.getConductCount() + ")");
            rb_call_ywc.setText("已完成(" + data.getCompletedCount() + ")");
            rb_call_yqx.setText("已取消(" + data.getCancelledCount() + ")");
        }
    }

    @Override
    public void setResult(List<InquiryBean> data) {
        if (data != null && data.size() > 0) {
            tv_no_data.setVisibility(View.GONE);
            rv_msglist.setVisibility(View.VISIBLE);
            inquiryActAdapter.setList(data);
        } else {
            inquiryActAdapter.clearList();
            tv_no_data.setVisibility(View.VISIBLE);
            rv_msglist.setVisibility(View.GONE);
        }
        refreshlayout.finishRefresh();
    }

    @Override
    public void addResult(List<InquiryBean> data) {
        inquiryActAdapter.addList(data);
        refreshlayout.finishLoadmore();
    }

    /**
     * A chat message arrived: the rows redraw with the new unread counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(ImChatDateEvent event) {
        if (inquiryActAdapter != null) {
            inquiryActAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void back() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered only here, so events keep redrawing the list while the screen is paused in
        // the background.
        EventBus.getDefault().unregister(this);
    }
}
