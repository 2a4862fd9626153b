// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer), not served and
// native (ijkplayer): a plain player view with a back button, a title, a start/pause button and a
// fullscreen button. It shows the title given to setUp and keeps a playing state (normal, playing,
// paused); it decodes nothing. startWindowFullscreen moves it over the whole activity until
// GSYVideoManager.backFromWindowFull brings it back.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;

    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private final TextView titleText;

    private int currentState = CURRENT_STATE_NORMAL;

    private Activity fullscreenActivity;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalLayoutParams;
    private boolean hidStatusBar;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (48 * getResources().getDisplayMetrics().density);

        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(size, size, Gravity.TOP | Gravity.START));

        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, size, Gravity.TOP);
        titleParams.leftMargin = size;
        addView(titleText, titleParams);

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else {
                    startPlayLogic();
                }
            }
        });
        addView(startButton, new LayoutParams(size, size, Gravity.CENTER));

        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
    }

    /** Takes the url (nothing is decoded) and shows the title; true when it is set. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        titleText.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** Whether dragging on the view may seek or change volume/brightness; the stand-in has no such gestures. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    /** The stand-in reports no player events (the app only clears the callback). */
    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    }

    /** Starts playing the url set by setUp; this becomes the manager's current player. */
    public void startPlayLogic() {
        GSYVideoManager.setCurrentPlayer(this);
        setState(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            setState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) {
            setState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playing. */
    public void release() {
        setState(CURRENT_STATE_NORMAL);
    }

    private void setState(int state) {
        currentState = state;
        startButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /** Moves this player over the whole activity content; statusBar hides the status bar meanwhile. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Moves this very player and returns it; the library instead adds a new fullscreen copy to
        // the content and returns that copy.
        if (fullscreenActivity != null) {
            return this;
        }
        Activity activity = (Activity) context;
        fullscreenActivity = activity;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalLayoutParams = getLayoutParams();
        normalParent.removeView(this);
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // actionBar is ignored here; the library hides the action bar when it is true.
        hidStatusBar = statusBar;
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYVideoManager.setCurrentPlayer(this);
        return this;
    }

    /** Puts this player back where it was before startWindowFullscreen in that context; true when it was. */
    public boolean exitWindowFullscreen(Context context) {
        if (fullscreenActivity == null || fullscreenActivity != context) {
            return false;
        }
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalLayoutParams);
        if (hidStatusBar) {
            fullscreenActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        fullscreenActivity = null;
        normalParent = null;
        return true;
    }
}
