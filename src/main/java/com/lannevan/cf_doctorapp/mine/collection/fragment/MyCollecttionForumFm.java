/*
 * Shows a paged list of collection entries, fetched with type code 3, through
 * MyCollectionLiveAdapter in the collection_ui_recyclerview layout. initData wires the adapter,
 * the presenter and the refresh listeners, then sends the page-1 request. Results come back
 * through the MyCollectionListP.Face callbacks. On a fresh list, setListSuccess switches between
 * the RecyclerView and the tv_no_data message. addListSuccess appends pages with no such check.
 * The page field is shared: refresh resets it, load-more raises it, and setGetFailure lowers it
 * after a failure.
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

public class MyCollecttionForumFm extends BaseFragment implements MyCollectionListP.Face {
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    MyCollectionListP myCollectionListP;
    /**
     * Holds a MyCollectionLiveAdapter created in initAdapter. Both success callbacks fill it.
     */
    MyCollectionLiveAdapter myCollectionArticleAdapter;

    /**
     * One-based number of the last page requested; it is 1 after the first load or a refresh.
     */
    private int page = 1;
    /**
     * Rows per request; it is never changed, so each call asks for 10.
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
        // First load of page 1 with type code 3. Both listeners reuse this code, so they page
        // through the same list.
        myCollectionListP.getMyCollectionList(getActivity(), 3, page, size);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset first, so a refresh after several load-mores asks for page 1 again.
                page = 1;
                myCollectionListP.getMyCollectionList(getActivity(), 3, page, size);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the request; setGetFailure rolls it back, so a failed load is
                // asked for again on the next pull.
                page += 1;
                myCollectionListP.getMyCollectionList(getActivity(), 3, page, size);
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
        // 1 is DividerItemDecoration.VERTICAL, matching the vertical LinearLayoutManager.
        DividerItemDecoration dividerPower = new DividerItemDecoration(getActivity(), 1);
        dividerPower.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(dividerPower);
    }

    @Override
    public void setListSuccess(List<CollectionInfoBean> beanList) {
        refreshlayout.finishRefresh();
        try {
            // A null list and an empty list are treated alike: the RecyclerView is hidden and
            // tv_no_data is shown. The adapter is not cleared, so rows from an earlier load stay
            // in it while it is hidden.
            if (beanList != null && beanList.size() != 0) {
                rv_msglist.setVisibility(View.VISIBLE);
                tv_no_data.setVisibility(View.GONE);
                // Only a non-empty result replaces the adapter's rows and makes the list visible
                // again.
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
        // Appended pages skip the empty check, so visibility stays as the last setListSuccess left
        // it.
        refreshlayout.finishLoadmore();
        // Adds the new page after the rows already shown.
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
        // Keeps page at 1 or above. A failed page 3 request sets it back to 2, so the next pull
        // asks for page 3 again.
        if (page > 1) {
            page -= 1;
        }
    }

}
