// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): the push
// configuration, a plain holder of the settings (Serializable, as it is passed to the push screen).
package com.alivc.live.pusher;

import android.content.Intent;

import java.io.Serializable;

public class AlivcLivePushConfig implements Serializable {
    private static Intent mediaProjectionPermissionResultData;

    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private AlivcFpsEnum fps = AlivcFpsEnum.FPS_25;
    private AlivcFpsEnum minFps = AlivcFpsEnum.FPS_8;
    private int initialVideoBitrate = AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_INIT_BITRATE.getBitrate();
    private int targetVideoBitrate = AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_TARGET_BITRATE.getBitrate();
    private int minVideoBitrate = AlivcLivePushConstants.BITRATE_540P_RESOLUTION_FIRST.DEFAULT_VALUE_INT_MIN_BITRATE.getBitrate();
    private int audioBitRate = 64000;
    private AlivcAudioSampleRateEnum audioSampleRate = AlivcAudioSampleRateEnum.AUDIO_SAMPLE_RATE_32000;
    private AlivcAudioAACProfileEnum audioProfile = AlivcAudioAACProfileEnum.AAC_LC;
    private AlivcAudioChannelEnum audioChannels = AlivcAudioChannelEnum.AUDIO_CHANNEL_TWO;
    private int previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.getOrientation();
    private AlivcVideoEncodeGopEnum videoEncodeGop = AlivcVideoEncodeGopEnum.GOP_TWO;
    private AlivcPreviewDisplayMode previewDisplayMode = AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT;
    private int connectRetryCount = 5;
    private int connectRetryInterval = 1000;
    private boolean enableAutoResolution;
    private boolean audioOnly;
    private boolean videoOnly;
    private boolean autoFocus = true;
    private boolean beautyOn = true;
    private boolean flash;
    private AlivcBeautyLevelEnum beautyLevel = AlivcBeautyLevelEnum.BEAUTY_Normal;
    private int beautyWhite;
    private int beautyBuffing;
    private int beautyRuddy;
    private int beautyCheekPink;
    private int beautyThinFace;
    private int beautyShortenFace;
    private int beautyBigEye;
    private int cameraType = AlivcLivePushCameraTypeEnum.CAMERA_TYPE_FRONT.getCameraId();
    private AlivcEncodeModeEnum videoEncodeMode = AlivcEncodeModeEnum.Encode_MODE_HARD;
    private AlivcEncodeModeEnum audioEncodeMode = AlivcEncodeModeEnum.Encode_MODE_SOFT;
    private boolean externMainStream;
    private AlivcImageFormat externImageFormat;
    private AlivcSoundFormat externSoundFormat;
    private String pausePushImage = "";
    private String networkPoorPushImage = "";

    public static void setMediaProjectionPermissionResultData(Intent data) {
        mediaProjectionPermissionResultData = data;
    }

    public static Intent getMediaProjectionPermissionResultData() {
        return mediaProjectionPermissionResultData;
    }

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public AlivcResolutionEnum getResolution() {
        return resolution;
    }

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        this.qualityMode = qualityMode;
    }

    public AlivcQualityModeEnum getQualityMode() {
        return qualityMode;
    }

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }

    public void setMinFps(AlivcFpsEnum minFps) {
        this.minFps = minFps;
    }

    public void setInitialVideoBitrate(int initialVideoBitrate) {
        this.initialVideoBitrate = initialVideoBitrate;
    }

    public void setTargetVideoBitrate(int targetVideoBitrate) {
        this.targetVideoBitrate = targetVideoBitrate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public void setAudioBitRate(int audioBitRate) {
        this.audioBitRate = audioBitRate;
    }

    /** [sic] the SDK's spelling */
    public void setAudioSamepleRate(AlivcAudioSampleRateEnum audioSampleRate) {
        this.audioSampleRate = audioSampleRate;
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
        this.audioProfile = audioProfile;
    }

    public void setAudioChannels(AlivcAudioChannelEnum audioChannels) {
        this.audioChannels = audioChannels;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
        this.previewOrientation = orientation.getOrientation();
    }

    public int getPreviewOrientation() {
        return previewOrientation;
    }

    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum videoEncodeGop) {
        this.videoEncodeGop = videoEncodeGop;
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
        this.previewDisplayMode = previewDisplayMode;
    }

    public void setConnectRetryCount(int connectRetryCount) {
        this.connectRetryCount = connectRetryCount;
    }

    public void setConnectRetryInterval(int connectRetryInterval) {
        this.connectRetryInterval = connectRetryInterval;
    }

    public void setEnableAutoResolution(boolean enableAutoResolution) {
        this.enableAutoResolution = enableAutoResolution;
    }

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public void setVideoOnly(boolean videoOnly) {
        this.videoOnly = videoOnly;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public void setFlash(boolean flash) {
        this.flash = flash;
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setBeautyWhite(int beautyWhite) {
        this.beautyWhite = beautyWhite;
    }

    public void setBeautyBuffing(int beautyBuffing) {
        this.beautyBuffing = beautyBuffing;
    }

    public void setBeautyRuddy(int beautyRuddy) {
        this.beautyRuddy = beautyRuddy;
    }

    public void setBeautyCheekPink(int beautyCheekPink) {
        this.beautyCheekPink = beautyCheekPink;
    }

    public void setBeautyThinFace(int beautyThinFace) {
        this.beautyThinFace = beautyThinFace;
    }

    public void setBeautyShortenFace(int beautyShortenFace) {
        this.beautyShortenFace = beautyShortenFace;
    }

    public void setBeautyBigEye(int beautyBigEye) {
        this.beautyBigEye = beautyBigEye;
    }

    public void setCameraType(AlivcLivePushCameraTypeEnum cameraType) {
        this.cameraType = cameraType.getCameraId();
    }

    public void setVideoEncodeMode(AlivcEncodeModeEnum videoEncodeMode) {
        this.videoEncodeMode = videoEncodeMode;
    }

    public void setAudioEncodeMode(AlivcEncodeModeEnum audioEncodeMode) {
        this.audioEncodeMode = audioEncodeMode;
    }

    public void setExternMainStream(boolean externMainStream, AlivcImageFormat imageFormat, AlivcSoundFormat soundFormat) {
        this.externMainStream = externMainStream;
        this.externImageFormat = imageFormat;
        this.externSoundFormat = soundFormat;
    }

    public boolean isExternMainStream() {
        return externMainStream;
    }

    public void setPausePushImage(String pausePushImage) {
        this.pausePushImage = pausePushImage;
    }

    public String getPausePushImage() {
        return pausePushImage;
    }

    public void setNetworkPoorPushImage(String networkPoorPushImage) {
        this.networkPoorPushImage = networkPoorPushImage;
    }

    public String getNetworkPoorPushImage() {
        return networkPoorPushImage;
    }
}
