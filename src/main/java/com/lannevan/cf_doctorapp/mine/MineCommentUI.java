/*
 * Shows a paged list of comments fetched through MyCommentListP, with pull-to-refresh and
 * load-more on a SmartRefreshLayout. onCreate binds the views, builds the adapter and then
 * requests page 1. The refresh listener resets the page to 1 before requesting, and the load-more
 * listener increments it before requesting. Results come back through setResult, which replaces
 * the adapter's list, and through addResult, which appends to it. Tapping a row opens a video or
 * an article detail screen, chosen by the row's type.
 */
package com.lannevan.cf_doctorapp.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.mine.adapter.MyCommentAdapter;
import com.lannevan.cf_doctorapp.mine.bean.MyCommentBean;
import com.lannevan.cf_doctorapp.mine.p.comment.MyCommentListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

/**
 * 我的评论列表
 */
public class MineCommentUI extends BaseActivity implements MyCommentListP.Face {

    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Shared by initAdapter and both result callbacks; the click handler reads the tapped row from
     * its list by position.
     */
    private MyCommentAdapter<MyCommentBean> commentAdapter;
    private MyCommentListP commentListP;
    /**
     * 1-based page number sent with each request. Refresh resets it to 1 and each load-more
     * increments it first, so the third load-more after a refresh asks for page 4.
     */
    private int page = 1;
    /**
     * Page size, sent to the presenter as the string "10".
     */
    private int size = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_title_recyclerview);
        // Must run before RefreshUtils and initAdapter, which use the bound refreshlayout and
        // rv_msglist fields.
        ButterKnife.bind(this);
        setTitle("我的评论");
        RefreshUtils.initRefresh(this, refreshlayout, new int[]{R.color.white,R.color.color99});
        initAdapter();
        // Created after initAdapter, so commentAdapter already exists when a result reaches
        // setResult or addResult.
        commentListP = new MyCommentListP(this, this);
        commentListP.getpllist(this,page, size + "");
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts paging from the first page before asking for data again.
                page = 1;
                commentListP.getpllist(MineCommentUI.this,page, size + "");
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, so the call asks for the page after the last one
                // loaded.
                page++;
                commentListP.getpllist(MineCommentUI.this,page, size + "");
            }
        });

    }


    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(layoutManager);
        commentAdapter = new MyCommentAdapter<MyCommentBean>();
        commentAdapter.setActivity(this);
        rv_msglist.setAdapter(commentAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(dividerItemDecoration);
        // Positions index commentAdapter.getList(). Type "7" opens VideoSpeechActivity, type "6"
        // opens ArtDetailAct, and any other type does nothing.
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if ("7".equals(commentAdapter.getList().get(position).getType())){
                    Intent intent1 = new Intent();
                    intent1.setClass(MineCommentUI.this, VideoSpeechActivity.class);
                    // The id is sent as a string by concatenating it with an empty string,
                    // whatever type getId returns.
                    intent1.putExtra("id",""+commentAdapter.getList().get(position).getId());
                    startActivity(intent1);
                }else if ("6".equals(commentAdapter.getList().get(position).getType())){
                    Intent intent = new Intent();
                    intent.setClass(MineCommentUI.this, ArtDetailAct.class);
                    intent.putExtra("id",""+commentAdapter.getList().get(position).getId());
                    startActivity(intent);
                }


            }
        });
    }

    @Override
    public void setResult(List<MyCommentBean> data) {
        if (data != null) {
            if (data.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
                commentAdapter.setList(data);
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void addResult(List<MyCommentBean> list) {
        commentAdapter.addList(list);
        refreshlayout.finishLoadmore();

    }

    @OnClick(R.id.rlback)
    public void onback() {
        finish();
    }

    /**
     * Left empty; the back button is handled by onback through the rlback click binding.
     */
    @Override
    protected void back() {
    }
}
