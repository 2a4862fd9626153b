/*
 * Loads a paged two-column list from FragmentOnePrenenter and opens a tapped item by its type, its
 * status and whether the user owns it. Pull-to-refresh resets page to 1 and load-more adds one,
 * and both then call loadPage, which picks the per-doctor or all-doctors query from videoType. The
 * presenter answers through setVideoList or setAllVideoList, which both end in showPage, where the
 * shared list is replaced or extended. showErr rolls back a failed load-more, so page is the state
 * every path reads and changes.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePushConstants;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.view.BaseActivity;
import com.lannevan.cf_doctorapp.beans.BannerBean;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.livestream.adapter.VideoListAdapter;
import com.lannevan.cf_doctorapp.livestream.bean.MyVideoBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean;
import com.lannevan.cf_doctorapp.livestream.utils.DefineLoadingMoreView;
import com.lannevan.cf_doctorapp.livestream.utils.WrapContentableSwipeRefreshLayout;
import com.lannevan.cf_doctorapp.p.FragmentOnePrenenter;
import com.lannevan.cf_doctorapp.p.IFragmentOneView;
import com.lannevan.cf_doctorapp.utils.DateUtils;
import com.lannevan.cf_doctorapp.utils.MD5Tool;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The whole live schedule behind the home page's "more" button: extra "videoType" 0 lists one
 * doctor's lives and videos (extra "doctorId"), 1 lists every doctor's. Paged by 10; a tap opens
 * the item as the home page list does.
 */
public class VideoListActivity extends BaseActivity implements IFragmentOneView {

    /**
     * Sent as the page size and used to judge whether more pages exist: a page shorter than this
     * stops load-more.
     */
    private static final int PAGE_SIZE = 10;

    private WrapContentableSwipeRefreshLayout refreshLayout;
    private SwipeRecyclerView videoList;
    private VideoListAdapter videoListAdapter;
    /**
     * The adapter is built on this same list object and openItem reads it by position, so adapter
     * positions match indexes here.
     */
    private List<RecommendLivingBean.DataDTO> list = new ArrayList<>();

    private FragmentOnePrenenter iOnePrenenter;
    private int videoType;
    private String doctorId = "";
    /**
     * Page number, starting at 1. It is advanced before a load-more request and lowered again by
     * showErr if that request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        findViewById(R.id.rlback).setOnClickListener(v -> back());
        videoType = getIntent().getIntExtra("videoType", 0);
        // May be null when the extra is absent; only the videoType 0 path parses it.
        doctorId = getIntent().getStringExtra("doctorId");
        setTitle(videoType == 0 ? "我的视频" : "全部视频");

        refreshLayout = findViewById(R.id.refresh_layout);
        videoList = findViewById(R.id.video_list);
        videoListAdapter = new VideoListAdapter(list);
        videoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        videoListAdapter.bindToRecyclerView(videoList);
        DefineLoadingMoreView loadingMoreView = new DefineLoadingMoreView(this);
        videoList.setLoadMoreView(loadingMoreView);
        videoList.addFooterView(loadingMoreView);
        videoList.setLoadMoreListener(() -> {
            // Incremented before the request so loadPage asks for the next page; showErr undoes it
            // on failure.
            page = page + 1;
            loadPage();
        });
        refreshLayout.setOnRefreshListener(() -> {
            // Reset to 1 so showPage clears the list before adding the fresh first page.
            page = 1;
            loadPage();
        });
        videoListAdapter.setOnItemClickListener((adapter, view, position) -> openItem(list.get(position)));

        iOnePrenenter = new FragmentOnePrenenter(this);
        loadPage();
    }

    private void loadPage() {
        if (videoType == 0) {
            // Needs a numeric doctorId: Long.parseLong throws NumberFormatException on null or
            // non-digit text, so type 0 must be started with a doctorId extra.
            iOnePrenenter.queryLiveList(Long.parseLong(doctorId), page, PAGE_SIZE);
        } else {
            iOnePrenenter.queryAllLiveList(page, PAGE_SIZE);
        }
    }

    private void showPage(MyVideoBean myVideoBean) {
        refreshLayout.setRefreshing(false);
        // getData() must be non-null here; records itself may be null and then counts as an empty
        // page.
        List<RecommendLivingBean.DataDTO> records = myVideoBean.getData().getRecords();
        // Page 1 replaces the list, on the first load or a refresh; later pages append, so a
        // load-more result never drops earlier rows.
        if (page == 1) {
            list.clear();
        }
        if (records != null) {
            list.addAll(records);
        }
        videoListAdapter.setNewData(list);
        // The first argument says the list is empty, the second whether more may follow. With
        // PAGE_SIZE 10, a page of 10 records keeps load-more on, while a page of 7 or null records
        // turns it off.
        videoList.loadMoreFinish(list.size() == 0, records != null && records.size() >= PAGE_SIZE);
    }

    /**
     * Type 3 is a Tencent live (status 0 not started, 1 running, 2 finished), type 1 a classic live
     * whose owner starts pushing while it has not started (status 0); other type 1 items play as
     * videos. The owner is the logged-in user when user_Id equals the item's doctorId.
     */
    private void openItem(RecommendLivingBean.DataDTO item) {
        // Stored user id with an empty default. isOwner compares it to the item's doctorId as
        // exact strings, and a null doctorId gives false.
        String userId = (String) SaveUtils.get(this, "user_Id", "");
        boolean isOwner = userId.equals(item.doctorId);
        // Types other than 3 and 1 match neither branch, so tapping them does nothing.
        if (item.type == 3) {
            // Stays null for a type 3 status outside 0 to 2, and then nothing opens.
            Intent intent = null;
            if (item.status == 0) {
                intent = new Intent(this, isOwner ? LiveStreamMainActivity.class : AnnounceOtherLiveActivity.class);
            } else if (item.status == 1) {
                if (isOwner) {
                    intent = new Intent(this, LiveStreamMainActivity.class);
                    // The owner entering a running live gets isStart "1", the only difference from
                    // the status 0 owner path.
                    intent.putExtra("isStart", "1");
                } else {
                    intent = new Intent(this, LiveOtherDoctorLiveActivity.class);
                }
            } else if (item.status == 2) {
                intent = new Intent(this, LivePlaybackActivity.class);
            }
            if (intent != null) {
                intent.putExtra("sourceId", item.livingId);
                startActivity(intent);
            }
        } else if (item.type == 1) {
            if (item.status == 0 && isOwner) {
                startPush(item.livingId);
            } else {
                Intent intent = new Intent(this, VideoSpeechActivity.class);
                intent.putExtra("id", item.livingId);
                startActivity(intent);
            }
        }
    }

    /**
     * Push settings as the home page uses them: 540P resolution first, landscape, back camera.
     */
    private void startPush(String livingId) {
        AlivcLivePushConfig config = new AlivcLivePushConfig();
        // The three bitrates below come from the SDK's 540P resolution-first defaults, matching
        // the resolution and quality mode set here.
        config.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        config.setQualityMode(AlivcQualityModeEnum.QM_RESOLUTION_FIRST);
        config.setInitialVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate());
        config.setTargetVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate());
        config.setMinVideoBitrate(AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate());
        config.setAudioBitRate(64 * 1000);
        config.setFps(AlivcFpsEnum.FPS_25);
        config.setMinFps(AlivcFpsEnum.FPS_8);
        config.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT);
        config.setCameraType(AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK);
        config.setConnectRetryCount(5);
        config.setConnectRetryInterval(1000);
        // The orientation and back camera repeat the values set in config. livingId goes both into
        // the signed URL and in as the last argument.
        LivePushActivity2.startActivity(this, config, getPushUrl(livingId), true, false, false,
                AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT, AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId(),
                false, "", "", false, config.isExternMainStream(), livingId);
    }

    /**
     * Signed push address, as the home page builds it: auth_key is "time-0-0-md5" with the md5 of
     * "/app/livingId-time-0-0-key" and time in seconds.
     */
    private String getPushUrl(String livingId) {
        String domain = "push.example";
        String appName = "liveapp";
        String AppKey = "YOUR_AUTH_KEY";
        // Seconds since the fixed start string: the current time is formatted to the second,
        // DateUtils.timeDifference measures from the start string, and the result is divided by
        // 1000.
        String time = "" + DateUtils.timeDifference("1970-1-1 00:00:00", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()))) / 1000;
        // Example: livingId 42 and time T hash "/liveapp/42-T-0-0-" followed by the key. The same
        // time string goes into auth_key, so both must come from this one computation.
        String md5Str = MD5Tool.md5("/" + appName + "/" + livingId + "-" + time + "-0-0-" + AppKey);
        // 日志中不输出鉴权参数
        Log.i("tags", "rtmp://" + domain + "/" + appName + "/" + livingId);
        // The path here repeats the one hashed above; changing appName or livingId in only one
        // place breaks the match.
        return "rtmp://" + domain + "/" + appName + "/" + livingId + "?auth_key=" + time + "-0-0-" + md5Str;
    }

    /**
     * Both presenter callbacks end in showPage, since the two queries return the same MyVideoBean
     * shape.
     */
    @Override
    public void setVideoList(MyVideoBean myVideoBean) {
        showPage(myVideoBean);
    }

    @Override
    public void setAllVideoList(MyVideoBean myVideoBean) {
        showPage(myVideoBean);
    }

    @Override
    public void setBannerInfo(List<BannerBean.DataBean> bannerList) {

    }

    @Override
    public int getPageOne() {
        return page;
    }

    @Override
    public void stopRefush() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public int getCurrentPosition() {
        return videoType;
    }

    @Override
    public void showErr(String err) {
        refreshLayout.setRefreshing(false);
        // A failed load-more rolls page back so the next attempt asks for the same page, and
        // passing hasMore true keeps load-more open. A failed refresh leaves page at 1 and the
        // list unchanged.
        if (page > 1) {
            page = page - 1;
            videoList.loadMoreFinish(list.size() == 0, true);
        }
        super.showErr(err);
    }

    @Override
    protected void back() {
        finish();
    }
}
