/*
 * Displays the messages requested with type "1" in a paged, pull-to-refresh RecyclerView, and
 * opens VideoSpeechActivity for tapped rows of one kind. initData sets up the adapter and the
 * click handler, creates a MessageListP with this fragment as its Face callback and loads page 1.
 * Pull-down resets page to 1, and load-more increments it before the request. setResult replaces
 * the rows and keeps the list in data for the click handler; addResult appends rows to the adapter
 * and ends the load-more.
 */
package com.lannevan.cf_doctorapp.mine.fragment;

import android.content.Intent;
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
import com.lannevan.cf_doctorapp.adapter.MsgSystemAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.beans.MessageBean;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.p.mine.MessageListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgSystemFragment extends BaseFragment implements MessageListP.Face {


    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private MsgSystemAdapter msgSystemAdapter;
    /**
     * Current page; 1 for the first load and after a pull-down.
     */
    private int page = 1;
    /**
     * Sent as a string per request, so 10 becomes "10".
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
        initAdapter();
        RefreshUtils.initRefresh(getActivity(),refreshlayout,new int[]{R.color.white, R.color.color99});
        messageListP =new MessageListP(this,getActivity());
        // Type "1" selects the messages for this tab; the first request is sent before the
        // listeners are attached.
        messageListP.getmessage(getActivity(),page,""+ size,"1");
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting here means the next load-more asks for page 2.
                page =1;
                messageListP.getmessage(getActivity(),page,""+ size,"1");
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request, so from page 1 the first load-more asks for page 2.
                page++;
                messageListP.getmessage(getActivity(),page,""+ size,"1");
            }
        });
    }
    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        msgSystemAdapter = new MsgSystemAdapter();
        msgSystemAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(msgSystemAdapter);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(decoration);
        // The click handler reads rows from data by position, not from the adapter.
        msgSystemAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only rows whose skipcontenttype is 3 react to a tap; for any other value nothing
                // happens.
                if(data.get(position).skipcontenttype==3){
                    Intent intent =new Intent(getActivity(), VideoSpeechActivity.class);
                    // The row's skipcontenttypeid is passed under the key "id" for
                    // VideoSpeechActivity to read.
                    intent.putExtra("id",data.get(position).skipcontenttypeid);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Starts as an empty list so it is never null before the first result; setResult replaces it
     * with the list it receives.
     */
    List<MessageBean> data=new ArrayList<>();
    @Override
    public void setResult(List<MessageBean> list) {
        if (list== null){
            return;
        }
        // Stored before the empty check, so an empty result also empties data, and the adapter
        // is emptied with it.
        this.data=list;
        if(list.size()==0){
            tv_no_data.setVisibility(View.VISIBLE);
            msgSystemAdapter.setList(list);
        }else{
            tv_no_data.setVisibility(View.GONE);
            msgSystemAdapter.setList(list);
        }
        refreshlayout.finishRefresh();

    }

    @Override
    public void addResult(List<MessageBean> list) {
        // Leaves data and tv_no_data as they are; only the adapter gets the new rows.
        msgSystemAdapter.addList(list);
        refreshlayout.finishLoadmore();
    }
}
