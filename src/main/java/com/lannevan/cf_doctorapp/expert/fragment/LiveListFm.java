/*
 * Shows a paged list of entries fetched through LiveListP in two tabs and, when an entry in the
 * first tab is tapped, starts a camera push with a preset stream configuration and a signed push
 * address. initData wires up the list, the pull-to-refresh and load-more handlers, the delete
 * dialog and the EventBus subscription. It then builds the one shared AlivcLivePushConfig through
 * initView, initFbl and initModel. Each load passes page, size and status to LiveListP; results
 * come back through setListSuccess or addListSuccess, which append to data, and failures come back
 * through setGetFailure. A long press stores a position in ids, the confirm button asks
 * DelArticleP to delete that entry, and dellivesuccess removes the row.
 */
package com.lannevan.cf_doctorapp.expert.fragment;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.live.pusher.AlivcAudioAACProfileEnum;
import com.alivc.live.pusher.AlivcAudioChannelEnum;
import com.alivc.live.pusher.AlivcAudioSampleRateEnum;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcEncodeModeEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcImageFormat;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_180P_RESOLUTION_FIRST;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_240P_RESOLUTION_FIRST;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_360P_RESOLUTION_FIRST;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_480P_RESOLUTION_FIRST;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_540P;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_540P_FLUENCY_FIRST;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST;
import com.alivc.live.pusher.AlivcLivePushConstants.BITRATE_720P_RESOLUTION_FIRST;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.AlivcSoundFormat;
import com.alivc.live.pusher.AlivcVideoEncodeGopEnum;
import com.alivc.live.pusher.WaterMarkInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.superrtc.ContextUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseFragment;
import com.lannevan.cf_doctorapp.expert.adapter.LiveListAdapter;
import com.lannevan.cf_doctorapp.expert.bean.ArticleListsBean;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.live.Common;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.live.LogcatHelper;
import com.lannevan.cf_doctorapp.live.SharedPreferenceUtils;
import com.lannevan.cf_doctorapp.p.classroom.ArticleListP;
import com.lannevan.cf_doctorapp.p.classroom.DelArticleP;
import com.lannevan.cf_doctorapp.p.classroom.LiveListP;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.MD5Tool;
import com.lannevan.cf_doctorapp.utils.RefreshUtils;
import com.lannevan.cf_doctorapp.widget.AlertView;
import com.lannevan.cf_doctorapp.widget.OnDismissListener;
import com.lannevan.cf_doctorapp.widget.OnItemClickListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback target for three presenters and for the delete dialog, so their results
 * arrive here on the methods named in each Face interface.
 */
public class LiveListFm extends BaseFragment implements LiveListP.Face, ArticleListP.Face, DelArticleP.Face, OnDismissListener ,OnItemClickListener{
    @BindView(R.id.rv_msglist)
    RecyclerView rv_msglist;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    @BindView(R.id.tv_wks)
    TextView tv_wks;

    @BindView(R.id.tv_yjs)
    TextView tv_yjs;
    /**
     * The 1-based page of the next request; every full reload resets it to 1, load-more increments
     * it, and a failed request steps it back.
     */
    private int page = 1;

    /**
     * Requested page length; addListSuccess compares against the literal 10 rather than this
     * field, so the two must change together.
     */
    private int size = 10;
    /**
     * Tab filter sent with each request and used on tap: "0" for the tv_wks tab, "2" for the
     * tv_yjs tab.
     */
    private String status = "0";

    /**
     * Comma-joined ids of the selected entries, rebuilt by getLiveid and emptied by
     * setisChooseSelect.
     */
    private String liveid="";

    LiveListP liveListP;

    LiveListAdapter<ArticleListsBean> liveListAdapter;

    private DelArticleP delArticleP;

    /**
     * Adapter position of the last long-pressed row, read later as an index into data by
     * onItemClick and dellivesuccess.
     */
    private int ids;
    /**
     * Accumulates every page loaded since the last reset; callers clear it before a page-1 request
     * so setListSuccess can simply append.
     */
    private ArrayList<ArticleListsBean> data =new ArrayList<>();
    private ClipboardManager cm = null;
    private AlertView mAlertView;

    @Override
    protected int getLayoutId() {
        return R.layout.ui_livelist_view;
    }


    /**
     * Runs before onResume, which depends on liveListAdapter and liveListP being created here.
     */
    @Override
    protected void initData() {
        super.initData();
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        delArticleP = new DelArticleP(LiveListFm.this, getActivity());
        // The others array holds a single confirm label, so the dialog reports it as position 0 in
        // onItemClick.
        mAlertView = new AlertView("提示", "确定删除？", "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        initAdapter();
        // The listeners below are set after RefreshUtils.initRefresh so that this fragment's
        // handlers are the ones attached.
        RefreshUtils.initRefresh(getActivity(), refreshlayout, new int[]{R.color.white, R.color.color99});
        liveListP = new LiveListP(this, getActivity());
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1, clearing the old rows first so the response is
                // not appended after them.
                page = 1;
                data.clear();
                liveListAdapter.notifyDataSetChanged();
                liveListP.getlivelist(getActivity(), page, size, "1",status);
            }
        });
        refreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The increment happens before the request; if it fails, setGetFailure rolls it
                // back so the next load-more asks for the same page again.
                page++;
                liveListP.getlivelist(getActivity(), page, size, "1",status);
            }
        });

        // A fresh config's default orientation picks the image pair here; initView later sets a
        // landscape orientation and chooses the image paths again.
        mAlivcLivePushConfig = new AlivcLivePushConfig();
        if ( mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()
                || mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()){
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/poor_network_land.png");

            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/background_push_land.png");

        }else{
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/poor_network.png");

            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/background_push.png");
        }

        // Passing null clears any screen-capture permission result held in this static slot before
        // a camera push is set up.
        AlivcLivePushConfig.setMediaProjectionPermissionResultData(null);

        // initView must run after the config is created above, because every step in it writes to
        // mAlivcLivePushConfig.
        initView();

        // Copies the bundled resources to storage before addWaterMarkInfo uses Common.waterMark as
        // the watermark file path.
        Common.copyAsset(getActivity());
        Common.copyAll(getActivity());
        addWaterMarkInfo();
    }


    /**
     * The order of the steps matters: fps and bitrate hints are set first, the orientation set at
     * 182 decides the image branches at 225 and 234, and where a setter is called twice the later
     * value is the one that stays.
     */
    private void initView() {

        turnOnBitRateFps(false);
        initFbl();
        initModel();

        // With minimum fps at 8 and the target at 25, the push can drop its frame rate down to 8
        // under load.
        mAlivcLivePushConfig.setMinFps(AlivcFpsEnum.FPS_8);
        mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000);
        mAlivcLivePushConfig.setAudioProfile(AlivcAudioAACProfileEnum.AAC_LC);
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO);
        mAlivcLivePushConfig.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
        mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT;

        // Both guards only replace a path that is already set, returning it to the portrait image;
        // the orientation checks further down then choose the final path.
        if (mAlivcLivePushConfig.getPausePushImage() != null && !mAlivcLivePushConfig.getPausePushImage().equals("")) {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/background_push.png");
        }

        if (mAlivcLivePushConfig.getNetworkPoorPushImage() != null && !mAlivcLivePushConfig.getNetworkPoorPushImage().equals("")) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/poor_network.png");
        }
        mAlivcLivePushConfig.setVideoEncodeGop(AlivcVideoEncodeGopEnum.GOP_TWO);
        mAlivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT);
        // Display mode, autofocus, beauty and each beauty level are written both to the config and
        // to shared preferences so the two hold the same value.
        SharedPreferenceUtils.setDisplayFit(ContextUtils.getApplicationContext(), AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT.getPreviewDisplayMode());
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        mAlivcLivePushConfig.setConnectRetryCount(5);
        mAlivcLivePushConfig.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        // Overwrites the field's initial 1 with the back camera's id, matching the camera type set
        // on the line above.
        mCameraId = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId();
        mAudioOnlyPush = false;
        mAlivcLivePushConfig.setAudioOnly(mAudioOnlyPush);
        mAlivcLivePushConfig.setAutoFocus(true);
        SharedPreferenceUtils.setAutofocus(ContextUtils.getApplicationContext(), true);
        mAlivcLivePushConfig.setBeautyOn(true);
        SharedPreferenceUtils.setBeautyOn(ContextUtils.getApplicationContext(), true);
        mAlivcLivePushConfig.setVideoEncodeMode(AlivcEncodeModeEnum.Encode_MODE_HARD);
        mAlivcLivePushConfig.setFlash(false);
        isFlash = false;
        //log信息保存到本地
        final boolean isSave = isFlag;
        if (isSave) {
            LogcatHelper.getInstance(ContextUtils.getApplicationContext()).start();
        } else {
            LogcatHelper.getInstance(ContextUtils.getApplicationContext()).stop();
        }
        mAlivcLivePushConfig.setVideoOnly(mVideoOnlyPush);
        mAlivcLivePushConfig.setAudioEncodeMode(AlivcEncodeModeEnum.Encode_MODE_SOFT);
        // The second call leaves auto resolution off in the config that is returned.
        mAlivcLivePushConfig.setEnableAutoResolution(true);
        mAlivcLivePushConfig.setEnableAutoResolution(false);
        mAlivcLivePushConfig.setExternMainStream(false, AlivcImageFormat.IMAGE_FORMAT_YUVNV12, AlivcSoundFormat.SOUND_FORMAT_S16);
        // These replace the two-channel, 32000 Hz values set at the start of the method, so the
        // config leaves with mono audio at 44100 Hz.
        mAlivcLivePushConfig.setAudioChannels(AlivcAudioChannelEnum.AUDIO_CHANNEL_ONE);
        mAlivcLivePushConfig.setAudioSamepleRate(AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_44100);

        // The orientation was set to landscape-home-left at 182, so this branch and the next one
        // pick the landscape pause and poor-network images.
        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()
                || mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/background_push_land.png");
        } else {
            mAlivcLivePushConfig.setPausePushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/background_push.png");
        }

        if (mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT.getOrientation()
                || mAlivcLivePushConfig.getPreviewOrientation() == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT.getOrientation()) {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/poor_network_land.png");
        } else {
            mAlivcLivePushConfig.setNetworkPoorPushImage(Environment.getExternalStorageDirectory().getPath() + File.separator
                    + "alivc_resource/poor_network.png");
        }
        // Beauty levels are numbers on the SDK's scale; cheek pink 15 and white 70 are the lowest
        // and highest of the values set here.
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
     * Builds three watermark entries that all use the same image: the first gets 0.2 added to its
     * default Y, the third gets 0.4, and the second keeps the default.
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

    /**
     * Stores the 540P target and minimum bitrate hints that match the config's current quality
     * mode; initModel runs next, fixes the mode to resolution-first and writes these hints again.
     */
    private void initFbl() {
        mDefinition = AlivcResolutionEnum.RESOLUTION_540P;
        if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_RESOLUTION_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else if (mAlivcLivePushConfig.getQualityMode().equals(AlivcQualityModeEnum.QM_FLUENCY_FIRST)) {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_540P_FLUENCY_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        } else {
            SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_540P.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
            SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_540P.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        }
    }


    /**
     * With mDefinition at 540P from initFbl, the 540P resolution-first branch is taken; if
     * mDefinition matches no branch, only the quality mode changes.
     */
    private void initModel() {

        if (mAlivcLivePushConfig != null) {
            mAlivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
            if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_180P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_180P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_240P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_240P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_360P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_360P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_480P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_480P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_540P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            } else if (mDefinition.equals(AlivcResolutionEnum.RESOLUTION_720P)) {
                SharedPreferenceUtils.setHintTargetBit(ContextUtils.getApplicationContext(), BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
                SharedPreferenceUtils.setHintMinBit(ContextUtils.getApplicationContext(), BITRATE_720P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
            }
        }
        turnOnBitRateFps(false);
    }


    /**
     * Only false has an effect, putting fps back to 25; true leaves the current fps as it is.
     */
    private void turnOnBitRateFps(boolean is) {
        if (!is) {
            mAlivcLivePushConfig.setFps(AlivcFpsEnum.FPS_25);
        }
    }


    /**
     * Fills in the resolution and bitrates just before a push starts, then returns the same shared
     * config object rather than a copy.
     */
    private AlivcLivePushConfig getPushConfig() {
        mAlivcLivePushConfig.setResolution(mDefinition);
        // Bitrates always come from the 540P resolution-first table, whatever mDefinition holds.
        mAlivcLivePushConfig.setInitialVideoBitrate(BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate());
        // 64 * 1000 gives an audio bitrate of 64000 bits per second.
        mAlivcLivePushConfig.setAudioBitRate(64 * 1000);
        mAlivcLivePushConfig.setMinVideoBitrate(BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        SharedPreferenceUtils.setMinBit(ContextUtils.getApplicationContext(), BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        mAlivcLivePushConfig.setTargetVideoBitrate(BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        SharedPreferenceUtils.setTargetBit(ContextUtils.getApplicationContext(), BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        mAlivcLivePushConfig.setConnectRetryCount(5);
        mAlivcLivePushConfig.setConnectRetryInterval(1000);
        // Empty auth and key strings are what LivePushActivity2 receives in the tap handler.
        mAuthTimeStr = "";
        mPrivacyKeyStr = "";
        return mAlivcLivePushConfig;
    }


    /**
     * Reloads page 1 each time the fragment becomes visible; this is also the first load, because
     * initData sends no request.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        data.clear();
        liveListAdapter.notifyDataSetChanged();
        liveListP.getlivelist(getActivity(), page, size, "1",status);
    }

    @Override
    public void setGetFailure(String str) {
        // LiveListP has already shown the failure; the view may be gone (unbound) by now.
        if (refreshlayout != null) {
            refreshlayout.finishRefresh();
            refreshlayout.finishLoadmore();
        }
        // Rolls back a failed load-more; for example, a failed request for page 3 leaves page at
        // 2, so the next load-more asks for 3 again. A failed page 1 stays at 1.
        if (page > 1) {
            page--;
        }
    }

    /**
     * Delivered on the main thread, so the list and adapter can be changed directly; any other
     * posted string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(String str) {
        if ("refreshlive".equals(str)){
            data.clear();
            liveListAdapter.notifyDataSetChanged();
            page = 1;
            liveListP.getlivelist(getActivity(), page, size, "1",status);
        }
    }

    /**
     * Joins the selected ids with commas, e.g. 3 and 7 give "3,7"; each call rebuilds liveid from
     * the current selection.
     */
    public String getLiveid() {
        // If the adapter or its list is null, the value from the previous call is returned
        // unchanged.
        if (liveListAdapter != null) {
            ArrayList<ArticleListsBean> infolist = liveListAdapter.getList();
            if (infolist != null) {
                liveid = "";
                for (ArticleListsBean infoList : infolist) {
                    if (infoList.isChooseSelect() ) {
                        liveid = liveid + infoList.getId() + ",";
                    }
                }
                // Drops the trailing comma that the loop adds after each id, so "3,7," becomes
                // "3,7"; with nothing selected the result is "".
                if (!TextUtils.isEmpty(liveid) && liveid.contains(",")) {
                    liveid = liveid.substring(0, liveid.length() - 1);
                }
            }
        }
        return liveid;
    }


    /**
     * Clears the selection flag on every row and the joined id string; the adapter is not notified
     * here, so any checkmarks on screen refresh on the next redraw.
     */
    public void setisChooseSelect() {
        List<ArticleListsBean> mDataList = liveListAdapter.getList();
        for (ArticleListsBean bean : mDataList) {
            bean.setChooseSelect(false);
        }
        liveid = "";
    }

    /**
     * Switches the adapter's selection mode on or off.
     */
    public void showChoose(boolean isChoose) {
        liveListAdapter.setShowChoose(isChoose);
    }

    /**
     * The adapter's own list is read by position in the click handlers, so a position must refer
     * to a row that is still in it.
     */
    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_msglist.setLayoutManager(mLinearLayoutManager);
        liveListAdapter = new LiveListAdapter<>();
        liveListAdapter.setActivity(getActivity());
        rv_msglist.setAdapter(liveListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.item_bule_line));
        rv_msglist.addItemDecoration(itemDecoration);
        liveListAdapter.setOnClick(new LiveListAdapter.ItemLiveClickListener() {
            @Override
            public void onItemClickListener(int position) {

                // In the "0" tab a tap starts a push for that row's file id; in any other tab it
                // opens VideoSpeechActivity with the row id.
                if (status.equals("0")) {
                    // getPushConfig is called for its side effect of filling in resolution and
                    // bitrates on the shared config, which is then passed to the activity.
                    if (getPushConfig() != null) {
                        LivePushActivity2.startActivity(getActivity(), mAlivcLivePushConfig, get_url("" + liveListAdapter.getList().get(position).getFileid()), mAsyncValue,
                                mAudioOnlyPush, mVideoOnlyPush, mOrientationEnum, mCameraId, isFlash, mAuthTimeStr, mPrivacyKeyStr, mMixStream, mAlivcLivePushConfig.isExternMainStream(),
                                 "" + liveListAdapter.getList().get(position).getId());
                    }

                } else {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), VideoSpeechActivity.class);
                    intent.putExtra("id", "" + liveListAdapter.getList().get(position).getId());
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClickListener(int position) {
                // Only the position is stored; the delete request goes out when the dialog's
                // confirm button reaches onItemClick.
                ids = position;
                mAlertView.show();
            }
        });
    }


    /**
     * Shared config built in initData and handed to LivePushActivity2 on each tap in the "0" tab.
     */
    private AlivcLivePushConfig mAlivcLivePushConfig;
    //定义画面方向枚举
    private AlivcPreviewOrientationEnum mOrientationEnum = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT;
    //声明水印
    private ArrayList<WaterMarkInfo> waterMarkInfos = new ArrayList<WaterMarkInfo>();

    //分辨率
    private AlivcResolutionEnum mDefinition = AlivcResolutionEnum.RESOLUTION_540P;


    /**
     * Replaced in initView by the back camera's id before any push starts.
     */
    private int mCameraId = 1;
    //仅推流音频
    private boolean mAudioOnlyPush = false;
    //是否异步初始化
    private boolean mAsyncValue = true;
    //打开闪光灯
    private boolean isFlash = false;
    //开启log日志
    private boolean isFlag = false;
    //仅推流视频
    private boolean mVideoOnlyPush = false;
    //授权过期时间
    private String mAuthTimeStr = "";
    //加密key
    private String mPrivacyKeyStr = "";
    //是否开启混流
    private boolean mMixStream = false;

    /**
     * Holds the last address built by get_url.
     */
    private String mPushUrl;
    /**
     * Builds a signed push address for fileId from the current time in seconds, with rand and uid
     * fixed at 0.
     */
    private String get_url(String fileId) {
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowtime = sdf.format(nowTime);
        String s = "1970-1-1 00:00:00";

        // The difference between the epoch string and now is divided by 1000, giving seconds if
        // DateUtils returns milliseconds.
        Long time = (Long) DateUtils.timeDifference(s, nowtime) / 1000;

        Long duration = time;
        // Adding 0 keeps the expiry time equal to the timestamp placed in the signed string.
        time = time +  0;
        String key = "YOUR_AUTH_KEY";
        long rand = 0;
        long uid = 0;
        // The string to sign is path-timestamp-rand-uid-key; for file id 42 at time 1000 it reads
        // "/LiveApp/42-1000-0-0-" followed by the key.
        String shu = "/LiveApp/" + fileId + "-" + duration + "-" + rand
                + "-" + uid + "-" + key;
        String shu_md5 = MD5Tool.md5(shu);
        // The auth value is timestamp-rand-uid-hash, giving "1000-0-0-" followed by the MD5 hex
        // digest in the example above.
        shu_md5 = time + "-" + rand + "-" + uid + "-" + shu_md5;

        String str_url = "rtmp://live.example/LiveApp/" + fileId + "?auth_key=" + shu_md5;

        mPushUrl = str_url;
        return mPushUrl;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Appends a page-1 result; an empty result shows the no-data view instead of the list and does
     * not hand data to the adapter.
     */
    @Override
    public void setListSuccess(List<ArticleListsBean> msgList) {

        data.addAll(msgList);
        if(msgList.size()>0) {
            liveListAdapter.setList(data);
            rv_msglist.setVisibility(View.VISIBLE);
            tv_no_data.setVisibility(View.GONE);
        }else{
            tv_no_data.setVisibility(View.VISIBLE);
            rv_msglist.setVisibility(View.GONE);
        }
        refreshlayout.finishRefresh();
        // Turns load-more back on, since addListSuccess switches it off after a short page.
        refreshlayout.setEnableLoadmore(true);
        liveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void addListSuccess(List<ArticleListsBean> acticleLists) {
        data.addAll(acticleLists);
        refreshlayout.finishLoadmore();
        liveListAdapter.setList(data);
        liveListAdapter.notifyDataSetChanged();

        // A page shorter than 10 is treated as the last one. Load-more stays off until the next
        // page-1 load turns it back on.
        if (acticleLists.size() < 10) {
            //禁用下啦加载
            refreshlayout.setEnableLoadmore(false);

        }
    }

    /**
     * Both tabs follow the same steps: clear the rows, restart at page 1, set status, swap the
     * highlighted background and text colours, then reload.
     */
    @OnClick({R.id.tv_wks, R.id.tv_yjs})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_wks:
                data.clear();
                liveListAdapter.notifyDataSetChanged();
                page = 1;
                status = "0";
                tv_wks.setBackgroundResource(R.drawable.sp_left_true);
                tv_wks.setTextColor(Color.parseColor("#ffffff"));
                tv_yjs.setBackgroundResource(R.drawable.sp_right_false);
                tv_yjs.setTextColor(Color.parseColor("#33a9fa"));
                liveListP.getlivelist(getActivity(), page, size, "1",status);

                break;
            case R.id.tv_yjs:
                data.clear();
                liveListAdapter.notifyDataSetChanged();
                page = 1;
                status = "2";
                tv_yjs.setBackgroundResource(R.drawable.sp_right_true);
                tv_yjs.setTextColor(Color.parseColor("#ffffff"));
                tv_wks.setBackgroundResource(R.drawable.sp_left_false);
                tv_wks.setTextColor(Color.parseColor("#33a9fa"));
                liveListP.getlivelist(getActivity(), page, size, "1",status);

                break;
        }

    }

    /**
     * Unregisters in onDestroy to match the registration made in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void delacticlesuccess() {

    }

    /**
     * Removes the row at the long-pressed index from data; this index lines up with the adapter
     * only if the list has not been reloaded since the long press.
     */
    @Override
    public void dellivesuccess() {
        showErr("删除成功！");
        data.remove(ids);

        liveListAdapter.notifyDataSetChanged();
    }

    @Override
    public void delvideosuccess() {

    }

    @Override
    public void onDismiss(Object o) {
    }


    /**
     * Position 0 is the confirm button; the "1" argument and the stored row's id are sent to
     * DelArticleP, and its success arrives in dellivesuccess.
     */
    @Override
    public void onItemClick(Object o, int position) {
        if (position == 0) {
            delArticleP.getdellist("1", data.get(ids).getId() + "");
        }
    }
}
