/*
 * Flow layout: onMeasure and onLayout each walk the non-GONE children in order with the same
 * wrapping test, so the line breaks found while measuring match the positions given while laying
 * out. A child starts a new line when the current line width, plus the horizontal gap, plus the
 * child's width with margins passes the inner width. The very first child is placed without that
 * test, and a child too wide for any line still gets a line of its own. The layout-params
 * overrides give every child MarginLayoutParams, which both passes cast to.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits, like
 * words in a paragraph (used for the chosen herbs and symptom chips).
 */
public class WarpLinearLayout extends ViewGroup {

    /** Gap between two children on a line, and between two lines. */
    private int horizontalSpace;
    /**
     * Both gaps are fixed in the constructor, 10 dp and 8 dp, e.g. 30 px and 24 px at density 3.
     */
    private int verticalSpace;

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalSpace = (int) (10 * density + 0.5f);
        verticalSpace = (int) (8 * density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing ever wraps, and all children form one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's full spec, with no width reserved for
            // the chips already on its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: inner width 300, line at 200, gap 10, child 100 gives 200 + 10 + 100 = 310
            // > 300, so the child opens a new line and height grows by the finished line's height
            // plus the vertical gap.
            if (!first && lineWidth + horizontalSpace + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + verticalSpace;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                // The first child adds no leading gap; every later one on the line adds one gap
                // before itself.
                lineWidth += first ? cw : horizontalSpace + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            first = false;
        }
        // The last line is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // EXACTLY takes the given width; otherwise it is the widest line plus padding, capped by
        // the size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width,
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Inner right edge in this view's own coordinates; comparing x, which starts at the left
        // padding, against it is the same test onMeasure makes.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        boolean first = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (!first) {
                if (x + horizontalSpace + cw > maxRight) {
                    x = getPaddingLeft();
                    y += lineHeight + verticalSpace;
                    // Reset so the new line's height comes only from its own children.
                    lineHeight = 0;
                } else {
                    x += horizontalSpace;
                }
            }
            // Margins offset the child inside its slot, while x advances by the full slot width
            // cw.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
            first = false;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params also get margins, so the casts in measure and layout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Params of other types fail this check and are converted by
        // generateLayoutParams(LayoutParams).
        return p instanceof MarginLayoutParams;
    }
}
