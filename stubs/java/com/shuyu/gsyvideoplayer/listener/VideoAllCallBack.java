// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.VideoAllCallBack), not served: player
// events for the app. The stand-in player decodes nothing, so it only tells when playback is asked
// to start.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {

    /** Playback of url was started (startPlayLogic). */
    void onStartPrepared(String url, Object... objects);
}
