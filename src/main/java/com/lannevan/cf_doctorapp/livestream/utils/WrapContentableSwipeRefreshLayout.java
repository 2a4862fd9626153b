/*
 * Rewrites the height spec before SwipeRefreshLayout measures. When the parent's height is not
 * exact, each visible content child is measured at the padded width, and the tallest one plus the
 * padding sets the height. That height goes to the superclass as an EXACTLY spec. An exact height
 * from the parent passes through unchanged.
 */
package com.lannevan.cf_doctorapp.livestream.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that can be wrap_content high: it is then as tall as its content
 * (SwipeRefreshLayout itself always fills the height it is offered).
 */
public class WrapContentableSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Matched by full class name, so the spinner is skipped only while the library's spinner class
     * keeps this name.
     */
    private static final String SPINNER_CLASS = "androidx.swiperefreshlayout.widget.CircleImageView";

    public WrapContentableSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode != MeasureSpec.EXACTLY) {
            int childWidthSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight()),
                    MeasureSpec.EXACTLY);
            // AT_MOST passes the room left after padding on as a cap; UNSPECIFIED lets the content
            // be as tall as it needs.
            int childHeightSpec = heightMode == MeasureSpec.AT_MOST
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(heightMeasureSpec)
                    - getPaddingTop() - getPaddingBottom()), MeasureSpec.AT_MOST)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int contentHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // The refresh spinner is a child too; only the content counts.
                if (child.getVisibility() == GONE || SPINNER_CLASS.equals(child.getClass().getName())) {
                    continue;
                }
                child.measure(childWidthSpec, childHeightSpec);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
            }
            int height = contentHeight + getPaddingTop() + getPaddingBottom();
            // Example: content 300 px with 8 px padding above and below gives 316; if the parent
            // allows at most 250 px, the height becomes 250.
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            // EXACTLY makes the superclass take this height as given rather than filling the
            // offered space.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
