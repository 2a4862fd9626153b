/*
 * Shows a paged, pull-to-refresh list of videos and lets the user open or delete one. LiveListP
 * fetches each page with the fixed arguments "2" and "", so requests differ only by page. Its
 * results come back through setListSuccess or addListSuccess, which append to the shared data list
 * shown by VideoListAdapter. Refresh, onResume and a "refreshvideo" String event each clear data
 * and request page 1. A long press saves the row index in ids; confirming the dialog sends the
 * delete through DelArticleP, and delvideosuccess removes that index from data.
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
import com.lannevan.cf_doctorapp.expert.adapter.VideoListAdapter;
import com.lannevan.cf_doctorapp.expert.bean.ArticleListsBean;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.p.classroom.ArticleListP;
import com.lannevan.cf_doctorapp.p.classroom.DelArticleP;
import com.lannevan.cf_doctorapp.p.classroom.LiveListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.widget.AlertView;
import com.lannevan.cf_doctorapp.widget.OnDismissListener;
import com.lannevan.cf_doctorapp.widget.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumListFm extends BaseFragment implements LiveListP.Face, ArticleListP.Face, DelArticleP.Face, OnDismissListener, OnItemClickListener {

    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Created in initData, before the refresh listeners and onResume use it.
     */
    VideoListAdapter<ArticleListsBean> videoListAdapter;
    LiveListP liveListP;
    /**
     * Current 1-based page, with size rows asked for per request.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Cached result of getVideoid; setisChooseSelect clears it.
     */
    private String videoid = "";
    private ArrayList<ArticleListsBean> data = new ArrayList<>();
    private DelArticleP delArticleP;
    private AlertView mAlertView;
    /**
     * Row index from the last long press, read when the delete is confirmed and again when it
     * succeeds.
     */
    private int ids;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_article_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        delArticleP = new DelArticleP(this, getActivity());
        mAlertView = new AlertView("提示", "确定删除？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // initAdapter runs before the listeners are attached, because each handler calls
        // notifyDataSetChanged on videoListAdapter.
        initAdapter();
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});

        liveListP = new LiveListP(this, getActivity());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties the list before the request goes out.
                ForumListFm.this.page = 1;
                data.clear();
                videoListAdapter.notifyDataSetChanged();
                liveListP.getlivelist(getActivity(), page, size, "2","");
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Page moves forward first; setGetFailure moves it back if this load fails while
                // load-more is still active.
                ForumListFm.this.page = ForumListFm.this.page + 1;
                liveListP.getlivelist(getActivity(), page, size, "2","");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume discards the loaded pages and fetches page 1 again.
        page = 1;
        data.clear();
        videoListAdapter.notifyDataSetChanged();
        liveListP.getlivelist(getActivity(), page, size, "2","");
    }

    /**
     * Listens to every String event posted on the bus and reacts only to "refreshvideo"; the
     * list is cleared and reloaded from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String status) {
        if ("refreshvideo".equals(status)) {
            page = 1;
            data.clear();
            videoListAdapter.notifyDataSetChanged();
            liveListP.getlivelist(getActivity(), page, size, "2","");
        }

    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(linearLayoutManager);
        videoListAdapter = new VideoListAdapter<>();
        videoListAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(videoListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_gary_line));
        rv_msglist.addItemDecoration(itemDecoration);

        videoListAdapter.setOnClick(new VideoListAdapter.ItemVideoClickListener() {
            @Override
            public void onItemClickListener(int position) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), VideoSpeechActivity.class);
                // Passes the tapped row's id to VideoSpeechActivity as a String extra named "id".
                intent.putExtra("id", videoListAdapter.getList().get(position).getId() + "");
                startActivity(intent);
            }

            @Override
            public void onItemLongClickListener(int position) {
                // Kept for onItemClick, which runs after the user answers the dialog.
                ids = position;
                mAlertView.show();
            }
        });
    }

    /**
     * Joins the checked rows' ids with commas, e.g. 3 and 7 give "3,7"; each call rebuilds
     * videoid from the current check marks.
     */
    public String getVideoid() {
        if (videoListAdapter != null) {
            ArrayList<ArticleListsBean> lists = videoListAdapter.getList();
            if (null != lists) {
                videoid = "";
                for (ArticleListsBean bean : lists) {
                    if (bean.isChooseSelect()) {
                        videoid = videoid + bean.getId() + ",";
                    }
                }
                // Trims the trailing comma; with nothing checked the string stays empty.
                if (!TextUtils.isEmpty(videoid) && videoid.endsWith(",")) {
                    videoid = videoid.substring(0, videoid.length() - 1);
                }
            }
        }

        return videoid;
    }

    /**
     * Unchecks all rows and clears videoid; it requires videoListAdapter and its list to be set.
     */
    public void setisChooseSelect() {
        for (ArticleListsBean bean : videoListAdapter.getList()) {
            bean.setChooseSelect(false);
        }
        videoid = "";
    }

    @Override
    public void setListSuccess(List<ArticleListsBean> list) {
        // After a reset data is empty, so it then holds only this page's rows.
        data.addAll(list);
        // Zero rows hides the list and shows the no-data text; a refresh that returns 3 rows shows
        // the list with 3 items.
        if (list.size() > 0) {
            videoListAdapter.setList(data);
            rv_msglist.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            rv_msglist.setVisibility(View.GONE);
        }
        refreshlayout.finishRefresh();
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void addListSuccess(List<ArticleListsBean> list) {
        // Appends the next page; an empty page adds nothing and only ends the load-more indicator.
        data.addAll(list);
        refreshlayout.finishLoadmore();
        videoListAdapter.setList(data);
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void delacticlesuccess() {

    }

    @Override
    public void delvideosuccess() {
        showErr("删除成功！");
        // Removes the row by the saved index, then redraws the list.
        data.remove(ids);
        videoListAdapter.notifyDataSetChanged();
    }

    @Override
    public void dellivesuccess() {

    }


    @Override
    public void onDismiss(Object o) {

    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
         // Only position 0 deletes; it sends "0" together with the saved row's id as a String.
         delArticleP.getdellist("0",data.get(ids).getId()+"");
        }
    }

    @Override
    public void setGetFailure(String failure) {
        // The view may be gone (unbound) when a late failure arrives.
        if (refreshlayout == null) {
            return;
        }
        // Only a failed load-more lowers page. For example, a failure on page 3 returns it to 2,
        // while a failed refresh leaves page at 1.
        if (refreshlayout.isLoading()) {
            page = page - 1;
            refreshlayout.finishLoadmore();
        }
        // Ends the refresh indicator in every case; this method shows no message.
        refreshlayout.finishRefresh();
    }
}
