// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.utils.OrientationUtils), not served: the screen
// orientation of a player's page. Without the sensor-driven rotation of the real one, the page stays
// in the orientation it asked for.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    private final Activity activity;

    /**
     * videoPlayer is ignored here, unlike in the library.
     */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer videoPlayer) {
        this.activity = activity;
    }

    /** ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) when the page is landscape, else portrait (1). */
    public int getScreenType() {
        int requested = activity.getRequestedOrientation();
        return requested == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || requested == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                ? requested : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }
}
