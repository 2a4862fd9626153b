/*
 * Shows a pull-to-refresh, paged list of BeanVideoInfo items fetched with
 * JtPresenter.getVideoInfo, and opens VideoSpeechActivity for a tapped item. The fragment is the
 * presenter's view: the presenter takes page, hospital id and type through the getters and answers
 * through getDataFinish or showErrorMess. The page counter and the data list are shared between
 * the two refresh listeners and those callbacks: a refresh restarts at page 1 with an emptied
 * list, and load-more raises the page and appends. initData depends on the views that initView
 * binds.
 */
package com.lannevan.cf_doctorapp.expert.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.expert.adapter.SpeechItemAdapter;
import com.lannevan.cf_doctorapp.expert.bean.BeanVideoInfo;
import com.lannevan.cf_doctorapp.expert.pvm.JtContract;
import com.lannevan.cf_doctorapp.expert.pvm.JtPresenter;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.swipe.OnItemClickListener;

import java.util.ArrayList;

public class ZjzbFragment extends BaseFragment<JtContract.IJtView, JtPresenter<JtContract.IJtView>> implements JtContract.IJtView {

    SpeechItemAdapter adapter;
    @BindView(R.id.rv_msglist)
    RecyclerView rvMsglist;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    Unbinder unbinder;
    /**
     * One-based page number: set to 1 by refresh, raised by load-more, lowered after a failed
     * load, and read as text by getPage.
     */
    private int page = 1;
    /**
     * Every loaded page in order; clicks look items up here by adapter position.
     */
    private ArrayList<BeanVideoInfo> data = new ArrayList<>();

    @Override
    protected JtPresenter<JtContract.IJtView> createPresenter() {
        return new JtPresenter<>();
    }

    @Override
    public int setViewId() {
        return R.layout.ui_recyclerview;
    }

    @Override
    public void initView(View viewRoot) {
        // Must run before anything else here, as refreshlayout and rvMsglist stay null until
        // bound.
        unbinder = ButterKnife.bind(this, viewRoot);
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging and empties the list; the response then refills it through
                // getDataFinish.
                page = 1;
                data.clear();
                // The guard lets a refresh fired before initAdapter skip the redraw, and the
                // request is still sent.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                presenter.getVideoInfo();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request because the page is read through getPage; for example,
                // 2 becomes 3, and if that load fails it drops back to 2.
                page++;
                presenter.getVideoInfo();
            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
        presenter.getVideoInfo();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsglist.setLayoutManager(linearLayoutManager);
        adapter = new SpeechItemAdapter(getActivity(), data);
        adapter.setType(2);
        rvMsglist.setAdapter(adapter);

        rvMsglist.addOnItemTouchListener(new OnItemClickListener(rvMsglist) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // Only the item's id is passed on; position indexes data directly, so the list
                // must match the adapter's rows.
                Intent it = new Intent(getActivity(), VideoSpeechActivity.class);
                it.putExtra("id", data.get(position).id);
                startActivity(it);
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getType() {
        return "1";
    }

    @Override
    public Context getContexts() {
        return getActivity();
    }

    @Override
    public void showDialog() {
        DialogUtils.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void hideDialog() {
        DialogUtils.getInstance().dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String msg) {
        // Stops both indicators and steps back a page that failed to load.
        if (page > 1) {
            page--;
        }
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
        toast(msg);
    }

    @Override
    public String getPage() {
        // Sent as text, so page 5 becomes "5".
        return page + "";
    }

    @Override
    public String getHid() {
        // Returns the saved hospital_Id value, with an empty string given as the default.
        return (String) SaveUtils.get(getActivity(), "hospital_Id", "");
    }

    @Override
    public void getDataFinish(ArrayList<BeanVideoInfo> dataSources) {
        // Appends the new page; after a refresh the list was emptied first, so only the first page
        // remains.
        data.addAll(dataSources);
        if (adapter == null) {
            adapter = new SpeechItemAdapter(getActivity(), data);
            rvMsglist.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Both indicators are stopped, because this callback may be answering either a refresh or
        // a load-more.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed; the null check covers a view
        // that was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
