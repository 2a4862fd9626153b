package com.lannevan.cf_doctorapp.livestream.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView whose rows fade out at the top edge only (the live chat over the video).
 */
public class FadingEdgeTopRecyclerView extends RecyclerView {

    public FadingEdgeTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FadingEdgeTopRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // This turns on both vertical edges; getBottomFadingEdgeStrength below cancels the bottom
        // one.
        setVerticalFadingEdgeEnabled(true);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Zero strength means no fade, so rows at the bottom stay fully visible.
        return 0f;
    }
}
