/*
 * Measures and places the group's buttons in rows that wrap, like a flow layout on top of
 * RadioGroup. onMeasure and onLayout apply the same wrapping rule to the same children in the same
 * order, skipping GONE ones, so the lines laid out match the height that was measured. Each
 * child's width and height include its margins, and lineSpace is added only between lines.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons run left to right and wrap to a new line when the next one does not
 * fit. Checking, ids and the checked-change listener work as in RadioGroup.
 */
public class LineWrapRadioGroup extends RadioGroup {

    /** Gap between two lines of buttons. */
    private int lineSpace;

    public LineWrapRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10dp rounded to the nearest pixel, e.g. 10 * 2.75 + 0.5 = 28.
        lineSpace = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means there is no limit, so every button stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the group's own specs and counted with its margins in
            // cw and ch.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A new line starts only when the current line already holds a child. With a limit of
            // 300, a line at 200 and a next child of 120, the sum 320 wraps. A single 350-wide
            // child on an empty line stays where it is.
            if (lineWidth > 0 && lineWidth + cw > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight + lineSpace;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // Closes out the last line, which the loop never flushes.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // EXACTLY keeps the given width. Otherwise the width is the widest line plus padding,
        // capped by the size when the mode is AT_MOST.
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
        // Right limit in the view's own coordinates, inside the padding. It matches maxLineWidth
        // when the measured width equals the spec size.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same test as in onMeasure: x beyond the left padding means the line is not empty.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineSpace;
                lineHeight = 0;
            }
            // Places the child inside its margins, then advances x by the full margin-inclusive
            // width.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
