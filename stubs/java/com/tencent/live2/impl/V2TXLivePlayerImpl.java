// Stand-in for Tencent LiteAV's V2TXLivePlayerImpl (the real one is native). startPlay accepts any non-empty URL
// and, after the call returns, reports onConnected, onVideoPlaying and onAudioPlaying to the observer on the main
// thread, as the real player does once a stream is reached; no media is decoded or shown.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private String playUrl;
    private boolean playing;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startPlay(final String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        playUrl = url;
        playing = true;
        mainHandler.post(() -> {
            if (!playing || !url.equals(playUrl) || observer == null) {
                return;
            }
            observer.onConnected(this, new Bundle());
            observer.onVideoPlaying(this, true, new Bundle());
            observer.onAudioPlaying(this, true, new Bundle());
        });
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        playing = false;
        playUrl = null;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }
}
