/*
 * Shows one tab's consultation list, filtered by the "status" and "type" arguments, in a
 * RecyclerView inside a pull-to-refresh layout. DocconsultaListP loads pages of 15 items. Replies
 * come back through setResult for a first page and through addResult for later pages.
 * Pull-to-refresh and each onResume restart at page 1, load-more asks for the next page, and
 * syncAdapter lets the host redraw rows without reloading.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.DefaultInquiryActAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.beans.InquiryBean;
import com.lannevan.cf_doctorapp.p.workbench.DocconsultaListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

public class TelInquiryActFragment extends BaseFragment implements DocconsultaListP.Face {
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Page number sent with each request. It is reset to 1 on refresh and resume and incremented
     * on load-more.
     */
    private int page = 1;
    /**
     * Page size, sent to the presenter as the string "15".
     */
    private int size = 15;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private String status = "";
    private DefaultInquiryActAdapter inquiryActAdapter;
    private String type = "";
    private DocconsultaListP docconsultaListP;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Requires arguments. TelInquiryAct supplies both keys for each tab.
        status = bundle.getString("status");
        type = bundle.getString("type");

        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});

        // Built before the presenter and its listeners, so any reply that reaches setResult or
        // addResult finds the adapter set.
        initAdapter();

        docconsultaListP = new DocconsultaListP(this, getActivity());

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                docconsultaListP.getdocconsulta(page, size + "", type, status, getActivity());
            }
        });

        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Moves forward one page: from page 1, one load-more asks for page 2 and a second
                // asks for page 3.
                page++;
                docconsultaListP.getdocconsulta(page, size + "", type, status, getActivity());
            }
        });

    }

    public void syncAdapter() {
        try {
            // Null only before initAdapter has run; any exception from the redraw is swallowed.
            if (inquiryActAdapter != null) {

                inquiryActAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts again from page 1, so a resume after load-more reloads the list from the start.
        page = 1;
        docconsultaListP.getdocconsulta(page, size + "", type, status, getActivity());

    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        inquiryActAdapter = new DefaultInquiryActAdapter(status, 1);
        inquiryActAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(inquiryActAdapter);
    }

    @Override
    public void setResult(List<InquiryBean> data) {
        // A non-null list replaces the contents and ends the refresh. A null list clears the
        // adapter and also ends the refresh.
        if (data != null) {
            // An empty list shows the no-data text and hides the list, but leaves the adapter's
            // earlier rows as they were.
            if (data.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
                rv_msglist.setVisibility(View.GONE);
            } else {
                tv_no_data.setVisibility(View.GONE);
                rv_msglist.setVisibility(View.VISIBLE);
                inquiryActAdapter.setList(data);
            }
            refreshlayout.finishRefresh();
        } else {
            inquiryActAdapter.clearList();
            inquiryActAdapter.notifyDataSetChanged();
            tv_no_data.setVisibility(View.VISIBLE);
            rv_msglist.setVisibility(View.GONE);
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void addResult(List<InquiryBean> data) {
        // Appends the next page and ends only the load-more animation; setResult ends the refresh
        // animation.
        inquiryActAdapter.addList(data);
        refreshlayout.finishLoadmore();
    }
}
