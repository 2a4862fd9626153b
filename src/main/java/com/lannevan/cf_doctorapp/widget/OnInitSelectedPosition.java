package com.lannevan.cf_doctorapp.widget;

/**
 * Implemented by a FlowTagLayout adapter to say which tags start out selected.
 */
public interface OnInitSelectedPosition {
    /**
     * Asked per position at setup; true marks that tag selected before any click.
     */
    boolean isSelectedPosition(int position);
}
