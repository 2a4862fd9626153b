/*
 * Shows one tab of a live-stream listing, chosen by the "type" argument. Tabs 0 to 2 fill a
 * two-column staggered grid from paged recommendLiving requests, and tab 3 fills a linear list
 * from picNewsList requests. initView reads the stored user id, location and province code, wires
 * the tab's list through initTab, then starts the first load. If no province code is stored, it
 * first asks for the province list and only loads once setData has resolved one. Every result
 * comes back through setData, which reads and updates page, dataIndex and templateIndex, the same
 * fields the refresh and load-more listeners reset or advance. Tapping the user's own type 1 item
 * with status 0 builds a push configuration with initFbl, initModel and getPushConfig, in that
 * order, plus a signed URL from get_url, before opening the push screen.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcImageFormat;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushConstants;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcSoundFormat;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.alivc.live.pusher.WaterMarkInfo;
import com.qiniu.android.utils.StringUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.live.Common;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.live.LogcatHelper;
import com.lannevan.cf_doctorapp.live.SharedPreferenceUtils;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.activity.AnnounceOtherLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveOtherDoctorLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LivePlaybackActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveStreamMainActivity;
import com.lannevan.cf_doctorapp.livestream.activity.ShortVideoActivity;
import com.lannevan.cf_doctorapp.livestream.adapter.LiveLectureAdapter;
import com.lannevan.cf_doctorapp.livestream.adapter.VideoListAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.ExpertBaseEntry;
import com.lannevan.cf_doctorapp.livestream.bean.ProvinceBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean2;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.DefineLoadingMoreView;
import com.lannevan.cf_doctorapp.livestream.utils.WrapContentableSwipeRefreshLayout;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.MD5Tool;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * MVP view for the live-stream presenter: the presenter is asked for data by the listeners set up
 * in initTab, and its answers arrive in setData tagged with a LiveStreamInterfaceType ordinal.
 */
public class VideoListFragment extends BaseFragment<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    /**
     * Pull-to-refresh container. Its listener is set per tab in initTab, and setData turns its
     * spinner off after each response.
     */
    @BindView(R.id.refresh_layout)
    WrapContentableSwipeRefreshLayout refreshLayout;
    /**
     * Shared by all four tabs. initTab picks the layout manager, adapter, load-more footer and
     * listeners according to type.
     */
    @BindView(R.id.video_list)
    SwipeRecyclerView videoList;
    /**
     * Adapter for tabs 0 to 2. It is only created in initTab for those types, so setData's
     * recommend branch relies on initTab having run for one of them.
     */
    private VideoListAdapter videoListAdapter;
    /**
     * Backing rows for tabs 0 to 2. The same list object is handed to the adapter, cleared on page
     * 1 and appended to on later pages, and passed whole to ShortVideoActivity on a tab 0 click.
     */
    private List<RecommendLivingBean.DataDTO> list = new ArrayList<>();

    private LiveLectureAdapter liveLectureAdapter;
    /**
     * Backing rows for tab 3, kept separate from list because that tab uses a different adapter
     * and item type.
     */
    private List<ExpertBaseEntry> list1 = new ArrayList<>();

    /**
     * One-based page counter. Refresh resets it to 1 and load-more adds 1 before requesting.
     * setData treats page 1 as a replace, clearing the old rows first, and any other page as an
     * append.
     */
    private int page = 1;
    /**
     * Tab selector taken from the fragment arguments. The values 0, 1 and 2 choose the
     * recommendLiving category sent (4, 1 and 2 respectively), and 3 chooses the picNewsList tab.
     */
    private int type;

    /**
     * Province code sent with every recommendLiving call. It starts as the stored "city_code";
     * when that is empty, setData fills it from the province list, falling back to "0".
     */
    private String provinceId = "";
    private String longitude = "";
    private String latitude = "";

    /**
     * Paging cursor returned by each recommendLiving response and sent back with the next request.
     * Refresh restores the starting pair 0 and 1.
     */
    private int dataIndex = 0;
    private int templateIndex = 1;

    /**
     * Numeric form of the stored "user_Id", sent with recommendLiving. It stays 0 until initView
     * parses it.
     */
    private long userId = 0;

    @Override
    public int setViewId() {
        return R.layout.fragment_live_list;
    }

    @Override
    public void initView(View view) {
        // Binding must come first, because initTab below uses refreshLayout and videoList.
        ButterKnife.bind(this, view);
        try {
            // getInt falls back to 0 when the key is absent, so a fragment created without "type"
            // behaves as tab 0.
            type = getArguments().getInt("type", 0);
            // An empty or non-numeric stored id makes parseLong throw. The empty catch below then
            // swallows it, so initTab and every first load are skipped and the list stays unwired.
            userId = Long.parseLong((String) SaveUtils.get(getActivity(), "user_Id", ""));
            String provinceCode = (String) SaveUtils.get(getActivity(), "city_code", "");
            latitude = SaveUtils.getLat(getActivity());
            longitude = SaveUtils.getLon(getActivity());
            Logger.e("provinceCode=" + type + "--" + provinceCode);
            // Adapters and listeners must exist before any request can answer into setData.
            initTab();
            // Start every fresh view from the first page with the initial cursor, matching what
            // refresh does.
            page = 1;
            dataIndex = 0;
            templateIndex = 1;
            this.provinceId = provinceCode;
            // With no stored province, the recommend load is deferred: the province list request
            // is answered in setData, which saves a code and then issues the same recommendLiving
            // call made in the else branch.
            if (StringUtils.isNullOrEmpty(provinceCode)) {
                presenter.getProvinceList();
            } else {
                // Each tab passes a fixed category value: 4 for tab 0, 1 for tab 1 and 2 for tab
                // 2. The trailing true is used only by first loads; refresh and load-more pass
                // false.
                if (type == 0) {
                    presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 4, userId, dataIndex, templateIndex, true);
                } else if (type == 1) {
                    presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 1, userId, dataIndex, templateIndex, true);
                } else if (type == 2) {
                    presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 2, userId, dataIndex, templateIndex, true);
                }
            }
            // Tab 3 does not depend on the province, so it loads regardless of whether the
            // province list was requested above.
            if (type == 3) {
                presenter.picNewsList(String.valueOf(page), "");
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void initData() {

    }

    /**
     * Configures videoList for the current tab. Tabs 0 to 2 share VideoListAdapter over list and
     * differ in category value and click routing; tab 3 uses LiveLectureAdapter over list1. Any
     * other type leaves the list unconfigured.
     */
    public void initTab() {
        if (type == 0) {
            videoListAdapter = new VideoListAdapter(list);
            // Two vertical columns. Staggered rows let cards of different heights pack without
            // gaps.
            videoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            videoListAdapter.bindToRecyclerView(videoList);
            // Refresh returns to page 1 and the initial cursor, so setData will clear list before
            // adding the new rows.
            refreshLayout.setOnRefreshListener(() -> {
                page = 1;
                dataIndex = 0;
                templateIndex = 1;
                presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 4, userId, dataIndex, templateIndex, false);
            });
            //加载更多的底部视图
            DefineLoadingMoreView view = new DefineLoadingMoreView(getContext());
            // The same view is both the load-more indicator and a footer, so it shows at the
            // bottom of the list while loading.
            videoList.setLoadMoreView(view);
            videoList.addFooterView(view);
            // Advances page before the call. setData sees page > 1 and appends instead of
            // replacing. The cursor fields are sent unchanged, holding whatever the previous
            // response stored.
            videoList.setLoadMoreListener(() -> {
                page = page + 1;
                presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 4, userId, dataIndex, templateIndex, false);
            });
            // Opens the short-video pager at the tapped position and hands over the current rows,
            // page, location, province and cursor, so that screen can keep loading from where this
            // list stopped.
            videoListAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                Intent intent = new Intent(getActivity(), ShortVideoActivity.class);
                Bundle bundle = new Bundle();
                // The cast works because list is an ArrayList, which implements Serializable.
                bundle.putSerializable("shortVideoList", (Serializable) list);
                bundle.putInt("videoPage", page);
                bundle.putString("provinceId", provinceId);
                bundle.putString("longitude", longitude);
                bundle.putString("latitude", latitude);
                bundle.putInt("videoPosition", position);
                bundle.putInt("dataIndex", dataIndex);
                bundle.putInt("templateIndex", templateIndex);
                intent.putExtras(bundle);
                startActivity(intent);
            });
        } else if (type == 1) {
            videoListAdapter = new VideoListAdapter(list);
            videoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            videoListAdapter.bindToRecyclerView(videoList);
            // Tab 1 routing depends on each item's type and status and on whether its doctorId
            // equals the logged-in user's id. Items of any other type do nothing when tapped.
            videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Type 3 items: status 0, 1 and 2 each open a different screen, all keyed by
                // livingId as "sourceId". Other status values do nothing.
                if (list.get(position).type == 3) {
                    // The string id read here shadows the long userId field, so the comparison
                    // below is between strings.
                    String userId = (String) SaveUtils.get(getActivity(), "user_Id", "");
                    // Status 0: the owner gets LiveStreamMainActivity and everyone else gets
                    // AnnounceOtherLiveActivity.
                    if (list.get(position).status == 0) {
                        Intent intent;
                        if (userId.equals(list.get(position).doctorId)) {
                            intent = new Intent(getActivity(), LiveStreamMainActivity.class);
                        } else {
                            intent = new Intent(getActivity(), AnnounceOtherLiveActivity.class);
                        }
                        intent.putExtra("sourceId", list.get(position).livingId);
                        startActivity(intent);
                    } else if (list.get(position).status == 1) {
                        Intent intent;
                        if (userId.equals(list.get(position).doctorId)) {
                            intent = new Intent(getActivity(), LiveStreamMainActivity.class);
                            // Status 1 for the owner adds isStart "1", which is the only
                            // difference from the status 0 owner route.
                            intent.putExtra("isStart", "1");
                        } else {
                            intent = new Intent(getActivity(), LiveOtherDoctorLiveActivity.class);
                        }
                        intent.putExtra("sourceId", list.get(position).livingId);
                        startActivity(intent);
                    } else if (list.get(position).status == 2) {
                        // Status 2 goes to playback for every user, without the owner check.
                        Intent intent = new Intent(getActivity(), LivePlaybackActivity.class);
                        intent.putExtra("sourceId", list.get(position).livingId);
                        startActivity(intent);
                    }
                } else if (list.get(position).type == 1) {
                    // Type 1 items: only the owner's item with status 0 starts a push. Every other
                    // case opens VideoSpeechActivity with the livingId.
                    String userId = (String) SaveUtils.get(getActivity(), "user_Id", "");
                    if (list.get(position).status == 0) {
                        if (list.get(position).doctorId.equals(userId)) {
                            //标清
                            initFbl();
                            initModel();
                            AlivcLivePushConfig config = getPushConfig();
                            if (config != null) {
                                // get_url builds and stores the signed push address for this
                                // livingId. The orientation, camera and flash fields passed here
                                // were just set by initModel.
                                LivePushActivity2.startActivity(getActivity(), mAlivcLivePushConfig, get_url(list.get(position).livingId), mAsyncValue, mAudioOnlyPush, mVideoOnlyPush, mOrientationEnum,
                                        mCameraId, isFlash, mAuthTimeStr, mPrivacyKeyStr, mMixStream, mAlivcLivePushConfig.isExternMainStream(), list.get(position).livingId);
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                            intent.putExtra("id", list.get(position).livingId);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                        intent.putExtra("id", list.get(position).livingId);
                        startActivity(intent);
                    }
                }
            });
            // Same refresh and load-more pattern as tab 0, with category 1.
            refreshLayout.setOnRefreshListener(() -> {
                page = 1;
                dataIndex = 0;
                templateIndex = 1;
                presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 1, userId, dataIndex, templateIndex, false);
            });
            //加载更多的底部视图
            DefineLoadingMoreView view = new DefineLoadingMoreView(getContext());
            videoList.setLoadMoreView(view);
            videoList.addFooterView(view);
            videoList.setLoadMoreListener(() -> {
                page = page + 1;
                presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 1, userId, dataIndex, templateIndex, false);
            });
        } else if (type == 2) {
            // Tab 2 sends category 2, and every tap opens VideoSpeechActivity without any type or
            // status check.
            videoListAdapter = new VideoListAdapter(list);
            videoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            videoListAdapter.bindToRecyclerView(videoList);
            videoListAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                intent.putExtra("id", list.get(position).livingId);
                startActivity(intent);
            });
            refreshLayout.setOnRefreshListener(() -> {
                page = 1;
                dataIndex = 0;
                templateIndex = 1;
                presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 2, userId, dataIndex, templateIndex, false);
            });
            //加载更多的底部视图
            DefineLoadingMoreView view = new DefineLoadingMoreView(getContext());
            videoList.setLoadMoreView(view);
            videoList.addFooterView(view);
            videoList.setLoadMoreListener(() -> {
                page = page + 1;
                presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 2, userId, dataIndex, templateIndex, false);
            });
        } else if (type == 3) {
            // Lecture tab. Each tap opens ArtDetailAct with the entry's id.
            liveLectureAdapter = new LiveLectureAdapter(list1);
            liveLectureAdapter.setOnItemClickListener((adapter, view, position) -> {
                Intent intent = new Intent(getActivity(), ArtDetailAct.class);
                intent.putExtra("id", list1.get(position).getId());
                startActivity(intent);
            });
            // Single-column list. The adapter is attached with setAdapter here, while the other
            // tabs bind theirs to the list.
            videoList.setLayoutManager(new LinearLayoutManager(getContext()));
            videoList.setAdapter(liveLectureAdapter);
            // Only page is reset, because picNewsList takes just a page string and an empty second
            // argument, with no cursor.
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    page = 1;
                    presenter.picNewsList(String.valueOf(page), "");
                }
            });
            //加载更多的底部视图
            DefineLoadingMoreView view = new DefineLoadingMoreView(getContext());
            videoList.setLoadMoreView(view);
            videoList.addFooterView(view);
            // Asks for the next page. setData decides from the returned count whether more pages
            // remain.
            videoList.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    page = page + 1;
                    presenter.picNewsList(String.valueOf(page), "");
                }
            });

        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public void showErrorMess(String mess) {
        ToastUtils.show(mess);
    }

    /**
     * Single callback for every presenter response. index is compared with LiveStreamInterfaceType
     * ordinals to pick how data is cast and used. Any exception, including a wrong cast or a
     * missing adapter, is caught and printed, leaving the list as it was.
     */
    @Override
    public void setData(Object data, int index) {
        try {
            // Lecture results. The spinner is stopped first, so it clears even when the result is
            // empty.
            if (index == LiveStreamInterfaceType.PIC_NEWS_LIST.ordinal()) {
                refreshLayout.setRefreshing(false);
                List<ExpertBaseEntry> entries = (List<ExpertBaseEntry>) data;
                // Page 1 means a refresh or first load, so the old rows are dropped before adding.
                if (page == 1) {
                    list1.clear();
                }
                if (entries != null) {
                    if (entries.size() > 0) {
                        // A full page of 10 signals more may follow. For example, 10 entries give
                        // hasMore true, while 7 give false and stop further load-more calls.
                        videoList.loadMoreFinish(false, entries.size() == 10);
                        list1.addAll(entries);
                    } else {
                        // An empty or null page is reported as empty with no more data.
                        videoList.loadMoreFinish(true, false);
                    }
                } else {
                    videoList.loadMoreFinish(true, false);
                }
                // The adapter is re-pointed at list1 after every response so the view redraws with
                // the merged rows.
                liveLectureAdapter.setNewData(list1);
            } else if (index == LiveStreamInterfaceType.PROVINCE_LIST.ordinal()) {
                // Default when the saved "province" name matches no entry in the list.
                provinceId = "0";
                ProvinceBean bean = (ProvinceBean) data;
                String province = (String) SaveUtils.get(getActivity(), "province", "");
                // Compares the saved province name with each entry's name. No break is used, so if
                // names repeat, the last match wins.
                for (int i = 0; i < bean.getData().getData().size(); i++) {
                    if (province.equals(bean.getData().getData().get(i).getName())) {
                        provinceId = bean.getData().getData().get(i).getCode();
                    }
                }
                // Persisted so that the next initView finds a code and skips the province request.
                SaveUtils.put(getActivity(), "city_code", provinceId);
                // Resumes the deferred first load from initView with the same arguments it would
                // have used. Tab 3 issues no follow-up here.
                if (type == 0) {
                    presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 4, userId, dataIndex, templateIndex, true);
                } else if (type == 1) {
                    presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 1, userId, dataIndex, templateIndex, true);
                } else if (type == 2) {
                    presenter.recommendLiving(longitude, latitude, provinceId, page, 6, 2, userId, dataIndex, templateIndex, true);
                }
            } else if (index == LiveStreamInterfaceType.RECOMMEND_LIVING.ordinal()) {
                // Recommend results for tabs 0 to 2.
                RecommendLivingBean2 bean = (RecommendLivingBean2) data;
                // The cursor is stored before anything else, so the next load-more sends the
                // position the server returned, even if the rows below are filtered out.
                dataIndex = bean.data.cursor.getDataIndex();
                templateIndex = bean.data.cursor.getTemplateIndex();
                // A refresh or first load replaces the old rows.
                if (page == 1) {
                    list.clear();
                }
                // Chosen by the tab type. Cases 4 and 5 keep only rows with status 0 or status 2
                // respectively; any other type keeps every row.
                switch (type) {
                    case 4:
                        // c counts the kept rows. hasMore is true only if this page added at least
                        // one row, so a page where none match ends loading.
                        if (bean.data.detail != null) {
                            int c = 0;
                            for (int i = 0; i < bean.data.detail.size(); i++) {
                                if (bean.data.detail.get(i).status == 0) {
                                    list.add(bean.data.detail.get(i));
                                    c++;
                                }
                            }
                            videoListAdapter.setNewData(list);
                            if (page == 1) {
                                videoList.scrollToPosition(0);
                            }
                            // dataEmpty is computed from the whole merged list, not from this page
                            // alone.
                            if (c > 0) {
                                videoList.loadMoreFinish(list.size() == 0, true);
                            } else {
                                videoList.loadMoreFinish(list.size() == 0, false);
                            }
                        } else {
                            videoList.loadMoreFinish(list.size() == 0, false);
                        }
                        break;
                    case 5:
                        // Same pattern as case 4, filtering on status 2 instead.
                        if (bean.data.detail != null) {
                            int c = 0;
                            for (int i = 0; i < bean.data.detail.size(); i++) {
                                if (bean.data.detail.get(i).status == 2) {
                                    list.add(bean.data.detail.get(i));
                                    c++;
                                }
                            }
                            videoListAdapter.setNewData(list);
                            if (page == 1) {
                                videoList.scrollToPosition(0);
                            }
                            if (c > 0) {
                                videoList.loadMoreFinish(list.size() == 0, true);
                            } else {
                                videoList.loadMoreFinish(list.size() == 0, false);
                            }
                        } else {
                            videoList.loadMoreFinish(list.size() == 0, false);
                        }
                        break;
                    default:
                        // Every returned row is appended, and the page is judged by its raw size.
                        if (bean.data.detail != null) {
                            list.addAll(bean.data.detail);
                            videoListAdapter.setNewData(list);
                            if (page == 1) {
                                videoList.scrollToPosition(0);
                            }
                            // 6 matches the count requested in every recommendLiving call. For
                            // example, 6 rows give hasMore true, while 4 rows (or 0) give false.
                            if (bean.data.detail.size() > 0) {
                                if (bean.data.detail.size() >= 6) {
                                    videoList.loadMoreFinish(list.size() == 0, true);
                                } else {
                                    videoList.loadMoreFinish(list.size() == 0, false);
                                }
                            } else {
                                videoList.loadMoreFinish(list.size() == 0, false);
                            }
                        } else {
                            videoList.loadMoreFinish(list.size() == 0, false);
                        }
                        break;
                }
                // Reached on every recommend path, so the spinner stops whether or not rows
                // arrived.
                refreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destoryResouce() {

    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        // Supplies the presenter, built with the fragment's context, that every load call in this
        // class goes through.
        return new LiveStreamPresenter<>(getContext());
    }

    /**
     * Push configuration, rebuilt from scratch by initFbl on each owner tap and then filled by
     * initModel and getPushConfig.
     */
    private AlivcLivePushConfig mAlivcLivePushConfig;

    /**
     * Creates a fresh config, picks pause and poor-network images from the new config's default
     * orientation, and stores default target and minimum bitrate hints for 540P, chosen by the
     * config's default quality mode.
     */
    private void initFbl() {
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation() ||
                mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network_land.png");
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push_land.png");
        } else {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }
        // Clears any screen-capture permission result held by the SDK's static setter before a
        // camera push is set up.
        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);
        // Fixes the resolution that initModel's bitrate chain and getPushConfig both read.
        mDefinition = AlivcResolutionEnum.RESOLUTION_540P;
        // This branch reads the quality mode of a freshly created config, before initModel
        // overrides it to resolution-first.
        if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_RESOLUTION_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_FLUENCY_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else {
            SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        }
    }

    /**
     * Values passed to LivePushActivity2 at launch. mAuthTimeStr and mPrivacyKeyStr are reset to
     * empty by getPushConfig, and mPushUrl is set by get_url.
     */
    private AlivcResolutionEnum mDefinition = AlivcResolutionEnum.RESOLUTION_540P;
    private boolean mAsyncValue = true;
    private String mAuthTimeStr = "";
    private String mPrivacyKeyStr = "";
    private String mPushUrl;
    private boolean mAudioOnlyPush = false;
    private boolean mVideoOnlyPush = false;
    private boolean mMixStream = false;
    private boolean isFlash = false;
    /**
     * Overwritten in initModel with the back camera's id before any launch.
     */
    private int mCameraId = 1;
    /**
     * Filled by addWaterMarkInfo; each call appends three entries to this same list.
     */
    private ArrayList<WaterMarkInfo> waterMarkInfos = new ArrayList<>();
    /**
     * Selects whether initModel starts or stops LogcatHelper. With its initial false, the stop
     * branch runs.
     */
    private boolean isFlag = false;
    /**
     * Passed to LivePushActivity2 so the push screen matches the preview orientation set in
     * initModel.
     */
    private AlivcPreviewOrientationEnum mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;

    /**
     * Overwrites most settings on the config from initFbl: resolution-first quality, frame rates,
     * audio, landscape preview, retries, back camera, encoders and beauty values. Several of them
     * are also stored through SharedPreferenceUtils. It must run after initFbl, because every step
     * past the first block uses mAlivcLivePushConfig directly.
     */
    private void initModel() {
        if (mAlivcLivePushConfig != null) {
            // Forcing resolution-first makes the branches below pick the RESOLUTION_FIRST bitrate
            // constants.
            mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
            if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_180P)) {
                SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_240P)) {
                SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_360P)) {
                SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_480P)) {
                SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            }  else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_540P)) {
                // The branch taken in practice: initFbl set mDefinition to 540P, so the 540P
                // resolution-first hints are stored, replacing what initFbl stored if its default
                // quality mode differed.
                SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            }  else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_720P)) {
                SharedPreferenceUtils.setHintTargetBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            }
        }
        // Passing false sets 25 fps, copies the watermark assets and builds the watermark list.
        turnOnBitRateFps(false);
        //推流fps设置
        mAlivcLivePushConfig.setMinFps(AlivcFpsEnum.FPS_8);
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);

        //音频
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000);
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);
        //预览方向
        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
        mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;
        // These reset any existing images to the portrait files. The orientation checks below then
        // switch them to the landscape files, because the orientation is now landscape.
        if (mAlivcLivePushConfig.getPausePushImage() != null && !mAlivcLivePushConfig.getPausePushImage().equals("")) {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }
        if (mAlivcLivePushConfig.getNetworkPoorPushImage() != null && !mAlivcLivePushConfig.getNetworkPoorPushImage().equals("")) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
        }
        //设置GOP
        mAlivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);
        //视频显示模式
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
        SharedPreferenceUtils.setDisplayFit(getActivity().getApplicationContext(), AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT.getPreviewDisplayMode());
        // Retry settings: 5 attempts, 1000 between them. getPushConfig sets the same pair again.
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        mAlivcLivePushConfig.setConnectRetryCount(5);
        //后置摄像头
        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        // Keeps mCameraId consistent with the camera type just set, since the launch call passes
        // the id separately.
        mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();

        //恢复开关
        mAudioOnlyPush = false;
        mAlivcLivePushConfig.setAudioOnly(mAudioOnlyPush);
        mAlivcLivePushConfig.setAutoFocus(true);

        SharedPreferenceUtils.setAutofocus(getActivity().getApplicationContext(),true);
        mAlivcLivePushConfig.setBeautyOn(true);
        SharedPreferenceUtils.setBeautyOn(getActivity().getApplicationContext(), true);
        mAlivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);
        mAlivcLivePushConfig.setFlash(false);
        isFlash = false;
        // LogcatHelper is started or stopped on every owner tap, following isFlag.
        if (isFlag) {
            LogcatHelper.getInstance(getActivity().getApplicationContext()).start();
        } else {
            LogcatHelper.getInstance(getActivity().getApplicationContext()).stop();
        }
        mAlivcLivePushConfig.setVideoOnly(mVideoOnlyPush);

        // Video uses hardware encoding (set above) while audio uses software encoding.
        mAlivcLivePushConfig.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);
        mAlivcLivePushConfig.setEnableAutoResolution(true);

        // Auto resolution is switched on and then off, so it ends disabled.
        mAlivcLivePushConfig.setEnableAutoResolution(false);

        //外部主流配置
        mAlivcLivePushConfig.setExternMainStream(false, AlivcImageFormat.IMAGE_FORMAT_YUVNV12,
                AlivcSoundFormat.SOUND_FORMAT_S16);
        //声道数
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_ONE);
        //采样率
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100);


        // Orientation is landscape home-left at this point, so both checks pick the "_land"
        // images.
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation() ||
                mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push_land.png");
        } else {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation() ||
                mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network_land.png");
        } else {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
        }
        // Professional beauty level. Each value is also saved through SharedPreferenceUtils,
        // keeping the stored settings equal to the config.
        mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        mAlivcLivePushConfig.setBeautyCheekPink(15);
        SharedPreferenceUtils.setCheekPink(getActivity().getApplicationContext(), 15);
        mAlivcLivePushConfig.setBeautyWhite(70);
        SharedPreferenceUtils.setWhiteValue(getActivity().getApplicationContext(), 70);
        mAlivcLivePushConfig.setBeautyBuffing(40);
        SharedPreferenceUtils.setBuffing(getActivity().getApplicationContext(), 40);
        mAlivcLivePushConfig.setBeautyRuddy(40);
        SharedPreferenceUtils.setRuddy(getActivity().getApplicationContext(), 40);
        mAlivcLivePushConfig.setBeautyThinFace(40);
        SharedPreferenceUtils.setSlimFace(getActivity().getApplicationContext(), 40);
        mAlivcLivePushConfig.setBeautyShortenFace(50);
        SharedPreferenceUtils.setShortenFace(getActivity().getApplicationContext(), 50);
        mAlivcLivePushConfig.setBeautyBigEye(30);
        SharedPreferenceUtils.setBigEye(getActivity().getApplicationContext(), 30);
    }

    /**
     * previewMirror false sets 25 fps. Either way it copies the watermark assets and then adds the
     * watermark entries.
     */
    private void turnOnBitRateFps(boolean previewMirror) {
        // initModel also sets FPS_25 right after this call, so the frame rate is 25 in any case.
        if (!previewMirror) {
            mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        }
        //把水印拷到相应的文件夹
        Common.copyAsset(getActivity());
        Common.copyAll(getActivity());
        //设置水印
        addWaterMarkInfo();
    }

    /**
     * Builds three entries that share one image path. The first is offset by 0.2 in Y, the third
     * by 0.4, and the second keeps the default.
     */
    private void addWaterMarkInfo() {
        WaterMarkInfo waterMarkInfo1 = new WaterMarkInfo();
        waterMarkInfo1.mWaterMarkPath = Common.waterMark;

        WaterMarkInfo waterMarkInfo2 = new WaterMarkInfo();
        waterMarkInfo2.mWaterMarkPath = Common.waterMark;
        // The offset is added to waterMarkInfo1, not waterMarkInfo2, so the second entry keeps its
        // default Y.
        waterMarkInfo1.mWaterMarkCoordY = (float) (waterMarkInfo1.mWaterMarkCoordY + 0.2);

        WaterMarkInfo waterMarkInfo3 = new WaterMarkInfo();
        waterMarkInfo3.mWaterMarkPath = Common.waterMark;
        waterMarkInfo3.mWaterMarkCoordY = (float) (waterMarkInfo3.mWaterMarkCoordY + 0.4);

        // Appends to the shared list without clearing it first.
        waterMarkInfos.add(waterMarkInfo1);
        waterMarkInfos.add(waterMarkInfo2);
        waterMarkInfos.add(waterMarkInfo3);
    }


    /**
     * Builds the signed RTMP push address for one livingId and keeps it in mPushUrl as well as
     * returning it.
     */
    private String get_url(String sourceId) {
        // The DateUtils difference between the epoch string and now, divided by 1000, becomes the
        // time part of the key. Both strings are formatted with the device's default time zone.
        long current_time = DateUtils.timeDifference("1970-1-1 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))) / 1000;
        // The key has the form time-0-0-hash, where the hash is the MD5 of the stream path, the
        // same time and the fixed suffix, all joined by dashes.
        String auth_key2 = current_time + "-0-0-" + MD5Tool.md5("/streamapp/" + sourceId + "-" + current_time + "-0-0-YOUR_PUSH_AUTH_KEY");
        // The key travels as the auth_key query parameter on the stream path under /streamapp/.
        mPushUrl = "rtmp://mlive.example/streamapp/" + sourceId + "?auth_key=" + auth_key2;
        // 日志中不输出鉴权参数
        Log.i("tags", "rtmp://mlive.example/streamapp/" + sourceId);
        return mPushUrl;
    }

    /**
     * Completes the config from initModel: resolution from mDefinition, 540P resolution-first
     * initial, minimum and target bitrates, and 64 kbps audio. It returns the same field object
     * passed on to LivePushActivity2.
     */
    private AlivcLivePushConfig getPushConfig() {
        // The bitrates below always use the 540P constants, which match mDefinition as initFbl
        // sets it.
        mAlivcLivePushConfig.setResolution(mDefinition);
        mAlivcLivePushConfig.setInitialVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate());
        // 64 * 1000 = 64000, the audio bitrate in bits per second.
        mAlivcLivePushConfig.setAudioBitRate(Integer.valueOf(64) * 1000);
        mAlivcLivePushConfig.setMinVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        // The chosen minimum and target bitrates are also stored, next to the hints initFbl and
        // initModel saved.
        SharedPreferenceUtils.setMinBit(this.getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        mAlivcLivePushConfig.setTargetVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        SharedPreferenceUtils.setTargetBit(this.getActivity().getApplicationContext(),AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());

        mAlivcLivePushConfig.setConnectRetryCount(5);
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        // Both are cleared so the push screen is launched with empty values for these two
        // parameters.
        mAuthTimeStr = "";
        mPrivacyKeyStr = "";
        return mAlivcLivePushConfig;
    }
}
