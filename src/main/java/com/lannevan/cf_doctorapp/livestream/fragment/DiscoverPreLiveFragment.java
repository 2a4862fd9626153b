/*
 * Shows the signed-in user's live sessions in a two-column staggered grid and opens a different
 * screen depending on the tapped item. initData reads the stored user id and asks the presenter
 * for page 1, six records per page. The presenter answers through setData, which fills the shared
 * videoList, switches between the list and the empty layout, and reports to the recycler whether
 * more pages may exist. A pull-to-refresh resets paging to page 1. A load-more footer fetches the
 * next page. For a streamable item, the click handler must run initFbl, initModel, getPushConfig
 * and get_url in that order to assemble an AlivcLivePushConfig and a signed push URL before
 * LivePushActivity2 starts.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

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
import com.superrtc.ContextUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.live.Common;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.live.LogcatHelper;
import com.lannevan.cf_doctorapp.live.SharedPreferenceUtils;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.activity.LiveStreamMainActivity;
import com.lannevan.cf_doctorapp.livestream.adapter.VideoListAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.MyVideoBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.DefineLoadingMoreView;
import com.lannevan.cf_doctorapp.livestream.utils.WrapContentableSwipeRefreshLayout;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseFragment;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.MD5Tool;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Serves as both the view bound to a LiveStreamPresenter and the LiveStreamView callback target.
 * Every presenter result therefore comes back into this same instance.
 */
public class DiscoverPreLiveFragment extends BaseFragment<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    /**
     * Backing list shared by reference with the adapter, which is built on this same list in
     * initView. It is cleared only when a page-1 result arrives in setData.
     */
    private List<RecommendLivingBean.DataDTO> videoList = new ArrayList<>();
    private VideoListAdapter adapter;

    @BindView(R.id.refresh_layout)
    WrapContentableSwipeRefreshLayout refreshLayout;

    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.empty_root_layout)
    ConstraintLayout emptyRootLayout;

    private String userId;
    /**
     * One-based page number sent to queryMyLiveList. The refresh listener resets it to 1, and the
     * load-more listener raises it by one before each request.
     */
    private int page = 1;
    /**
     * Set once the load-more footer and listener are installed, so that later page-1 results, such
     * as from a refresh, do not add a second footer.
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
    public void showErrorMess(String mess) {
        toast(mess);
    }

    /**
     * Only results whose type matches QUERY_MY_LIVE_LIST.ordinal() are handled, and any other type
     * is ignored. Any exception is swallowed, including a ClassCastException when data is not a
     * MyVideoBean.DataDTO. In that case the list and the refresh spinner are left as they were.
     */
    @Override
    public void setData(Object data, int type) {

        try {
            if (type == LiveStreamInterfaceType.QUERY_MY_LIVE_LIST.ordinal()) {
                // The spinner is stopped before the data is inspected, so a refresh always ends
                // visually even when records is null.
                refreshLayout.setRefreshing(false);

                MyVideoBean.DataDTO bean = (MyVideoBean.DataDTO) data;
                // A page-1 result replaces the list and later pages append to it. For example,
                // after a refresh, page 1 with 6 records leaves 6 items, and page 2 with 3 records
                // makes 9.
                if (page == 1) videoList.clear();

                if (page == 1) {
                    // The footer is installed only on the first page-1 result that has at least
                    // one record. An initially empty result leaves load-more off until a later
                    // refresh returns data.
                    if (!flag && bean.getRecords() != null && bean.getRecords().size() > 0) {
                        DefineLoadingMoreView moreView = new DefineLoadingMoreView(getContext());
                        recyclerView.setLoadMoreView(moreView);
                        recyclerView.addFooterView(moreView);
                        // Each load-more request uses the page number advanced here. When its
                        // result arrives with page greater than 1, it is appended rather than
                        // replacing the list.
                        recyclerView.setLoadMoreListener(() -> {
                            page++;
                            presenter.queryMyLiveList(Long.parseLong(userId), 1, 0, page, 6);
                        });
                        flag = true;
                    }
                }

                if (bean.getRecords() != null) {
                    videoList.addAll(bean.getRecords());
                    // The adapter is handed the same list object it already holds, so this call
                    // only forces it to redraw the appended rows.
                    adapter.setNewData(videoList);

                    // The grid is shown when the accumulated list has any items, otherwise the
                    // empty layout is shown. A later page with zero records keeps the grid if
                    // earlier pages filled it.
                    if (videoList.size() == 0) {
                        coordinatorLayout.setVisibility(View.GONE);
                        emptyRootLayout.setVisibility(View.VISIBLE);
                    } else {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        emptyRootLayout.setVisibility(View.GONE);
                    }
                    // The page size is 6. Only a full page of exactly 6 records passes true as the
                    // second argument, signalling that another page may follow. For example, 6
                    // records give (false, true), 4 records give (false, false), and 0 records on
                    // page 1 give (true, false).
                    if (bean.getRecords().size() > 0 && bean.getRecords().size() < 6) {
                        recyclerView.loadMoreFinish(videoList.size() == 0, false);
                    } else if (bean.getRecords().size() == 6) {
                        recyclerView.loadMoreFinish(videoList.size() == 0, true);
                    } else if (bean.getRecords().size() == 0) {
                        recyclerView.loadMoreFinish(videoList.size() == 0, false);
                    }

                } else {
                    // A null records field is treated like an empty page, so load-more is closed
                    // with hasMore false.
                    recyclerView.loadMoreFinish(videoList.size() == 0, false);
                }

            }
        } catch (Exception e) {

        }

    }

    @Override
    public int setViewId() {
        return R.layout.fragment_discover_pre_live;
    }

    /**
     * The presenter receives the fragment's current context when it is created.
     */
    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(getContext());
    }

    @Override
    public void initView(View rootView) {
        // The bindings must happen first, since every following line dereferences the bound
        // recyclerView or refreshLayout.
        ButterKnife.bind(this, rootView);

        adapter = new VideoListAdapter(videoList);
        // Two columns with vertical scrolling. Items of different heights are packed into
        // whichever column is shorter.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter.bindToRecyclerView(recyclerView);

        // A refresh only resets page and issues the request, and setData clears the list when page
        // 1 comes back. Long.parseLong here sits outside any try block, so a non-numeric userId
        // would throw in the listener.
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            presenter.queryMyLiveList(Long.parseLong(userId), 1, 0, page, 6);
        });

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The type and status of the tapped item choose the target. Type 3 opens
            // LiveStreamMainActivity with livingId as "sourceId". Type 1 with status 0 or 1 starts
            // a push. Type 1 with any other status opens VideoSpeechActivity with livingId as
            // "id". Any other type does nothing.
            if (videoList.get(position).type == 3) {
                Intent intent = new Intent(getActivity(), LiveStreamMainActivity.class);
                intent.putExtra("sourceId", videoList.get(position).livingId);
                startActivity(intent);
            } else if (videoList.get(position).type == 1) {
                if (videoList.get(position).status == 0 || videoList.get(position).status == 1) {
                    // initFbl must run before initModel, because initModel and turnOnBitRateFps
                    // call methods on mAlivcLivePushConfig without a further null check, and
                    // initFbl is where it is created.
                    initFbl();
                    initModel();
                    // getPushConfig returns the same instance that initFbl created. That instance
                    // is the mAlivcLivePushConfig passed on next, now carrying the resolution and
                    // bitrates that getPushConfig applies.
                    if (getPushConfig() != null) {
                        LivePushActivity2.startActivity(getActivity(), mAlivcLivePushConfig, get_url(videoList.get(position).livingId),
                                mAsyncValue, mAudioOnlyPush, mVideoOnlyPush, mOrientationEnum,
                                mCameraId, isFlash, mAuthTimeStr, mPrivacyKeyStr,
                                mMixStream, mAlivcLivePushConfig.isExternMainStream(), videoList.get(position).livingId);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), VideoSpeechActivity.class);
                    intent.putExtra("id", videoList.get(position).livingId);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void destoryResouce() {

    }

    @Override
    public void initData() {
        try {
            // Reads the stored "user_Id" with "0" as the fallback value and casts it to String. A
            // value of another type, or a non-numeric string reaching parseLong, throws into the
            // empty catch, and no request is made.
            userId = (String) SaveUtils.get(getContext(), "user_Id", "0");
            if (!StringUtils.isNullOrEmpty(userId)) {
                // The first request uses the field's initial page 1, with a page size of 6 that
                // must match the checks in setData.
                presenter.queryMyLiveList(Long.parseLong(userId), 1, 0, page, 6);
            }

        } catch (Exception e) {

        }
    }


    /**
     * Camera id handed to LivePushActivity2. It starts at 1 and is overwritten by initModel with
     * the back camera's id.
     */
    private int mCameraId = 1;

    private boolean mAudioOnlyPush = false;
    private boolean mAsyncValue = true;
    private boolean isFlash = false;
    /**
     * Chooses whether initModel starts or stops LogcatHelper. Nothing in this class assigns it
     * after its declaration, so the stop branch is the one taken.
     */
    private boolean isFlag = false;
    private boolean mVideoOnlyPush = false;
    private boolean mMixStream = false;
    /**
     * Filled by addWaterMarkInfo with three entries per call. This class never clears it, so each
     * push launch appends three more.
     */
    private ArrayList<WaterMarkInfo> waterMarkInfos = new ArrayList<>();
    private AlivcLivePushConfig mAlivcLivePushConfig;
    private AlivcPreviewOrientationEnum mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    /**
     * Resolution used for the hint bitrates in initModel and for setResolution in getPushConfig.
     * initFbl resets it to 540P before each use.
     */
    private AlivcResolutionEnum mDefinition = AlivcResolutionEnum.RESOLUTION_540P;
    /**
     * Passed to LivePushActivity2 as they stand, and getPushConfig resets both to empty strings
     * before every launch.
     */
    private String mAuthTimeStr = "";
    private String mPrivacyKeyStr = "";

    /**
     * Creates a fresh push config on each click, so settings from an earlier launch are not
     * carried over. The pause and poor-network images are chosen from the orientation that a new
     * config reports by default, and the 540P hint bitrates are stored for whichever quality mode
     * the new config reports.
     */
    private void initFbl() {
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation() || mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network_land.png");
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push_land.png");
        } else {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }
        // Static setter on the config class. It clears any stored media-projection result before
        // this launch.
        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);

        // Because the quality mode is chosen on the fresh config, the hints written below are
        // provisional. initModel forces resolution-first afterwards and stores the 540P
        // resolution-first pair again.
        mDefinition = AlivcResolutionEnum.RESOLUTION_540P;
        if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_RESOLUTION_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_FLUENCY_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        }
    }

    /**
     * Overwrites most of what initFbl set with the fixed settings for this screen. It persists
     * several of them through SharedPreferenceUtils so that other screens can read the same
     * values. Some settings are assigned twice, and the later assignment is the one that remains
     * on the config.
     */
    private void initModel() {

        if (mAlivcLivePushConfig != null) {
            mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
            // Picks the resolution-first hint pair matching mDefinition. Since initFbl has just
            // set it to 540P, the 540P branch is the one taken here.
            if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_180P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_240P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_360P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_480P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_540P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_720P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            }
        }

        // Passing false pins fps to 25. It also copies assets and adds watermark entries before
        // the remaining settings are applied.
        turnOnBitRateFps(false);

        mAlivcLivePushConfig.setMinFps(AlivcFpsEnum.FPS_8);
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        // These audio values are provisional. Later in this method the sample rate becomes 44100
        // and the channel count becomes one.
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000);
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);

        // The config and the orientation field passed to LivePushActivity2 are both set to
        // landscape home-left, so the two agree.
        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
        mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;

        // Non-empty image paths are switched to the portrait file names here. The orientation
        // checks further down then assign the images again according to the orientation the config
        // reports.
        if (mAlivcLivePushConfig.getPausePushImage() != null && !mAlivcLivePushConfig.getPausePushImage().equals("")) {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        }
        if (mAlivcLivePushConfig.getNetworkPoorPushImage() != null && !mAlivcLivePushConfig.getNetworkPoorPushImage().equals("")) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
        }


        mAlivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);

        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
        SharedPreferenceUtils.setDisplayFit(ContextUtils.getApplicationContext(), AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT.getPreviewDisplayMode());


        // Connection retry settings of 5 attempts at an interval of 1000. getPushConfig sets the
        // same two values again.
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        mAlivcLivePushConfig.setConnectRetryCount(5);

        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        // Keeps the id passed to LivePushActivity2 in step with the camera type set on the config.
        mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();

        mAudioOnlyPush = false;
        mAlivcLivePushConfig.setAudioOnly(mAudioOnlyPush);

        mAlivcLivePushConfig.setAutoFocus(true);
        SharedPreferenceUtils.setAutofocus(ContextUtils.getApplicationContext(), true);


        mAlivcLivePushConfig.setBeautyOn(true);
        SharedPreferenceUtils.setBeautyOn(ContextUtils.getApplicationContext(), true);

        // Video uses the hardware encoder, while audio is set to the software encoder below.
        mAlivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);

        mAlivcLivePushConfig.setFlash(false);
        isFlash = false;


        if (isFlag) {
            LogcatHelper.getInstance(ContextUtils.getApplicationContext()).start();
        } else {
            LogcatHelper.getInstance(ContextUtils.getApplicationContext()).stop();
        }

        mAlivcLivePushConfig.setVideoOnly(mVideoOnlyPush);
        mAlivcLivePushConfig.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);
        // The second call leaves automatic resolution disabled on the config.
        mAlivcLivePushConfig.setEnableAutoResolution(true);
        mAlivcLivePushConfig.setEnableAutoResolution(false);
        // Passing false to setExternMainStream turns the external main stream off.
        // mAlivcLivePushConfig.isExternMainStream() is later read from the config and passed to
        // LivePushActivity2.
        mAlivcLivePushConfig.setExternMainStream(false, AlivcImageFormat.IMAGE_FORMAT_YUVNV12, AlivcSoundFormat.SOUND_FORMAT_S16);
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_ONE);
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100);
        // Any orientation other than the two landscape values gets the portrait pause image. With
        // the landscape home-left orientation set above, the _land image is the one chosen.
        if (mAlivcLivePushConfig.getPreviewOrientation() != AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation() && mAlivcLivePushConfig.getPreviewOrientation() != AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push.png");
        } else {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/background_push_land.png");
        }

        if (mAlivcLivePushConfig.getPreviewOrientation() != AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation() && mAlivcLivePushConfig.getPreviewOrientation() != AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network.png");
        } else {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/poor_network_land.png");
        }


        // Each beauty level set on the config is also written to SharedPreferenceUtils with the
        // same number, so that the stored values match what the pusher starts with.
        mAlivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        mAlivcLivePushConfig.setBeautyCheekPink(15);
        SharedPreferenceUtils.setCheekPink(ContextUtils.getApplicationContext(), 15);
        mAlivcLivePushConfig.setBeautyWhite(70);
        SharedPreferenceUtils.setWhiteValue(ContextUtils.getApplicationContext(), 70);
        mAlivcLivePushConfig.setBeautyBuffing(40);
        SharedPreferenceUtils.setBuffing(ContextUtils.getApplicationContext(), 40);
        mAlivcLivePushConfig.setBeautyRuddy(40);
        SharedPreferenceUtils.setRuddy(ContextUtils.getApplicationContext(), 40);
        mAlivcLivePushConfig.setBeautyThinFace(40);
        SharedPreferenceUtils.setSlimFace(ContextUtils.getApplicationContext(), 40);
        mAlivcLivePushConfig.setBeautyShortenFace(50);
        SharedPreferenceUtils.setShortenFace(ContextUtils.getApplicationContext(), 50);
        mAlivcLivePushConfig.setBeautyBigEye(30);
        SharedPreferenceUtils.setBigEye(ContextUtils.getApplicationContext(), 30);

    }

    /**
     * The flag only decides whether fps is pinned to 25. The asset copies and the watermark list
     * are updated on every call regardless of the flag.
     */
    private void turnOnBitRateFps(boolean isOpenBitFps) {
        if (!isOpenBitFps) {
            mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        }
        // Common.waterMark is read by addWaterMarkInfo right after these copies, so they run
        // first.
        Common.copyAsset(getActivity());
        Common.copyAll(getActivity());
        addWaterMarkInfo();
    }

    /**
     * Builds three watermark entries that share the same image path. The first entry's Y
     * coordinate is raised by 0.2 and the third entry's by 0.4. The second entry keeps the default
     * coordinates of a new WaterMarkInfo.
     */
    private void addWaterMarkInfo() {
        WaterMarkInfo waterMarkInfo1 = new WaterMarkInfo();
        waterMarkInfo1.mWaterMarkPath = Common.waterMark;

        WaterMarkInfo waterMarkInfo2 = new WaterMarkInfo();
        waterMarkInfo2.mWaterMarkPath = Common.waterMark;
        waterMarkInfo1.mWaterMarkCoordY += 0.2;

        WaterMarkInfo waterMarkInfo3 = new WaterMarkInfo();
        waterMarkInfo3.mWaterMarkPath = Common.waterMark;
        waterMarkInfo3.mWaterMarkCoordY += 0.4;
        waterMarkInfos.add(waterMarkInfo1);
        waterMarkInfos.add(waterMarkInfo2);
        waterMarkInfos.add(waterMarkInfo3);
    }


    private String mPushUrl;

    // Builds the signed RTMP push URL: auth_key = timestamp-0-0-md5(path-timestamp-0-0-key)
    private String get_url(String id) {
        // The current time is formatted and passed to DateUtils.timeDifference together with an
        // epoch string. The result is divided by 1000 with integer truncation, and that one value
        // feeds both the hashed key and the plain prefix of auth_key.
        String newTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        long time = DateUtils.timeDifference("1970-1-1 00:00:00", newTime) / 1000;
        // The hashed input is the stream path, the same time value, the fixed "-0-0-" fields and
        // the appended constant. The string sent out is the time, "-0-0-" and the MD5 of that
        // input. For example, with time 1000 and id "42", the hashed input begins
        // "/liveapp/42-1000-0-0-" and auth_key begins "1000-0-0-".
        String key = "/liveapp/" + id + "-" + time + "-0-0-" + "YOUR_AUTH_KEY";
        String str = time + "-0-0-" + MD5Tool.md5(key);
        // The result is stored in mPushUrl as well as returned, and the same id appears in both
        // the path and the hashed key.
        mPushUrl = "rtmp://mlive.example/liveapp/" + id + "?auth_key=" + str;
        return mPushUrl;
    }

    /**
     * Applies the resolution from mDefinition, while the initial, minimum and target video
     * bitrates always come from the 540P resolution-first constants. The audio bitrate is set to
     * 64 * 1000 = 64000. The minimum and target bitrates are also saved through
     * SharedPreferenceUtils.
     */
    private AlivcLivePushConfig getPushConfig() {


        mAlivcLivePushConfig.setResolution(mDefinition);

        mAlivcLivePushConfig.setInitialVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate());

        mAlivcLivePushConfig.setAudioBitRate(64 * 1000);
        mAlivcLivePushConfig.setMinVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        SharedPreferenceUtils.setMinBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        mAlivcLivePushConfig.setTargetVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        SharedPreferenceUtils.setTargetBit(ContextUtils.getApplicationContext(), AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());

        mAlivcLivePushConfig.setConnectRetryCount(5);
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        // Both strings are reset just before the launch, so LivePushActivity2 receives them empty
        // on every launch from this fragment.
        mAuthTimeStr = "";
        mPrivacyKeyStr = "";
        return mAlivcLivePushConfig;
    }

}
