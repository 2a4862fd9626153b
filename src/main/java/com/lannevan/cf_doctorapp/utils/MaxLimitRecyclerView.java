/*
 * A RecyclerView that caps its own measured height at a pixel limit. The limit is read once from
 * the MaxHeight XML attribute during construction, and is then applied after every normal measure
 * pass.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;

public class MaxLimitRecyclerView extends RecyclerView {
    // -1 表示不限制高度
    private int mMaxHeight = -1;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without XML attributes (the one-argument constructor), no limit is read and the height
        // stays unlimited.
        inti(attrs);
    }

    private void inti(AttributeSet attrs) {
        if (getContext() == null) {
            return;
        }
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);

            if (typedArray.hasValue(R.styleable.MaxLimitRecyclerView_MaxHeight)) {
                // The dimension is converted to whole pixels. The -1 fallback is the same value as
                // the "no limit" default.
                mMaxHeight = typedArray.getDimensionPixelOffset(R.styleable.MaxLimitRecyclerView_MaxHeight, -1);


            }
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (typedArray != null) {
                // Recycling in finally releases the TypedArray even when reading it throws.
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Any value of zero or more counts as a limit, so a MaxHeight of 0 would collapse the list
        // to zero height.
        boolean isGreat = mMaxHeight >= 0;
        if (isGreat) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Only the height changes. For example, with a limit of 600px, a measured height of
            // 800 becomes 600, while 400 stays 400.
            setMeasuredDimension(measuredWidth, getMeasuredHeight() > mMaxHeight ? mMaxHeight : measuredHeight);
        }
    }
}
