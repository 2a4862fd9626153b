// Stand-in for the Alivc live pusher SDK: the push configuration (Serializable, as it is passed to the push
// screen). It holds the settings the app reads back; the stand-in pusher (AlivcLivePusher) sends no media, so
// the other settings are not kept.
package com.alivc.live.pusher;

import android.content.Intent;

import java.io.Serializable;

public class AlivcLivePushConfig implements Serializable {

    private AlivcResolutionEnum resolution = AlivcResolutionEnum.RESOLUTION_540P;
    private AlivcQualityModeEnum qualityMode = AlivcQualityModeEnum.QM_RESOLUTION_FIRST;
    private int previewOrientation = AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT.getOrientation();
    private boolean externMainStream;
    private String pausePushImage = "";
    private String networkPoorPushImage = "";

    /**
     * Does nothing in this stub, unlike the Alivc SDK, which keeps the screen-capture permission
     * result for a later screen push.
     */
    public static void setMediaProjectionPermissionResultData(Intent data) {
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

    /**
     * This setter and every other empty setter below drop their value in this stub, unlike the
     * Alivc SDK, whose config keeps each setting for the pusher to use.
     */
    public void setFps(AlivcFpsEnum fps) {
    }

    public void setMinFps(AlivcFpsEnum minFps) {
    }

    public void setInitialVideoBitrate(int initialVideoBitrate) {
    }

    public void setTargetVideoBitrate(int targetVideoBitrate) {
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
    }

    public void setAudioBitRate(int audioBitRate) {
    }

    /** [sic] the SDK's spelling */
    public void setAudioSamepleRate(AlivcAudioSampleRateEnum audioSampleRate) {
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
    }

    public void setAudioChannels(AlivcAudioChannelEnum audioChannels) {
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum orientation) {
        this.previewOrientation = orientation.getOrientation();
    }

    public int getPreviewOrientation() {
        return previewOrientation;
    }

    public void setVideoEncodeGop(AlivcVideoEncodeGopEnum videoEncodeGop) {
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
    }

    public void setConnectRetryCount(int connectRetryCount) {
    }

    public void setConnectRetryInterval(int connectRetryInterval) {
    }

    public void setEnableAutoResolution(boolean enableAutoResolution) {
    }

    public void setAudioOnly(boolean audioOnly) {
    }

    public void setVideoOnly(boolean videoOnly) {
    }

    public void setAutoFocus(boolean autoFocus) {
    }

    public void setBeautyOn(boolean beautyOn) {
    }

    public void setFlash(boolean flash) {
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum beautyLevel) {
    }

    public void setBeautyWhite(int beautyWhite) {
    }

    public void setBeautyBuffing(int beautyBuffing) {
    }

    public void setBeautyRuddy(int beautyRuddy) {
    }

    public void setBeautyCheekPink(int beautyCheekPink) {
    }

    public void setBeautyThinFace(int beautyThinFace) {
    }

    public void setBeautyShortenFace(int beautyShortenFace) {
    }

    public void setBeautyBigEye(int beautyBigEye) {
    }

    public void setCameraType(AlivcLivePushCameraTypeEnum cameraType) {
    }

    public void setVideoEncodeMode(AlivcEncodeModeEnum videoEncodeMode) {
    }

    public void setAudioEncodeMode(AlivcEncodeModeEnum audioEncodeMode) {
    }

    /**
     * Only the flag is kept here; the Alivc SDK also keeps the image and sound formats of the
     * external frames.
     */
    public void setExternMainStream(boolean externMainStream, AlivcImageFormat imageFormat, AlivcSoundFormat soundFormat) {
        this.externMainStream = externMainStream;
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
