/*
 * Draws a vertical wheel of item names centred on currentSelected, shifted by moveLen, and scrolls
 * it by touch. onSizeChanged derives the text sizes and the item pitch from the view height, and
 * onDraw paints the items around the selection that can be seen. onTouchEvent turns drags into
 * moveLen and moves the selection one item each time the offset passes half an item. On release,
 * settle animates moveLen back to 0 and reports the selected item right away, not when the
 * animation ends.
 */
package com.lannevan.cf_doctorapp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanCheck;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker over BeanCheck items (their names). The item in the middle is the selection; it
 * starts at the first item. Dragging scrolls the wheel, and when it settles on an item the
 * onSelectListener gets that item.
 */
public class PickerView extends View {

    /** Text of the middle item, others shrink and fade with distance. */
    private static final float MAX_TEXT_SP = 20f;
    private static final float MIN_TEXT_SP = 14f;

    /**
     * The view's own list. setData replaces its contents rather than keeping the caller's list.
     */
    private final List<BeanCheck> dataList = new ArrayList<>();
    /**
     * Index into dataList. While the list is non-empty, the touch loops keep it within 0..size-1.
     */
    private int currentSelected = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Converts sp to px, including the user's font scale.
     */
    private final float scaledDensity;
    private float maxTextSize;
    private float minTextSize;
    /** Vertical distance between two items. */
    private float itemHeight;
    /** Current drag offset of the wheel from the selected item, in px. */
    private float moveLen = 0;
    /**
     * Y of the previous touch event, updated on every move, so each move adds only the change
     * since the last one.
     */
    private float lastDownY;
    /**
     * Kept so that a new touch can cancel a settle animation that is still running.
     */
    private ValueAnimator settleAnimator;
    private onSelectListener selectListener;

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public void setData(List<BeanCheck> datas) {
        dataList.clear();
        dataList.addAll(datas);
        // New data always starts at the first item with no offset.
        currentSelected = 0;
        moveLen = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Text is capped at 20sp and also at a seventh of the height, e.g. a height of 210px at
        // scaledDensity 3 gives min(30, 60) = 30px. The minimum is 14sp but never above the
        // maximum. The item pitch is 2.2 times the maximum size, 66px in that example.
        maxTextSize = Math.min(h / 7f, MAX_TEXT_SP * scaledDensity);
        minTextSize = Math.min(maxTextSize, MIN_TEXT_SP * scaledDensity);
        itemHeight = maxTextSize * 2.2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // itemHeight stays 0 until the first onSizeChanged, so drawing waits until a size is
        // known.
        if (dataList.isEmpty() || itemHeight == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // Half the height in items, plus one so that items partly visible at the edges are drawn,
        // e.g. 210 / 66 / 2 = 1.59 → 1 + 1 = 2, so i runs from -2 to 2.
        int visible = (int) (getHeight() / itemHeight / 2) + 1;
        for (int i = -visible; i <= visible; i++) {
            int index = currentSelected + i;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + moveLen;
            // scale is 1 at the centre and falls linearly to 0 at half the height away. It sets
            // the text size between min and max and the alpha between 80 and 255.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline so that the text's vertical centre lands on y.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            String text = dataList.get(index).name;
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches get default handling and the wheel does not claim them.
        if (dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastDownY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down makes moveLen positive and brings earlier items in. With
                // itemHeight 66 and moveLen 40 > 33, the selection drops by one and moveLen
                // becomes -26. At either end the loops stop, so moveLen can grow past half an item
                // until settle slides it back.
                moveLen += event.getY() - lastDownY;
                lastDownY = event.getY();
                // Each full item step moves the selection by one, within the list's ends.
                while (moveLen > itemHeight / 2 && currentSelected > 0) {
                    currentSelected--;
                    moveLen -= itemHeight;
                }
                while (moveLen < -itemHeight / 2 && currentSelected < dataList.size() - 1) {
                    currentSelected++;
                    moveLen += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Slides back onto the selected item, then reports it. */
    private void settle() {
        // Runs from the current offset to 0 over 150ms, redrawing on each frame.
        settleAnimator = ValueAnimator.ofFloat(moveLen, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveLen = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.start();
        // Reports on every release, even when the selection has not changed.
        if (selectListener != null) {
            selectListener.onSelect(dataList.get(currentSelected));
        }
    }

    public interface onSelectListener {
        void onSelect(BeanCheck mBeanCollect);
    }
}
