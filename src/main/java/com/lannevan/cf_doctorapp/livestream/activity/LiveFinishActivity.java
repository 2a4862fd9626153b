/*
 * Shows the summary of a closed live. initData reads the extras, loads the cover and asks the
 * presenter for the close info. The result comes back through setData as LIVE_CLOSE_INFO, which
 * fills the title, host photo, duration, counts and the optional reason. Both the title-bar back
 * area and the close button simply finish the screen.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.bean.LiveCloseInfoBean;
import com.lannevan.cf_doctorapp.livestream.presenter.LiveStreamPresenter;
import com.lannevan.cf_doctorapp.livestream.utils.NumberFormatUtils;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BaseActivity;

/**
 * 直播结束页: shown by LiveStreamMainActivity after the host closed the live. Extras: "liveId" (the
 * live's sourceId), "imageUrl" (its cover) and "showReason" (whether a forced-stop reason may be
 * shown). The summary comes from the live's close info.
 */
public class LiveFinishActivity extends BaseActivity<LiveStreamView, LiveStreamPresenter<LiveStreamView>> implements LiveStreamView {

    private ImageView liveImage;
    private ImageView doctorPhoto;
    private TextView liveTitle;
    private TextView liveDuration;
    private TextView watchCount;
    private TextView likeCount;
    private TextView reasonText;

    /**
     * Set once from the extra, default false, and only consulted when the close info arrives.
     */
    private boolean showReason;

    @Override
    public int setViewid() {
        return R.layout.activity_live_finish;
    }

    @Override
    public void initData() {
        TextView title = findViewById(R.id.title);
        title.setText("直播已结束");
        findViewById(R.id.rlback).setOnClickListener(v -> finish());
        findViewById(R.id.finish_close_btn).setOnClickListener(v -> finish());
        liveImage = findViewById(R.id.finish_live_image);
        doctorPhoto = findViewById(R.id.finish_doctor_photo);
        liveTitle = findViewById(R.id.finish_live_title);
        liveDuration = findViewById(R.id.finish_live_duration);
        watchCount = findViewById(R.id.finish_watch_count);
        likeCount = findViewById(R.id.finish_like_count);
        reasonText = findViewById(R.id.finish_reason);

        // liveId must hold a number, since it is passed to Long.parseLong below.
        String liveId = getIntent().getStringExtra("liveId");
        String imageUrl = getIntent().getStringExtra("imageUrl");
        showReason = getIntent().getBooleanExtra("showReason", false);
        // With an empty or missing cover URL, the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(this).load(imageUrl).into(liveImage);
        }
        presenter.liveCloseInfo(Long.parseLong(liveId));
    }

    @Override
    public void requestData() {

    }

    @Override
    public void destroyResouce() {

    }

    @Override
    protected LiveStreamPresenter<LiveStreamView> createPresenter() {
        // The activity passes itself as the view, so presenter results land in setData and in
        // showDialog and hideDialog.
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
        // Other interface types are ignored here.
        if (interfaceType == LiveStreamInterfaceType.LIVE_CLOSE_INFO.ordinal()) {
            LiveCloseInfoBean bean = (LiveCloseInfoBean) data;
            liveTitle.setText(bean.title);
            // A missing host picture falls back to the bundled head image.
            if (TextUtils.isEmpty(bean.doctorImg)) {
                Glide.with(this).load(R.mipmap.head).into(doctorPhoto);
            } else {
                Glide.with(this).load(bean.doctorImg).into(doctorPhoto);
            }
            // A null duration prints the label with nothing after it, rather than "null".
            liveDuration.setText("直播时长：" + (bean.livingDuration == null ? "" : bean.livingDuration));
            // Counts go through formatCountNumber, the same formatter the other live screens use
            // for viewer and like counts.
            watchCount.setText("观看人数：" + NumberFormatUtils.formatCountNumber(bean.liveCount));
            likeCount.setText("点赞数：" + NumberFormatUtils.formatCountNumber(bean.likeCount));
            // A non-empty reason means the live was stopped by force.
            if (showReason && !TextUtils.isEmpty(bean.reason)) {
                reasonText.setVisibility(View.VISIBLE);
                reasonText.setText("停播原因：" + bean.reason);
            } else {
                reasonText.setVisibility(View.GONE);
            }
        }
    }
}
