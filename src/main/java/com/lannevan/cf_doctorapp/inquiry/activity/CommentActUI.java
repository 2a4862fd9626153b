/*
 * Shows a paged, pull-to-refresh list of CommentBean entries loaded through CommentListP. onCreate
 * binds the views, builds the adapter, requests page 1, and then hooks refresh to restart at page
 * 1 and load-more to request the next page. The presenter reports back through setResult for a
 * replacement list and addResult for an appended page. page and size are shared by the first load
 * and both listeners. Tapping a row opens that comment's detail screen.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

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
import com.lannevan.cf_doctorapp.adapter.CommentAdapter;
import com.lannevan.cf_doctorapp.base.adapter.BaseRecyclerAdapter;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.CommentBean;
import com.lannevan.cf_doctorapp.p.workbench.CommentListP;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

public class CommentActUI extends BaseActivity implements CommentListP.Face {
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private CommentListP commentListP;
    private CommentAdapter<CommentBean> commentAdapter;

    /**
     * Left empty; leaving the screen goes through onback, which is bound to rlback.
     */
    @Override
    protected void back() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_title_recyclerview);
        ButterKnife.bind(this);
        setTitle("我的评价");
        RefreshUtils.initRefresh(this, refreshlayout, new int[]{R.color.white, R.color.color99});

        // The adapter must exist before the first request, because setResult and addResult write
        // into commentAdapter.
        initAdapter();

        commentListP = new CommentListP(this, this);
        // size is sent as text, so with the defaults the first call asks for page 1 with "15".
        commentListP.getdocconsulta(this, page, size + "");

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting page here makes the next load-more continue from page 2 instead of the
                // last page reached.
                page = 1;
                commentListP.getdocconsulta(CommentActUI.this, page, size + "");
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is advanced before the request, so after a refresh load-more asks for 2,
                // then 3, and so on.
                page++;
                commentListP.getdocconsulta(CommentActUI.this, page, size + "");
            }
        });
    }


    /**
     * Field initialisers run before onCreate, so page and size already hold 1 and 15 when the
     * first request reads them.
     */
    private int page = 1;
    private int size = 15;

    private void initAdapter() {
        //设置线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CommentActUI.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter<>();
        commentAdapter.setActivity(CommentActUI.this);
        rv_msglist.setAdapter(commentAdapter);
        // Draws item_bule_line between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(CommentActUI.this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(CommentActUI.this, R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(dividerItemDecoration);//添加线

        //点击事件
        commentAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list, which holds the last replaced page
                // plus any appended pages; the id is turned into a string for IntentTools.
                IntentTools.startCommentDetail(CommentActUI.this, commentAdapter.getList().get(position).getCommentId() + "");
            }
        });
    }

    @Override
    public void setResult(List<CommentBean> list) {
        // A null list changes nothing. An empty list only shows tv_no_data. A non-empty list hides
        // it and replaces the adapter contents.
        if (list != null) {
            if (list.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
            } else {
                tv_no_data.setVisibility(View.GONE);
                commentAdapter.setList(list);
            }
            refreshlayout.finishRefresh();
        }
    }

    @Override
    public void addResult(List<CommentBean> list) {
        // Appends the next page to the rows already shown and stops the load-more indicator.
        commentAdapter.addList(list);
        refreshlayout.finishLoadmore();
    }

    @OnClick({R.id.rlback})
    public void onback() {
        finish();
    }
}
