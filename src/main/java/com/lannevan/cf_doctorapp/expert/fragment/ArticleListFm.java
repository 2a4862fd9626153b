/*
 * Shows a paged, pull-to-refresh list of articles in a RecyclerView and lets the user open or
 * delete one. ArticleListP fetches pages, and its results come back through setListSuccess or
 * addListSuccess. Both append to the shared data list that the adapter displays, while
 * setGetFailure rolls back the page counter. Pull-down refresh, onResume and a RefreshArticleEvent
 * each reset to page 1 and clear data before requesting again. A long press stores the row index
 * in ids and shows a confirmation dialog; confirming sends the delete through DelArticleP, and
 * delacticlesuccess removes that same index from data.
 */
package com.lannevan.cf_doctorapp.expert.fragment;

import android.content.Intent;
import android.text.TextUtils;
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
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.event.RefreshArticleEvent;
import com.lannevan.cf_doctorapp.expert.adapter.ArticleListAdapter;
import com.lannevan.cf_doctorapp.expert.bean.ArticleListsBean;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.p.classroom.ArticleListP;
import com.lannevan.cf_doctorapp.p.classroom.DelArticleP;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.widget.AlertView;
import com.lannevan.cf_doctorapp.widget.OnDismissListener;
import com.lannevan.cf_doctorapp.widget.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticleListFm extends BaseFragment implements ArticleListP.Face, DelArticleP.Face, OnDismissListener, OnItemClickListener {

    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Adapter and presenter are created in initData; the refresh, load-more, resume and event
     * handlers all call them, so they must be set before any of those run.
     */
    ArticleListAdapter<ArticleListsBean> articleListAdapter;
    ArticleListP articleListP;
    /**
     * Next 1-based page to request, with size rows asked for per request.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Last id string built by getArticleid; setisChooseSelect empties it.
     */
    private String articleid = "";
    /**
     * Every row loaded since the last reset, in load order; it is handed to the adapter in setList
     * and indexed by ids during deletion.
     */
    private ArrayList<ArticleListsBean> data = new ArrayList<>();
    private DelArticleP delArticleP;
    private AlertView mAlertView;
    /**
     * Index of the last long-pressed row; onItemClick reads it to pick the id to delete, and
     * delacticlesuccess removes that index from data.
     */
    private int ids;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_article_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();

        // The fragment is both the item listener and the dismiss listener for the dialog, so the
        // user's choice comes back through onItemClick.
        mAlertView = new AlertView("提示", "确定删除？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        delArticleP = new DelArticleP(this, getActivity());
        // EventBus throws if an already registered subscriber registers again, so this check keeps
        // a repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter must exist before the refresh listeners below and onResume run, because each
        // calls notifyDataSetChanged on it.
        initAdapter();
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});
        articleListP = new ArticleListP(this, getActivity());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down starts over: page goes back to 1, the list empties at once, and then
                // the first page is requested.
                ArticleListFm.this.page = 1;
                data.clear();
                articleListAdapter.notifyDataSetChanged();
                articleListP.getartlist(getActivity(), page, size);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Page is advanced before the request, and setGetFailure steps it back if the load
                // fails. For example, page 2 becomes 3, then returns to 2 on failure.
                ArticleListFm.this.page = ArticleListFm.this.page + 1;
                articleListP.getartlist(getActivity(), page, size);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(RefreshArticleEvent event) {
        // Reloads from page 1 with data cleared, so the returned rows replace what is shown.
        page = 1;
        data.clear();
        articleListAdapter.notifyDataSetChanged();
        articleListP.getartlist(getActivity(), page, size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume discards the loaded rows and reloads page 1, so loaded pages are not kept
        // across a pause.
        page = 1;
        data.clear();
        articleListAdapter.notifyDataSetChanged();
        articleListP.getartlist(getActivity(), page, size);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(linearLayoutManager);
        articleListAdapter = new ArticleListAdapter<>();
        articleListAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(articleListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_gary_line));
        rv_msglist.addItemDecoration(itemDecoration);

        articleListAdapter.setOnClick(new ArticleListAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Opens the detail screen and passes the tapped row's id as a String extra named
                // "id".
                Intent intent = new Intent();
                intent.setClass(getActivity(), ArtDetailAct.class);
                intent.putExtra("id", articleListAdapter.getList().get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(int position) {
                Logger.e("position=" + position);
                // The position is stored because the dialog answer arrives later, in onItemClick.
                ids = position;
                mAlertView.show();
            }
        });
    }

    /**
     * Builds a comma-joined id list of the checked rows, e.g. checked ids 5 and 9 give "5,9". The
     * result is kept in articleid and rebuilt on every call.
     */
    public String getArticleid() {
        if (articleListAdapter != null) {
            ArrayList<ArticleListsBean> lists = articleListAdapter.getList();
            if (null != lists) {
                articleid = "";
                for (ArticleListsBean bean : lists) {
                    if (bean.isChooseSelect()) {
                        articleid = articleid + bean.getId() + ",";
                    }
                }
                // Drops the trailing comma; when nothing is checked articleid stays empty.
                if (!TextUtils.isEmpty(articleid) && articleid.contains(",")) {
                    articleid = articleid.substring(0, articleid.length() - 1);
                }
            }
        }

        return articleid;
    }

    /**
     * Unchecks every row and forgets the cached id string. Unlike getArticleid, it requires the
     * adapter and its list to be set already.
     */
    public void setisChooseSelect() {
        for (ArticleListsBean bean : articleListAdapter.getList()) {
            bean.setChooseSelect(false);
        }
        articleid = "";
    }

    @Override
    public void setListSuccess(List<ArticleListsBean> list) {
        try {
            // After a reset data is empty, so it then holds only this page's rows.
            data.addAll(list);
            // An empty result shows the no-data text instead of the list, for example when a
            // refresh returns 0 rows.
            if (list.size() > 0) {
                articleListAdapter.setList(data);
                rv_msglist.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
            } else {
                tv_no_data.setVisibility(View.VISIBLE);
                rv_msglist.setVisibility(View.GONE);
            }
            // Stops the pull-down indicator whether or not any rows came back.
            refreshlayout.finishRefresh();
            articleListAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    @Override
    public void addListSuccess(List<ArticleListsBean> list) {
        try {
            // Later pages are appended without an empty check; an empty page leaves the list as it
            // was and only ends the load-more indicator.
            data.addAll(list);
            refreshlayout.finishLoadmore();
            articleListAdapter.setList(data);
            articleListAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }

    @Override
    public void setGetFailure(String failure) {
        try {
            // Undoes the load-more increment so the next attempt asks for the same page. For
            // example, a failed page 3 leaves page at 2, and the next load-more requests 3 again;
            // page 1 is never lowered.
            if (page > 1) {
                page = page - 1;
            }
            // Both indicators are finished because the failure may come from either a refresh or a
            // load-more; the failure text is then shown through makeText.
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadmore();
            makeText(failure);
        } catch (Exception e) {

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void delacticlesuccess() {
        showErr("删除成功！");
        // Removes the row by the index saved at the long press, not by its id, then redraws the
        // list.
        data.remove(ids);
        articleListAdapter.notifyDataSetChanged();
    }

    @Override
    public void delvideosuccess() {

    }

    @Override
    public void dellivesuccess() {

    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only position 0 starts the delete, which sends the id of the row at the saved index as a
        // String.
        if (position == 0) {
            delArticleP.getdelartlist(data.get(ids).getId() + "");
        }
    }
}
