/*
 * Shows a paged list of the messages requested with type "2" in a pull-to-refresh RecyclerView.
 * initData sets up the adapter, then creates a MessageListP with this fragment as its Face
 * callback and requests page 1. Pull-down resets page to 1 and requests again, while load-more
 * raises page first. Answers come back through setResult, which replaces the rows and ends the
 * refresh, and addResult, which appends rows and ends the load-more.
 */
package com.lannevan.cf_doctorapp.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.adapter.MsgOrderAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.beans.MessageBean;
import com.lannevan.cf_doctorapp.p.mine.MessageListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

public class MsgOrderFragment extends BaseFragment implements MessageListP.Face
{

    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private MsgOrderAdapter msgOrderAdapter;
    /**
     * Next page to request, shared by the first load and both refresh listeners; starts at 1.
     */
    private int page = 1;
    /**
     * Rows per page, sent as a string, so 10 becomes "10".
     */
    private int size = 10;

    private MessageListP messageListP;

    @Override
    protected int getLayoutId()
    {
        // The same layout serves all three message fragments, so it must hold the rv_msglist,
        // tv_no_data and refreshlayout ids bound above.
        return R.layout.ui_recyclerview;
    }



    @Override
    protected void initData() {
        super.initData();
        // The adapter is created before the first request so that it already exists when setResult
        // is called.
        initAdapter();
        RefreshUtils.initRefresh(getActivity(),refreshlayout,new int[]{R.color.white, R.color.color99});
        messageListP =new MessageListP(this,getActivity());
        // The first request is sent before the refresh listeners are attached.
        messageListP.getmessage(getActivity(),page,""+ size,"2");
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After the reset, the next load-more asks for page 2 again.
                page =1;
                messageListP.getmessage(getActivity(),page,""+ size,"2");
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request is sent, so from page 1 the first load-more
                // asks for page 2.
                page++;
                messageListP.getmessage(getActivity(),page,""+ size,"2");
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        msgOrderAdapter = new MsgOrderAdapter();
        msgOrderAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(msgOrderAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable drawn between rows.
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(decoration);
    }

    /**
     * A null list returns early, before finishRefresh, so the refresh indicator keeps spinning. An
     * empty list shows tv_no_data and empties the adapter, so no earlier rows stay visible.
     */
    @Override
    public void setResult(List<MessageBean> list) {
        if (list== null){
            return;
        }
        if(list.size()==0){
            tv_no_data.setVisibility(View.VISIBLE);
            msgOrderAdapter.setList(list);
        }else{
            tv_no_data.setVisibility(View.GONE);
            msgOrderAdapter.setList(list);
        }
        refreshlayout.finishRefresh();

    }

    @Override
    public void addResult(List<MessageBean> list) {
        // Appends without touching tv_no_data, so a placeholder shown for an empty first page
        // stays visible.
        msgOrderAdapter.addList(list);
        refreshlayout.finishLoadmore();

    }
}
