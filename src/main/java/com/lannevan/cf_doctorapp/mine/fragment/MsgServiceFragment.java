/*
 * Lists the messages requested with type "3", one page at a time, inside a pull-to-refresh
 * RecyclerView. initData builds the adapter, registers this fragment with a new MessageListP as
 * its Face callback and asks for page 1. Pull-down sets page back to 1, and load-more increments
 * it before asking. setResult swaps in the new rows and stops the refresh animation, while
 * addResult appends rows and stops the load-more animation.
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
import com.lannevan.cf_doctorapp.adapter.MsgServiceAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.beans.MessageBean;
import com.lannevan.cf_doctorapp.p.mine.MessageListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

public class MsgServiceFragment extends BaseFragment implements MessageListP.Face {


    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private MsgServiceAdapter msgServiceAdapter;
    /**
     * Page number sent with each request; the first load and the pull-down both use 1.
     */
    private int page = 1;
    /**
     * Page size, turned into a string for the request: 10 is sent as "10".
     */
    private int size = 10;

    private MessageListP messageListP;
    @Override
    protected int getLayoutId() {
        return R.layout.ui_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        // initAdapter must come first, since setResult and addResult both call the adapter.
        initAdapter();
        RefreshUtils.initRefresh(getActivity(),refreshlayout,new int[]{R.color.white, R.color.color99});
        messageListP =new MessageListP(this,getActivity());
        // The first request goes out before the pull and load listeners exist.
        messageListP.getmessage(getActivity(),page,""+ size,"3");
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts paging, so the following load-more asks for page 2.
                page =1;
                messageListP.getmessage(getActivity(),page,""+ size,"3");
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so after the first page the next load asks for
                // page 2.
                page++;
                messageListP.getmessage(getActivity(),page,""+ size,"3");
            }
        });
    }
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        msgServiceAdapter = new MsgServiceAdapter();
        // The adapter gets the activity before it is attached to the list.
        msgServiceAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(msgServiceAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        // Uses the item_bule_line drawable as the divider between rows.
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(decoration);
    }

    /**
     * Returns without finishRefresh on null. On empty it shows tv_no_data and empties the adapter.
     */
    @Override
    public void setResult(List<MessageBean> list) {
        if (list== null){
            return;
        }
        if(list.size()==0){
            tv_no_data.setVisibility(View.VISIBLE);
            msgServiceAdapter.setList(list);
        }else{
            tv_no_data.setVisibility(View.GONE);
            msgServiceAdapter.setList(list);
        }
        refreshlayout.finishRefresh();

    }

    @Override
    public void addResult(List<MessageBean> list) {
        // Does not change tv_no_data; only setResult shows or hides it.
        msgServiceAdapter.addList(list);
        refreshlayout.finishLoadmore();
    }
}
