// Stand-in for CameraView (com.cjt2325.cameralibrary.JCameraView), not served and bound to the camera
// device: a plain view (built from layouts) that shows only its left (close) button; with no camera it
// takes no photo and records nothing, so its settings change nothing and JCameraListener is never called.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

public class JCameraView extends FrameLayout {

    private ClickListener leftClickListener;

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        ImageView leftButton = new ImageView(context);
        leftButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        leftButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftClickListener != null) {
                    leftClickListener.onClick();
                }
            }
        });
        LayoutParams params = new LayoutParams(size, size, Gravity.BOTTOM | Gravity.START);
        params.leftMargin = size;
        params.bottomMargin = size;
        addView(leftButton, params);
    }

    /** Folder the recordings go to. */
    public void setSaveVideoPath(String path) {
    }

    /** Recording bit rate. */
    public void setMediaQuality(int quality) {
    }

    /** 0x101 photo only, 0x102 recording only, 0x103 both. */
    public void setFeatures(int state) {
    }

    public void setJCameraLisenter(JCameraListener jCameraListener) {
    }

    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
    }

    /** Starts the preview (there is none). */
    public void onResume() {
    }

    /** Stops the preview. */
    public void onPause() {
    }
}
