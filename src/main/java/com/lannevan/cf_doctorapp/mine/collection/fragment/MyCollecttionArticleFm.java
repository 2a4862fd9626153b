/*
 * Shows a paged list of collection entries, fetched with type code 7, in a vertical RecyclerView
 * inside a SmartRefreshLayout. initData builds the adapter, then the presenter, and only then
 * sends the page-1 request, so the adapter exists before any result can arrive. Results come back
 * through the MyCollectionListP.Face callbacks: setListSuccess replaces the rows, addListSuccess
 * appends to them, and setGetFailure closes the indicators. The page field is shared by both
 * listeners and the failure callback: refresh sets it to 1, load-more raises it, and a failure
 * lowers it again.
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
import com.lannevan.cf_doctorapp.mine.collection.adapter.MyCollectionArticleAdapter;
import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;
import com.lannevan.cf_doctorapp.mine.p.collection.MyCollectionListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

/***
 * 文章
 */

public class MyCollecttionArticleFm extends BaseFragment implements MyCollectionListP.Face {
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Presenter created in initData with this fragment as its Face callback; it is null until
     * initData runs.
     */
    MyCollectionListP myCollectionListP;
    MyCollectionArticleAdapter myCollectionArticleAdapter;

    /**
     * One-based number of the last page requested. After pages 1 and 2 have loaded it holds 2, and
     * a refresh sets it back to 1.
     */
    private int page = 1;
    /**
     * Rows asked for per request; no code here changes it, so every call sends 10.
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
        // First load of page 1. Both listeners below send the same type code 7, so refresh and
        // load-more page through this same list.
        myCollectionListP.getMyCollectionList(getActivity(), 7, page, size);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request, so a refresh after reaching page 3 asks for page 1
                // rather than page 4.
                page = 1;
                myCollectionListP.getMyCollectionList(getActivity(), 7, page, size);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Raised before the call even though the request may still fail; setGetFailure
                // steps it back, so a failed page is asked for again on the next pull.
                page += 1;
                myCollectionListP.getMyCollectionList(getActivity(), 7, page, size);
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        myCollectionArticleAdapter = new MyCollectionArticleAdapter();
        myCollectionArticleAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(myCollectionArticleAdapter);
        // 1 is DividerItemDecoration.VERTICAL, which matches the vertical layout manager and draws
        // the divider between rows.
        DividerItemDecoration dividerPower = new DividerItemDecoration(getActivity(), 1);
        dividerPower.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(dividerPower);
    }

    @Override
    public void setListSuccess(List<CollectionInfoBean> beanList) {
        refreshlayout.finishRefresh();
        // Replaces everything shown with the new first page. notifyDataSetChanged redraws every
        // row because no changed ranges are reported.
        myCollectionArticleAdapter.setList(beanList);
        myCollectionArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void addListSuccess(List<CollectionInfoBean> beanList) {
        // The load-more footer is closed here on success; setGetFailure closes it when a page fails.
        refreshlayout.finishLoadmore();
        // Adds the new page after the rows already shown; earlier pages stay in the adapter.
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
        // Keeps page at 1 or above. A failed load of page 2 sets it back to 1, while a failed
        // first load or refresh leaves it at 1.
        if (page > 1) {
            page -= 1;
        }
    }

}
