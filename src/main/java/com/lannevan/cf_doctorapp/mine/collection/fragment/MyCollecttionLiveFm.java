/*
 * Shows a paged list of collection entries, fetched with type code 1, through
 * MyCollectionLiveAdapter in the collection_ui_recyclerview layout. initData sets up the adapter,
 * the presenter and the refresh and load-more listeners, then requests page 1. Results come back
 * through the MyCollectionListP.Face callbacks. setListSuccess switches between the list and
 * tv_no_data, and addListSuccess appends rows. setGetFailure closes the indicators, lowers the
 * page number and shows the failure text. The page field ties the listeners and the failure
 * callback together.
 */
package com.lannevan.cf_doctorapp.mine.collection.fragment;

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
import com.lannevan.cf_doctorapp.mine.collection.adapter.MyCollectionLiveAdapter;
import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;
import com.lannevan.cf_doctorapp.mine.p.collection.MyCollectionListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

/***
 * 论坛,直播
 */

public class MyCollecttionLiveFm extends BaseFragment implements MyCollectionListP.Face {
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    MyCollectionListP myCollectionListP;
    /**
     * Holds the MyCollectionLiveAdapter built in initAdapter; it is filled by both success
     * callbacks.
     */
    MyCollectionLiveAdapter myCollectionArticleAdapter;

    /**
     * One-based number of the last page requested; refresh sets it to 1.
     */
    private int page = 1;
    /**
     * Each request asks for 10 rows; nothing changes this value.
     */
    private int size = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.collection_ui_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        initAdapter();
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});
        myCollectionListP = new MyCollectionListP(this, getActivity());
        // First load of page 1 with type code 1, the same code both listeners use.
        myCollectionListP.getMyCollectionList(getActivity(), 1, page, size);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before requesting, so pulling down after load-more starts again from page
                // 1.
                page = 1;
                myCollectionListP.getMyCollectionList(getActivity(), 1, page, size);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the call; setGetFailure steps it back if the request fails.
                page += 1;
                myCollectionListP.getMyCollectionList(getActivity(), 1, page, size);
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        myCollectionArticleAdapter = new MyCollectionLiveAdapter();
        myCollectionArticleAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(myCollectionArticleAdapter);
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical list.
        DividerItemDecoration dividerPower = new DividerItemDecoration(getActivity(), 1);
        dividerPower.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(dividerPower);
    }

    @Override
    public void setListSuccess(List<CollectionInfoBean> beanList) {
        refreshlayout.finishRefresh();
        try {
            // Null or empty results hide the RecyclerView and show tv_no_data, but leave the
            // adapter's rows as they were. A later non-empty result makes the list visible again.
            if (beanList != null && beanList.size() != 0) {
                rv_msglist.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
                myCollectionArticleAdapter.setList(beanList);
                myCollectionArticleAdapter.notifyDataSetChanged();
            } else {
                rv_msglist.setVisibility(View.GONE);
                tv_no_data.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void addListSuccess(List<CollectionInfoBean> beanList) {
        // Appending does not touch visibility; an empty page just adds no rows.
        refreshlayout.finishLoadmore();
        myCollectionArticleAdapter.addList(beanList);
        myCollectionArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGetFailure(String failure) {
        // Only this tab shows the failure text. The header and footer are finished here, and
        // page is stepped back after a failed load-more.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadmore();
        }
        // Guard against dropping to 0. A failed page 2 request returns page to 1, and a failed
        // refresh leaves it at 1.
        if (page > 1) {
            page -= 1;
        }
        // Called after the reset, with the failure string exactly as the presenter passed it.
        // makeText comes from the base class.
        makeText(failure);
    }

}
