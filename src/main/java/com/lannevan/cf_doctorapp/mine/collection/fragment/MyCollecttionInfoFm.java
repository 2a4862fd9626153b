/*
 * Shows a paged list of collection entries, fetched with type code 2, through a
 * MyCollectionArticleAdapter that is given the EnumCollectionType.资讯 type. initData wires the
 * adapter, the presenter and both refresh listeners, then requests page 1. Results come back
 * through the MyCollectionListP.Face callbacks: setListSuccess replaces the rows, addListSuccess
 * appends, and setGetFailure closes the indicators and lowers the page number. Refresh, load-more
 * and failure handling all share the page field.
 */
package com.lannevan.cf_doctorapp.mine.collection.fragment;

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
import com.lannevan.cf_doctorapp.enumtype.EnumCollectionType;
import com.lannevan.cf_doctorapp.mine.collection.adapter.MyCollectionArticleAdapter;
import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;
import com.lannevan.cf_doctorapp.mine.p.collection.MyCollectionListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

/***
 * 资讯
 */

public class MyCollecttionInfoFm extends BaseFragment implements MyCollectionListP.Face {
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Presenter made in initData with this fragment as its callback; it is null before that.
     */
    MyCollectionListP myCollectionListP;
    MyCollectionArticleAdapter myCollectionArticleAdapter;

    /**
     * One-based number of the last page requested. Load-more sends page + 1, so it goes 1, 2, 3 as
     * pages load.
     */
    private int page = 1;
    /**
     * Fixed request size of 10 rows.
     */
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});
        myCollectionListP = new MyCollectionListP(this, getActivity());
        // First request for page 1 with type code 2. The listeners below send the same code.
        myCollectionListP.getMyCollectionList(getActivity(), 2, page, size);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set to 1 before the call, so a refresh always starts the list over.
                page = 1;
                myCollectionListP.getMyCollectionList(getActivity(), 2, page, size);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the call; setGetFailure rolls it back when the load fails.
                page += 1;
                myCollectionListP.getMyCollectionList(getActivity(), 2, page, size);
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        myCollectionArticleAdapter = new MyCollectionArticleAdapter();
        myCollectionArticleAdapter.setActivity(getActivity());
        // Set before the adapter is attached. The other fragment using MyCollectionArticleAdapter
        // does not call setType, and this is the only difference in how the two set up the
        // adapter.
        myCollectionArticleAdapter.setType(EnumCollectionType.资讯);
        rv_msglist.setAdapter(myCollectionArticleAdapter);
        // 1 is DividerItemDecoration.VERTICAL, the same orientation as the layout manager.
        DividerItemDecoration dividerPower = new DividerItemDecoration(getActivity(), 1);
        dividerPower.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(dividerPower);
    }

    @Override
    public void setListSuccess(List<CollectionInfoBean> beanList) {
        refreshlayout.finishRefresh();
        // Replaces the rows with the returned first page. There is no empty-data switch here, so
        // an empty result just shows an empty list.
        myCollectionArticleAdapter.setList(beanList);
        myCollectionArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void addListSuccess(List<CollectionInfoBean> beanList) {
        // Closes the footer on success; setGetFailure closes it when a load fails.
        refreshlayout.finishLoadmore();
        // Adds the page after the current rows, and notifyDataSetChanged then redraws every row.
        myCollectionArticleAdapter.addList(beanList);
        myCollectionArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGetFailure(String failure) {
        // MyCollectionListP already shows the failure; only the indicators and the page are reset.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadmore();
        }
        // Never goes below 1. If page 2 fails it returns to 1, and if page 1 fails it stays 1.
        if (page > 1) {
            page -= 1;
        }
    }

}
