/*
 * Shows a pull-to-refresh, paged list of BeanVideoInfo items fetched with JtPresenter.getPicNews,
 * and opens NewsWebActivity when an item is tapped. The fragment is the presenter's view: request
 * values are read back through getPage, getHid and getType, results come in through getDataFinish,
 * and failures come in through showErrorMess. The page counter and the data list are shared by the
 * refresh listener, the load-more listener and those callbacks. A refresh resets to page 1 and
 * empties the list before asking again, while load-more raises the page and appends. initData
 * relies on the views that initView binds.
 */
package com.lannevan.cf_doctorapp.expert.fragment;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.lannevan.cf_doctorapp.expert.activity.NewsWebActivity;
import com.lannevan.cf_doctorapp.expert.adapter.SpeechItemAdapter;
import com.lannevan.cf_doctorapp.expert.bean.BeanVideoInfo;
import com.lannevan.cf_doctorapp.expert.pvm.JtContract;
import com.lannevan.cf_doctorapp.expert.pvm.JtPresenter;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.swipe.OnItemClickListener;

import java.util.ArrayList;

public class TezxFragment extends BaseFragment<JtContract.IJtView, JtPresenter<JtContract.IJtView>> implements JtContract.IJtView {

    SpeechItemAdapter adapter;
    @BindView(R.id.rv_msglist)
    RecyclerView rvMsglist;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    Unbinder unbinder;
    /**
     * One-based page number handed out as text by getPage: reset to 1 on refresh, raised on
     * load-more, and lowered again when a load fails.
     */
    private int page = 1;
    /**
     * Items gathered across all loaded pages; getDataFinish appends to it, only a refresh clears
     * it, and item clicks index into it by adapter position.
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
        // Must come first, because refreshlayout, rvMsglist and the listeners below stay null
        // until the fields are bound.
        unbinder = ButterKnife.bind(this, viewRoot);
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts over: page 1, an emptied list shown at once, then a new request whose
                // result getDataFinish appends to the empty list.
                page = 1;
                data.clear();
                adapter.notifyDataSetChanged();
                presenter.getPicNews();
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request because the page is read through getPage; for example,
                // page 2 becomes 3, and if that load fails showErrorMess moves it back to 2.
                page++;
                presenter.getPicNews();
            }
        });
    }

    @Override
    public void initData() {
        initAdapter();
        presenter.getPicNews();
    }


    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMsglist.setLayoutManager(linearLayoutManager);
        adapter = new SpeechItemAdapter(getActivity(), data);
        adapter.setType(0);
        rvMsglist.setAdapter(adapter);

        // The tapped position indexes data directly, so the list and the adapter's rows must stay
        // in the same order; the id and title go to NewsWebActivity as extras.
        rvMsglist.addOnItemTouchListener(new OnItemClickListener(rvMsglist) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                Intent it = new Intent(getActivity(), NewsWebActivity.class);
                it.putExtra("id", data.get(position).id);
                it.putExtra("title", data.get(position).title);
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
        return "2";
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
        // Both indicators are stopped here because a failure can answer either refresh or
        // load-more; a failed load-more steps the page back so it is retried.
        if (page > 1) {
            page--;
        }
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
        toast(msg);
    }

    @Override
    public String getPage() {
        // Sent as text, so page 3 becomes "3".
        return page + "";
    }

    @Override
    public String getHid() {
        // Reads the saved hospital_Id value, with an empty string passed as the default when none
        // is stored.
        return (String) SaveUtils.get(getActivity(), "hospital_Id", "");
    }

    @Override
    public void getDataFinish(ArrayList<BeanVideoInfo> dataSources) {
        // Appends rather than replaces, so load-more pages pile up; after a refresh the list was
        // cleared first, so the first page ends up alone in it.
        data.addAll(dataSources);
        Log.i("tag", "datasize:" + data.size());
        // initAdapter normally creates the adapter, so this branch only runs if data arrives while
        // the adapter is still null.
        if (adapter == null) {
            adapter = new SpeechItemAdapter(getActivity(), data);
            rvMsglist.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Both indicators are finished, because this one callback answers either a refresh or a
        // load-more.
        refreshlayout.finishRefresh();
        refreshlayout.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; the null check covers a view
        // destroyed before initView bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
