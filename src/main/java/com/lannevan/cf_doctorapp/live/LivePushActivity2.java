/*
 * Keeps one AlivcLivePusher and the server's status for one live in step, driven by the intent
 * extras that startActivity packs. onCreate reads the settings it needs, locks the orientation,
 * shows the url and settings, then calls init and startPreview on the pusher. The one button
 * toggles on isPushing: starting pushes to the url and reports status "1", and stopPush stops and
 * reports "2". onDestroy reaches stopPush first if still pushing, so the live is ended on the
 * server before the pusher is destroyed.
 */
package com.lannevan.cf_doctorapp.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

/**
 * Classic live push screen (the Alibaba pusher): started through startActivity with the push
 * configuration and the signed push url of one live (livingId). It previews on opening and shows
 * the push settings; "开始直播" pushes to the url and marks the live as on air on the server
 * (H.upLiveId status 1), "结束直播" or leaving the screen while pushing stops and ends it (status 2).
 */
public class LivePushActivity2 extends FragmentActivity {

    /**
     * Keys shared by startActivity, which writes them, and onCreate, which reads them; a key
     * changed on one side alone leaves onCreate with its default.
     */
    private static final String EXTRA_PUSH_CONFIG = "pushconfig";
    private static final String EXTRA_URL = "url_key";
    private static final String EXTRA_ASYNC = "async_key";
    private static final String EXTRA_AUDIO_ONLY = "audio_only_key";
    private static final String EXTRA_VIDEO_ONLY = "video_only_key";
    private static final String EXTRA_ORIENTATION = "orientation_key";
    private static final String EXTRA_CAMERA_ID = "camera_id";
    private static final String EXTRA_FLASH = "flash_key";
    private static final String EXTRA_AUTH_TIME = "auth_time";
    private static final String EXTRA_PRIVACY_KEY = "privacy_key";
    private static final String EXTRA_MIX_EXTERN = "mix_extern";
    private static final String EXTRA_MIX_MAIN = "mix_main";
    private static final String EXTRA_LIVING_ID = "living_id";

    /**
     * Read from the intent once in onCreate and not changed afterwards; mLivingId goes with every
     * status update and into the state text.
     */
    private AlivcLivePushConfig mAlivcLivePushConfig;
    private String mPushUrl;
    private String mLivingId;
    private AlivcPreviewOrientationEnum mOrientationEnum;
    private int mCameraId;
    private boolean mAudioOnly;
    private boolean mVideoOnly;
    private boolean mFlash;

    /**
     * One pusher for the screen's whole life: init in onCreate and destroy in onDestroy bracket
     * every other call on it.
     */
    private final AlivcLivePusher mAlivcLivePusher = new AlivcLivePusher();
    private TextView stateText;
    private TextView startBtn;

    /**
     * The config and orientation travel as Serializable extras, which is why onCreate casts them
     * back.
     */
    public static void startActivity(Context context, AlivcLivePushConfig alivcLivePushConfig, String url, boolean async, boolean audioOnly,
                                     boolean videoOnly, AlivcPreviewOrientationEnum orientation, int cameraId, boolean isFlash, String authTime,
                                     String privacyKey, boolean mixExtern, boolean mixMain, String livingId) {
        Intent intent = new Intent(context, LivePushActivity2.class);
        intent.putExtra(EXTRA_PUSH_CONFIG, alivcLivePushConfig);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_ASYNC, async);
        intent.putExtra(EXTRA_AUDIO_ONLY, audioOnly);
        intent.putExtra(EXTRA_VIDEO_ONLY, videoOnly);
        intent.putExtra(EXTRA_ORIENTATION, orientation);
        intent.putExtra(EXTRA_CAMERA_ID, cameraId);
        intent.putExtra(EXTRA_FLASH, isFlash);
        intent.putExtra(EXTRA_AUTH_TIME, authTime);
        intent.putExtra(EXTRA_PRIVACY_KEY, privacyKey);
        intent.putExtra(EXTRA_MIX_EXTERN, mixExtern);
        intent.putExtra(EXTRA_MIX_MAIN, mixMain);
        intent.putExtra(EXTRA_LIVING_ID, livingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mAlivcLivePushConfig = (AlivcLivePushConfig) intent.getSerializableExtra(EXTRA_PUSH_CONFIG);
        mPushUrl = intent.getStringExtra(EXTRA_URL);
        mLivingId = intent.getStringExtra(EXTRA_LIVING_ID);
        mOrientationEnum = (AlivcPreviewOrientationEnum) intent.getSerializableExtra(EXTRA_ORIENTATION);
        // A caller that left these out gets camera id 0 and every flag false.
        mCameraId = intent.getIntExtra(EXTRA_CAMERA_ID, 0);
        mAudioOnly = intent.getBooleanExtra(EXTRA_AUDIO_ONLY, false);
        mVideoOnly = intent.getBooleanExtra(EXTRA_VIDEO_ONLY, false);
        mFlash = intent.getBooleanExtra(EXTRA_FLASH, false);
        // The screen is locked to the preview's orientation before the layout is set;
        // screenOrientation gives the mapping.
        setRequestedOrientation(screenOrientation(mOrientationEnum));

        setContentView(R.layout.activity_live_push2);
        stateText = findViewById(R.id.push_state_text);
        startBtn = findViewById(R.id.push_start_btn);
        TextView urlText = findViewById(R.id.push_url_text);
        TextView configText = findViewById(R.id.push_config_text);
        findViewById(R.id.push_back_btn).setOnClickListener(v -> finish());

        // The auth key stays off the screen, as it stays out of the log.
        urlText.setText(mPushUrl.split("\\?")[0]);
        configText.setText(describeConfig());
        stateText.setText("直播" + mLivingId + "：未开始推流");
        // init must come before startPreview and startPush; the preview draws into the layout's
        // surface view.
        mAlivcLivePusher.init(this, mAlivcLivePushConfig);
        mAlivcLivePusher.startPreview((SurfaceView) findViewById(R.id.push_surface));
        // The action follows isPushing at tap time, so a second tap after starting goes to
        // stopPush.
        startBtn.setOnClickListener(v -> {
            if (mAlivcLivePusher.isPushing()) {
                stopPush();
            } else {
                mAlivcLivePusher.startPush(mPushUrl);
                stateText.setText("直播" + mLivingId + "：推流中");
                startBtn.setText("结束直播");
                // The server is told right after startPush is called, without waiting for the
                // stream to connect.
                changeLiveStatus("1");
            }
        });
    }

    /**
     * Shared by the button and onDestroy; resetting the text and label lets a new push start from
     * the same screen.
     */
    private void stopPush() {
        mAlivcLivePusher.stopPush();
        stateText.setText("直播" + mLivingId + "：已结束推流");
        startBtn.setText("开始直播");
        changeLiveStatus("2");
    }

    /** Tells the server the live's status: 1 on air, 2 ended. A refusal shows the server's message. */
    private void changeLiveStatus(String status) {
        // Sends the saved "paient_token" (empty string if none stored), the living id and the
        // status through upLiveId; onComplete2 hands the raw reply to JsonUtil.isCodeSuccess2 and
        // onError toasts the message it gets.
        GetDataCallBack.subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                .upLiveId("1", (String) SaveUtils.get(this, "paient_token", ""), mLivingId, status), new GetDataCallBack() {
            @Override
            public void onComplete2(String result) {
                JsonUtil.isCodeSuccess2(result, LivePushActivity2.this);
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        }, "网络不佳，请检查网络");
    }

    @Override
    protected void onDestroy() {
        // Closing while on air, for example through the back button's finish, also ends the live
        // on the server.
        if (mAlivcLivePusher.isPushing()) {
            stopPush();
        }
        mAlivcLivePusher.destroy();
        super.onDestroy();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private static int screenOrientation(AlivcPreviewOrientationEnum orientation) {
        if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * One line of settings: the resolution's enum name without its "RESOLUTION_" prefix, back
     * camera only when mCameraId equals the back camera's id and front for any other id, then the
     * flags.
     */
    private String describeConfig() {
        StringBuilder builder = new StringBuilder();
        builder.append("分辨率：").append(mAlivcLivePushConfig.getResolution().name().replace("RESOLUTION_", ""));
        builder.append("  摄像头：").append(mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId() ? "后置" : "前置");
        // Audio-only wins over video-only when both are set, so at most one of the two shows.
        if (mAudioOnly) {
            builder.append("  纯音频");
        } else if (mVideoOnly) {
            builder.append("  纯视频");
        }
        if (mFlash) {
            builder.append("  闪光灯");
        }
        return builder.toString();
    }
}
