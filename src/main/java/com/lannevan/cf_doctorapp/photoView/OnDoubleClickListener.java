/*
 * Wraps a GestureDetector whose double-tap callback calls IntentTools.startTextView with the text
 * captured at construction, and onTouch forwards each event to it.
 */
package com.lannevan.cf_doctorapp.photoView;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lannevan.cf_doctorapp.utils.IntentTools;

/**
 * Touch listener for a text: a double tap opens the text full screen (ViewTextZQUI).
 * view.setOnTouchListener(new OnDoubleClickListener(context, text)).
 */
public class OnDoubleClickListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnDoubleClickListener(final Context context, final String text) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true for it, so the view keeps
                // receiving the rest of the gesture, which double-tap detection needs. The view's
                // own touch handling never sees that down.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                IntentTools.startTextView(context, text);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
