/*
 * Styles itself as a compact rounded badge in its constructor and follows the finger while
 * touched. Each move sets the translation to how far the finger is from where it went down. On
 * release, the badge snaps back to its place and hides only if that offset was beyond a
 * density-scaled threshold.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Red round unread-count badge. It can be dragged: let go far enough from its place and it is
 * hidden (the count is read); let go nearby and it springs back.
 */
public class DragPointView extends AppCompatTextView {

    /**
     * Raw screen coordinates are used, because the view's own coordinates shift as it is
     * translated.
     */
    private float downX, downY;
    private final float dismissDistance;

    public DragPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Release distance beyond which the badge is hidden; at density 2 this is 120 px.
        dismissDistance = 60 * density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        // The corner radius is far larger than the badge, so its ends are fully rounded at any
        // text width.
        background.setCornerRadius(100 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        // The +0.5f rounds to the nearest pixel instead of truncating.
        int min = (int) (16 * density + 0.5f);
        setMinWidth(min);
        setMinHeight(min);
        int pad = (int) (4 * density + 0.5f);
        setPadding(pad, 0, pad, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                if (getParent() != null) {
                    // Stops an enclosing list from taking the drag over as a scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                setTranslationX(event.getRawX() - downX);
                setTranslationY(event.getRawY() - downY);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The distance is read before the translation is reset; a drag of 90 px right and
                // 120 px down gives 150 px, which is above the 120 px threshold at density 2, so
                // the badge is hidden.
                double distance = Math.hypot(getTranslationX(), getTranslationY());
                setTranslationX(0);
                setTranslationY(0);
                // A cancelled gesture always springs back; once set to GONE, the badge stays
                // hidden until code makes it visible again.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && distance > dismissDistance) {
                    setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
