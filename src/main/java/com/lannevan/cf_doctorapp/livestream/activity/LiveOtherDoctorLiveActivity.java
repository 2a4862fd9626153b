/*
 * Lets a viewer watch another doctor's live. initData asks the presenter for the live's details,
 * and setData then handles four result types in turn. A running live starts the player and reports
 * entering; entering triggers a viewer-count query, and that count replaces the one from the
 * details. Like results adjust the locally held entry and redraw the like button. entry is the
 * state shared by the like display and the click handler, and the player exists only when playback
 * was started.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.bean.DzBean;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.AddressUtils;
import com.lannevan.cf_doctorapp.livestream.utils.ClickUtil;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

/**
 * 观看其他医生的直播: extra "sourceId" is the live room. The stream is played in RTC mode from the
 * address AddressUtils builds for that room, the one the host's LiveStreamMainActivity pushes to.
 */
public class LiveOtherDoctorLiveActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    private TXCloudVideoView liveCloudView;
    private TextView liveTitle;
    private TextView doctorName;
    private ImageView doctorPhoto;
    private TextView watchCount;
    private TextView stateText;
    private ImageView thumbBtn;
    private TextView thumbText;

    /**
     * Stays null when the live is not running; destroyResouce checks for that before stopping.
     */
    private V2TXLivePlayer mLivePlayer;

    private String sourceId = "";
    private String userId = "";
    /**
     * Null until the detail result arrives; clickThumb ignores taps until then.
     */
    private SpeechBaseEntry entry;

    @Override
    public int setViewid() {
        return R.layout.activity_live_other_doctor_live;
    }

    @Override
    public void initData() {
        liveCloudView = findViewById(R.id.other_live_cloud_view);
        liveTitle = findViewById(R.id.other_live_title);
        doctorName = findViewById(R.id.other_live_doctor_name);
        doctorPhoto = findViewById(R.id.other_live_doctor_photo);
        watchCount = findViewById(R.id.other_live_watch_count);
        stateText = findViewById(R.id.other_live_state);
        thumbBtn = findViewById(R.id.other_live_thumb_btn);
        thumbText = findViewById(R.id.other_live_thumb_text);
        findViewById(R.id.other_live_back_btn).setOnClickListener(v -> finish());
        thumbBtn.setOnClickListener(v -> clickThumb());
        thumbText.setOnClickListener(v -> clickThumb());

        sourceId = getIntent().getStringExtra("sourceId");
        // Read from saved settings under "user_Id", with an empty string when nothing is saved. It
        // is used both in the play address and in enterLive.
        userId = (String) SaveUtils.get(this, "user_Id", "");
        // Placeholder state until the details decide between playing, ended or not started.
        stateText.setText("正在进入直播间…");
        presenter.getLiveDetail(sourceId);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        return new LiveStreamPresenter<>(this);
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
        toast(mess);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(Object data, int interfaceType) {
        // Result of the detail request from initData. showThumb runs before the status check, so
        // the like count is shown whatever the state.
        if (interfaceType == LiveStreamInterfaceType.GET_LIVE_DETAIL.ordinal()) {
            entry = (SpeechBaseEntry) data;
            liveTitle.setText(entry.getTitle());
            doctorName.setText(entry.getDoctorname());
            if (TextUtils.isEmpty(entry.getDoctorimg())) {
                Glide.with(this).load(R.mipmap.head).into(doctorPhoto);
            } else {
                Glide.with(this).load(entry.getDoctorimg()).into(doctorPhoto);
            }
            watchCount.setText(NumberFormatUtils.formatCountNumber(entry.getRealityWatchNum()) + "人观看");
            showThumb();
            // Status "1" is a running live; only then is there a stream to play.
            if ("1".equals(entry.getStatus())) {
                startPlay();
                // Entering is reported after playback starts; its result arrives as ENTER_LIVE
                // below.
                presenter.enterLive(Long.parseLong(sourceId), Long.parseLong(userId));
            } else if ("2".equals(entry.getStatus())) {
                stateText.setText("直播已结束");
            } else {
                stateText.setText("直播尚未开始");
            }
        } else if (interfaceType == LiveStreamInterfaceType.ENTER_LIVE.ordinal()) {
            // Nothing from the enter result is used; it only triggers the viewer-count query.
            presenter.queryLiveCount(Long.parseLong(sourceId));
        } else if (interfaceType == LiveStreamInterfaceType.QUERY_LIVE_COUNT.ordinal()) {
            // The raw count from the query is turned into a string and formatted, replacing the
            // count from the details.
            watchCount.setText(NumberFormatUtils.formatCountNumber(String.valueOf(data)) + "人观看");
        } else if (interfaceType == LiveStreamInterfaceType.THUMB_UP.ordinal()) {
            DzBean dzBean = (DzBean) data;
            // The count is adjusted locally instead of reloaded. With "12" and isDz true, the
            // entry becomes liked with "13"; with isDz false, it becomes unliked with "11".
            int count = Integer.parseInt(entry.getFabulouscount());
            if (dzBean.isDz) {
                entry.setIsfabulous("1");
                entry.setFabulouscount((count + 1) + "");
            } else {
                entry.setIsfabulous("0");
                entry.setFabulouscount((count - 1) + "");
            }
            showThumb();
        }
    }

    /**
     * Reads entry, so it may run only after the detail result has set it.
     */
    private void showThumb() {
        thumbText.setText(NumberFormatUtils.formatCountNumber(entry.getFabulouscount()));
        if ("1".equals(entry.getIsfabulous())) {
            Glide.with(this).load(R.mipmap.icon_comment_thumb_enable).into(thumbBtn);
        } else {
            Glide.with(this).load(R.mipmap.icon_comment_thumb).into(thumbBtn);
        }
    }

    private void clickThumb() {
        if (!ClickUtil.isNotFastClick() || entry == null) {
            return;
        }
        // The request carries the wanted state: 1 to like, 0 to take the like back.
        if ("1".equals(entry.getIsfabulous())) {
            // Type "3" is the code this screen sends for the live itself, and position is -1
            // because no list row is involved.
            presenter.detailGoods(sourceId, "3", 0, -1);
        } else {
            presenter.detailGoods(sourceId, "3", 1, -1);
        }
    }

    private void startPlay() {
        // The player is created here rather than in initData, so it never exists for a live that
        // is not running.
        String playUrl = AddressUtils.generatePlayUrl(sourceId, userId, 0);
        mLivePlayer = new V2TXLivePlayerImpl(this);
        mLivePlayer.setRenderView(liveCloudView);
        // The observer turns load errors, buffering and first frames into the state line; the
        // player's error text is shown as given.
        mLivePlayer.setObserver(new V2TXLivePlayerObserver() {
            @Override
            public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
                stateText.setText("直播加载失败：" + msg);
            }

            @Override
            public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
                stateText.setText("直播加载中…");
            }

            @Override
            public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
                stateText.setText("直播中");
            }
        });
        // A non-OK return only changes the state line; the player object is kept and is still
        // stopped in destroyResouce.
        int result = mLivePlayer.startPlay(playUrl);
        if (result != V2TXLiveCode.V2TXLIVE_OK) {
            stateText.setText("直播加载失败");
        }
    }

    @Override
    public void destroyResouce() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay();
        }
    }
}
