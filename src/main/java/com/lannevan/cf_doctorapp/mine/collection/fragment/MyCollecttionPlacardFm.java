/*
 * Shows a paged, pull-to-refresh list of CollectionInfoBean entries fetched through
 * MyCollectionListP with the fixed argument 4. The page field is shared by the first load,
 * pull-to-refresh, load-more and the failure handler. Each request's result comes back through the
 * Face callbacks below: setListSuccess replaces the adapter's contents, and addListSuccess appends
 * to them. The adapter and the presenter are both built in initData before any request is sent.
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
import com.lannevan.cf_doctorapp.mine.collection.adapter.MyCollectionPlacardAdapter;
import com.lannevan.cf_doctorapp.mine.collection.bean.CollectionInfoBean;
import com.lannevan.cf_doctorapp.mine.p.collection.MyCollectionListP;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;

import java.util.List;

public class MyCollecttionPlacardFm extends BaseFragment  implements MyCollectionListP.Face {

    MyCollectionListP myCollectionListP;

    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    MyCollectionPlacardAdapter myCollectionArticleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_recyclerview;
    }

    /**
     * 1-based number of the last requested page; size is the fixed page length of 10 sent with
     * every request.
     */
    private int page = 1;
    private int size = 10;

    @Override
    protected void initData() {
        super.initData();
        // The adapter is created first so myCollectionArticleAdapter is set before any result
        // callback can use it.
        initAdapter();
        RefreshUtils.initRefresh(getActivity(),refreshlayout,new int[]{R.color.white, R.color.color99});
        // The presenter is given this fragment as its Face, so its results come back to the three
        // callbacks below.
        myCollectionListP=new MyCollectionListP(MyCollecttionPlacardFm.this,getActivity());
        myCollectionListP.getMyCollectionList(getActivity(),4,page,size);


        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging: after loading pages 1 to 3, page drops from 3 back to 1 and the
                // first page is fetched again.
                page=1;
                myCollectionListP.getMyCollectionList(getActivity(),4,page,size);
            }
        });

        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the call asks for the next page; a failed
                // load steps page back in setGetFailure.
                page++;
                myCollectionListP.getMyCollectionList(getActivity(),4,page,size);
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_msglist.setLayoutManager(manager);
        myCollectionArticleAdapter = new MyCollectionPlacardAdapter();
        myCollectionArticleAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(myCollectionArticleAdapter);
        DividerItemDecoration mDivider = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        mDivider.setDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(mDivider);
    }

    @Override
    public void setListSuccess(List<CollectionInfoBean> list) {
        // Ends the pull animation; setGetFailure only steps page back, so the spinner is not
        // stopped there.
        refreshlayout.finishRefresh();
        myCollectionArticleAdapter.setList(list);
        myCollectionArticleAdapter.notifyDataSetChanged();

    }

    @Override
    public void addListSuccess(List<CollectionInfoBean> list) {
        // Ends the load-more animation started by onLoadmore and appends the new page after the
        // items already shown.
        refreshlayout.finishLoadmore();
        myCollectionArticleAdapter.addList(list);
        myCollectionArticleAdapter.notifyDataSetChanged();
    }

    @Override
    public void setGetFailure(String msg) {
        // Undoes the increment from onLoadmore without going below 1. A failed load of page 3 sets
        // page back to 2, so the next load-more asks for 3 again, while a failure on page 1 leaves
        // it at 1.
        if (page > 1) {
            page--;
        }
    }
}
