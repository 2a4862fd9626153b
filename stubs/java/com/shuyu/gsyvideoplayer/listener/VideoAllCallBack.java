// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.listener.VideoAllCallBack), not served: player
// events for the app. The stand-in player decodes nothing and reports no events; the app only clears
// the callback (setVideoAllCallBack(null)).
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
