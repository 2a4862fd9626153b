/*
 * Shows the stored user's own videos in a two-column staggered grid, loaded six at a time through
 * the presenter. initView wires the adapter, pull-to-refresh and item clicks, and initData reads
 * the user id and asks for page 1. The presenter answers through setData, which either rebuilds or
 * extends videoList and switches between the list and the empty layout. The page counter and the
 * one-time load-more setup (flag) are shared by the refresh listener, the load-more listener and
 * setData.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qiniu.android.utils.StringUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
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

@SuppressLint("NonConstantResourceId")
public class DiscoverVideoFragment extends BaseFragment<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {


    @BindView(R.id.refresh_layout)
    WrapContentableSwipeRefreshLayout refreshLayout;


    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    @BindView(R.id.empty_root_layout)
    ConstraintLayout emptyRootLayout;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;

    private VideoListAdapter adapter;
    /**
     * Handed to the adapter in initView and later mutated by setData, so the adapter and the
     * fragment work on this same list instance.
     */
    private List<RecommendLivingBean.DataDTO> videoList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 by pull-to-refresh and incremented by load-more. setData
     * treats page 1 as a fresh load and clears videoList.
     */
    private int page = 1;


    /**
     * Both listeners pass this to Long.parseLong, so it must hold a numeric string before either
     * of them fires.
     */
    private String userId;
    /**
     * Becomes true once the load-more footer and listener are installed, so later page-1 refreshes
     * do not add a second footer.
     */
    private boolean flag = false;


    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void hideDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showErrorMess(String code) {
        toast(code);
    }

    @Override
    public void setData(Object t, int type) {
        try {
            if (type == LiveStreamInterfaceType.QUERY_MY_LIVE_LIST.ordinal()) {
                //我的直播列表
                refreshLayout.setRefreshing(false);
                MyVideoBean.DataDTO dataDTO = (MyVideoBean.DataDTO) t;
                // On page 1 the old items are cleared before the new ones are appended. The footer
                // is installed only on the first page-1 result that has at least one record.
                if (page == 1) {
                    videoList.clear();
                    if (!flag) {
                        if (dataDTO.getRecords() != null && dataDTO.getRecords().size() > 0) {
                            DefineLoadingMoreView mLoadMoreView = new DefineLoadingMoreView(getContext());
                            recyclerView.setLoadMoreView(mLoadMoreView);
                            recyclerView.addFooterView(mLoadMoreView);
                            // Each time the footer is reached, page advances and the next six are
                            // requested. Because page is no longer 1, setData appends the result.
                            recyclerView.setLoadMoreListener(() -> {
                                page++;
                                presenter.queryMyLiveList(Long.parseLong(userId), 2, -1, page, 6);
                            });
                            flag = true;
                        }


                    }
                }
                if (dataDTO.getRecords() != null) {
                    for (int i = 0; i < dataDTO.getRecords().size(); i++) {
                        dataDTO.getRecords().get(i).type = 2;
                        videoList.add(dataDTO.getRecords().get(i));
                    }
                    adapter.setNewData(videoList);
                    // If no items remain, the coordinator is hidden and the empty layout is shown
                    // instead.
                    if (videoList.size() == 0) {
                        coordinatorLayout.setVisibility(View.GONE);
                        emptyRootLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        emptyRootLayout.setVisibility(View.GONE);
                    }
                    // The second argument to loadMoreFinish says whether more may follow. A full
                    // page of 6 means yes, while 0 to 5 records mean this was the last page; for
                    // example, 4 records gives false. The first argument is true only when
                    // videoList ended up empty. A count above 6 matches no branch and leaves the
                    // footer state unchanged.
                    if (dataDTO.getRecords().size() > 0 && dataDTO.getRecords().size() < 6) {
                        recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, false);
                    } else if (dataDTO.getRecords().size() == 6) {
                        recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, true);
                    } else if (dataDTO.getRecords().size() == 0) {
                        recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, false);
                    }

                } else {
                    // A null records list ends loading without touching the items.
                    recyclerView.loadMoreFinish(videoList.size() == 0 ? true : false, false);
                }

            }
        } catch (Exception e) {
        }
    }


    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(getContext());
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        // Because the adapter shares videoList, the click handler can index videoList directly
        // with the adapter position.
        adapter = new VideoListAdapter(videoList);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.bindToRecyclerView(recyclerView);
        // Restarts from page 1, and setData clears the list when this response arrives.
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.queryMyLiveList(Long.parseLong(userId), 2, -1, page, 6);

        });

        // Opens VideoSpeechActivity, passing the clicked item's livingId as the "id" extra.
        adapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
            intent.putExtra("id", videoList.get(position).livingId);
            startActivity(intent);
        });

    }

    @Override
    public void initData() {
        try {
            // Falls back to "0" when nothing is stored. The request is skipped only for null or
            // empty; a non-numeric id makes parseLong throw, the catch absorbs it, and nothing is
            // requested.
            userId = (String) SaveUtils.get(getContext(), "user_Id", "0");
            if (!StringUtils.isNullOrEmpty(userId)) {
                presenter.queryMyLiveList(Long.parseLong(userId), 2, -1, page, 6);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public int setViewId() {
        return R.layout.fragment_discover_video;
    }
}
