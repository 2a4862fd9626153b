// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.GSYVideoManager), not served: the one player that
// is playing, and the way back from a window fullscreen.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static StandardGSYVideoPlayer currentPlayer;

    /** Called by a player that starts; the one before it is released. */
    public static void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    /** Leaves the window fullscreen shown in this context, if any; true when one was left. */
    public static boolean backFromWindowFull(Context context) {
        return currentPlayer != null && currentPlayer.exitWindowFullscreen(context);
    }

    /** Stops the playing player. */
    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }
}
