/*
 * An image button the user drags inside its parent. onTouchEvent records the down position and
 * then waits until a move passes the touch slop, which marks a drag. While dragging it moves the
 * view, clamped to the parent's bounds. On release without a drag it calls performClick.
 */
package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating round button that can be dragged inside its parent. A touch that moves less than the
 * system touch slop counts as a click and goes to the click listener; a drag only moves the button
 * and stays within the parent's bounds.
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * Raw screen coordinates are used because event coordinates relative to the view would shift
     * as the view itself moves.
     */
    private float downRawX, downRawY;
    private float startX, startY;
    private boolean isDrag;
    private final int touchSlop;

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                setPressed(true);
                // Returning true on down is what makes the following move and up events reach this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // Small jitter under the slop is not a drag. Once isDrag is set it stays set for
                // the rest of the gesture, even if the finger comes back.
                if (!isDrag && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    return true;
                }
                isDrag = true;
                setPressed(false);
                float x = startX + dx;
                float y = startY + dy;
                if (getParent() instanceof View) {
                    View parent = (View) getParent();
                    // Clamping example: parent 1080 wide, button 150 keeps x within 0..930. A
                    // parent narrower than the button yields 0.
                    x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                }
                setX(x);
                setY(y);
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // Only a gesture that never became a drag fires the click listener.
                if (!isDrag) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
