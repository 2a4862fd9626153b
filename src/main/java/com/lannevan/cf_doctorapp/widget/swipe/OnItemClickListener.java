/*
 * Turns single taps on RecyclerView rows into onItemClick calls. Both touch callbacks feed every
 * event to one GestureDetector. Because the intercept callback returns false, the RecyclerView
 * keeps scrolling and its rows keep their own touch handling. On a single tap, the row under the
 * point is found, along with its holder and adapter position.
 */
package com.lannevan.cf_doctorapp.widget.swipe;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item tap listener for a RecyclerView: recyclerView.addOnItemTouchListener(new
 * OnItemClickListener(recyclerView) { onItemClick(vh, position) ... }). A single tap on a row
 * reports its holder and adapter position; scrolling is left alone.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public OnItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = OnItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerView.ViewHolder vh = OnItemClickListener.this.recyclerView.getChildViewHolder(child);
                    int position = vh.getAdapterPosition();
                    // Skips a holder whose adapter position is unknown, for example one being
                    // removed or rebound.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick(vh, position);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Only watches the events; returning false never takes the gesture from the list or its
        // rows.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh, int position);
}
