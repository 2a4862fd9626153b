// Stand-in for Tencent LiteAV's video render view: a plain FrameLayout that shows nothing (built from layouts).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing is rendered, so the mode changes nothing. */
    public void setRenderMode(int renderMode) {
    }
}
