/*
 * Shows the user's finished live items as a two-column staggered grid, backed by
 * LiveStreamPresenter, with pull-to-refresh and paged load-more. initData reads the stored user id
 * and requests page 1. Each presenter result arrives in setData, which clears the list on page 1,
 * appends the records, and switches between the grid and an empty layout. It then tells the
 * recycler whether more pages may exist, using a page size of six. The load-more footer is
 * installed on the first non-empty first page. Tapping an item opens a playback or a video speech
 * screen, depending on its type.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.activity.LivePlaybackActivity;
import com.lannevan.cf_doctorapp.livestream.adapter.VideoListAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.MyVideoBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.DefineLoadingMoreView;
import com.lannevan.cf_doctorapp.livestream.utils.WrapContentableSwipeRefreshLayout;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 我参与的发现的已结束的直播列表
 */

public class DiscoverFinishLiveFragment extends BaseFragment<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {


    @BindView(R.id.refresh_layout)
    WrapContentableSwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;
    @BindView(R.id.empty_root_layout)
    ConstraintLayout emptyRootLayout;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    /**
     * A single backing list shared with the adapter. setData mutates it and hands it back so the
     * adapter redraws.
     */
    private List<RecommendLivingBean.DataDTO> videoList = new ArrayList<>();
    private VideoListAdapter adapter;
    /**
     * The one-based index of the last requested page. Refresh resets it to 1, and load-more
     * increments it before querying.
     */
    private int page = 1;
    /**
     * Becomes true once the load-more footer has been added, so later first-page results from
     * refreshes do not add a second footer.
     */
    private boolean flag = false;
    private String userId;


    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(getContext());
    }

    @Override
    public void initView(View rootView) {

        ButterKnife.bind(this, rootView);
        adapter = new VideoListAdapter(videoList);
        // Two spans; orientation 1 is StaggeredGridLayoutManager.VERTICAL.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, 1));

        adapter.bindToRecyclerView(recyclerView);


        //刷新操作
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes setData clear the old list before it adds the fresh
                // records.
                page = 1;
                presenter.queryMyLiveList(Long.parseLong(userId), 1, 2, page, 6);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 3 opens LivePlaybackActivity with the item's livingId as "sourceId". Type 1
                // opens VideoSpeechActivity with it as "id". Any other type ignores the tap.
                if (videoList.get(position).type == 3) {
                    Intent intent = new Intent(getActivity(), LivePlaybackActivity.class);
                    intent.putExtra("sourceId", videoList.get(position).livingId);
                    startActivity(intent);
                } else if (videoList.get(position).type == 1) {
                    Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                    intent.putExtra("id", videoList.get(position).livingId);
                    startActivity(intent);

                }


            }
        });

    }

    @Override
    public void initData() {
        // The stored id is a string that defaults to "0". It is parsed to a long for every query,
        // including refresh and load-more.
        userId = (String) SaveUtils.get(getContext(), "user_Id", "0");
        // The arguments after the id are the same on every call. The last one, 6, is the page size
        // that setData compares record counts against.
        presenter.queryMyLiveList(Long.parseLong(userId), 1, 2, page, 6);


    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public int setViewId() {
        return R.layout.fragment_discover_finish_live;
    }



    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String msg) {
        toast(msg);
    }


    @Override
    public void setData(Object object, int interfaceType) {
        try {
            // Only QUERY_MY_LIVE_LIST results are handled; results for other interface types are
            // ignored.
            if (interfaceType == LiveStreamInterfaceType.QUERY_MY_LIVE_LIST.ordinal()) {

                //停止刷新
                refreshLayout.setRefreshing(false);
                MyVideoBean.DataDTO dataBean = (MyVideoBean.DataDTO) object;
                if (page == 1) {
                    videoList.clear();
                    if (!flag) {
                        // The footer is added only when a first page has records. An empty first
                        // result leaves load-more unset, and a later non-empty refresh can still
                        // install it.
                        if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
                            DefineLoadingMoreView loadMoreView = new DefineLoadingMoreView(getContext());
                            recyclerView.setLoadMoreView(loadMoreView);
                            recyclerView.addFooterView(loadMoreView);
                            // Load-more increments page before querying, so setData sees a page
                            // above 1 and appends instead of clearing.
                            recyclerView.setLoadMoreListener(() -> {
                                page++;
                                presenter.queryMyLiveList(Long.parseLong(userId), 1, 2, page, 6);
                            });

                            flag = true;
                        }
                    }
                }
                if (dataBean.getRecords() != null) {
                    videoList.addAll(dataBean.getRecords());
                    // Handing back the same list lets the adapter show the whole accumulated set
                    // after each append.
                    adapter.setNewData(videoList);
                    // The empty layout appears only when nothing has been accumulated across all
                    // loaded pages, not merely when this page is empty.
                    if (videoList.size() == 0) {
                        coordinatorLayout.setVisibility(View.GONE);
                        emptyRootLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        emptyRootLayout.setVisibility(View.GONE);
                    }


                    // The first argument marks the data as empty when the accumulated list is
                    // empty; the second says whether more pages may exist. With a page size of 6,
                    // a page of 4 records is the last page, so that flag is false. Exactly 6
                    // records leave it true, and 0 records also end paging.
                    if (dataBean.getRecords().size() > 0 && dataBean.getRecords().size() < 6) {
                        recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, false);
                    } else if (dataBean.getRecords().size() == 6) {
                        recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, true);
                    } else if (dataBean.getRecords().size() == 0) {
                        recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, false);
                    }
                } else {
                    // Null records end paging the same way an empty page does.
                    recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, false);
                }
            }
        } catch (Exception e) {

        }

    }


}
