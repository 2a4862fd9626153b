// Stand-in for Tencent LiteAV's V2TXLivePusherImpl (the real one is native). The SDK's licence check stays in
// force: no licence is set anywhere, so startPush answers V2TXLIVE_ERROR_INVALID_LICENSE and pushes nothing.
// Camera, microphone, render view and mirror settings are taken and change nothing.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl extends V2TXLivePusher {
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    /** Nothing is pushed, so no event is ever reported. */
    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopCamera() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopMicrophone() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    /**
     * No licence was set (the app sets none), so the licence check fails and nothing is pushed.
     */
    @Override
    public int startPush(String url) {
        return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_LICENSE;
    }

    @Override
    public int stopPush() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    /**
     * @return 1 while pushing, 0 otherwise; a push never starts here (see startPush)
     */
    @Override
    public int isPushing() {
        return 0;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /**
     * Mixing needs a running push; without one the call is refused.
     */
    @Override
    public int setMixTranscodingConfig(V2TXLiveDef.V2TXLiveTranscodingConfig config) {
        return isPushing() == 1 ? V2TXLiveCode.V2TXLIVE_OK : V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
    }
}
