package com.lannevan.cf_doctorapp.livestream.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a RecyclerView's items out left to right, wrapping to a new line when an item no longer
 * fits (tags). With isFullyLayout true every item is laid out and the RecyclerView grows to show
 * them all (no scrolling, for wrap_content); with false the lines scroll vertically inside the
 * RecyclerView.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private final boolean isFullyLayout;
    /** Height of all lines together. */
    private int totalHeight = 0;
    /** How far the lines are scrolled up. */
    private int verticalScrollOffset = 0;

    public FlowLayoutManager(Context context, boolean isFullyLayout) {
        this.isFullyLayout = isFullyLayout;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets RecyclerView size itself from the laid-out children, which is how a
        // wrap_content list grows when isFullyLayout is true.
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every pass lays out all items again from position 0; every item stays attached,
        // including those scrolled off screen.
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            totalHeight = 0;
            verticalScrollOffset = 0;
            return;
        }
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // The x check keeps an item wider than a line on its own line instead of leaving an
            // empty line before it. For example, with maxRight 300, an item 350 wide at the line
            // start is placed at x = left padding anyway.
            if (x > getPaddingLeft() && x + width > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // y is the item's position in the content; subtracting the offset keeps the current
            // scroll across relayouts.
            layoutDecoratedWithMargins(child, x, y - verticalScrollOffset, x + width, y + height - verticalScrollOffset);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        totalHeight = y + lineHeight + getPaddingBottom();
        // Keeps the scroll inside the content after the data shrinks.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        if (verticalScrollOffset > maxOffset) {
            // A positive offset moves the children down. With an offset of 100 and a maxOffset of
            // 60, they move 40 down.
            offsetChildrenVertical(verticalScrollOffset - maxOffset);
            verticalScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        // With isFullyLayout the RecyclerView is as tall as all the lines, so there is nothing to
        // scroll.
        return !isFullyLayout;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Content shorter than the view gives 0, so no scroll happens in either direction.
        int maxOffset = Math.max(0, totalHeight - getHeight());
        int travel = dy;
        if (verticalScrollOffset + dy < 0) {
            travel = -verticalScrollOffset;
        } else if (verticalScrollOffset + dy > maxOffset) {
            travel = maxOffset - verticalScrollOffset;
        }
        verticalScrollOffset += travel;
        offsetChildrenVertical(-travel);
        // Returning the clamped travel tells RecyclerView how much of dy was used, which stops
        // drags and flings at both ends. With offset 20 and dy -50, travel is -20.
        return travel;
    }
}
