package com.lannevan.cf_doctorapp.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alivc.live.pusher.AlivcLivePushCameraTypeEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.lannevan.cf_doctorapp.R;

/**
 * Classic live push screen (the Alibaba pusher): started through startActivity with the push
 * configuration and the signed push url of one live (livingId). It shows the preview area, the
 * push settings and a start button. The app holds only the pusher's configuration; the pusher
 * that would open the camera and push the stream is not part of the app, so starting says that no
 * pusher is available and nothing is pushed.
 */
public class LivePushActivity2 extends FragmentActivity {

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

    private AlivcLivePushConfig mAlivcLivePushConfig;
    private String mPushUrl;
    private String mLivingId;
    private AlivcPreviewOrientationEnum mOrientationEnum;
    private int mCameraId;
    private boolean mAudioOnly;
    private boolean mVideoOnly;
    private boolean mFlash;

    private TextView stateText;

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
        mCameraId = intent.getIntExtra(EXTRA_CAMERA_ID, 0);
        mAudioOnly = intent.getBooleanExtra(EXTRA_AUDIO_ONLY, false);
        mVideoOnly = intent.getBooleanExtra(EXTRA_VIDEO_ONLY, false);
        mFlash = intent.getBooleanExtra(EXTRA_FLASH, false);
        setRequestedOrientation(screenOrientation(mOrientationEnum));

        setContentView(R.layout.activity_live_push2);
        stateText = findViewById(R.id.push_state_text);
        TextView startBtn = findViewById(R.id.push_start_btn);
        TextView urlText = findViewById(R.id.push_url_text);
        TextView configText = findViewById(R.id.push_config_text);
        findViewById(R.id.push_back_btn).setOnClickListener(v -> finish());

        // The auth key stays off the screen, as it stays out of the log.
        urlText.setText(mPushUrl.split("\\?")[0]);
        configText.setText(describeConfig());
        stateText.setText("直播" + mLivingId + "：未开始推流");
        // Starting needs the pusher; with none there is nothing to start, and so nothing to stop.
        startBtn.setOnClickListener(v -> {
            stateText.setText("没有可用的推流器，无法预览和推流");
            ToastUtils.show("没有可用的推流器，无法开始直播");
        });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private static int screenOrientation(AlivcPreviewOrientationEnum orientation) {
        if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_LEFT) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (orientation == AlivcPreviewOrientationEnum.ORIENTATION_LANDSCAPE_HOME_RIGHT) {
            return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    private String describeConfig() {
        StringBuilder builder = new StringBuilder();
        builder.append("分辨率：").append(mAlivcLivePushConfig.getResolution().name().replace("RESOLUTION_", ""));
        builder.append("  摄像头：").append(mCameraId == AlivcLivePushCameraTypeEnum.CAMERA_TYPE_BACK.getCameraId() ? "后置" : "前置");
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
