/*
 * setAdapter moves the observer from the old adapter to the new one and builds the tags. Every
 * later adapter change rebuilds all tag views from scratch through reloadData. Selection is held
 * only in each view's selected state, so with an OnInitSelectedPosition adapter, a rebuild returns
 * each tag to isSelectedPosition and drops any taps.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * Tag cloud: the adapter's views are laid out in wrapping lines. When the adapter implements
 * OnInitSelectedPosition, those tags start selected (View.setSelected); a tap toggles a tag's
 * selection.
 */
public class FlowTagLayout extends WarpLinearLayout {

    private ListAdapter adapter;
    /**
     * Both change and invalidation lead to a full rebuild.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }

        @Override
        public void onInvalidated() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering here stops the old adapter from rebuilding this layout after it has been
        // replaced.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadData();
    }

    private void reloadData() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView means no views are reused, so every reload asks the adapter for
            // fresh views.
            final View tag = adapter.getView(i, null, this);
            if (adapter instanceof OnInitSelectedPosition) {
                tag.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
            }
            addView(tag);
            // This is set after getView, so it replaces any click listener the adapter put on the
            // view.
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tag.setSelected(!tag.isSelected());
                }
            });
        }
    }
}
