package com.lannevan.cf_doctorapp.widget.calendar;

/**
 * Told the month the calendar shows: date is [year, month 1-12].
 */
public interface OnPagerChangeListener {
    /**
     * Called when a page is selected, at the end of init(), and when set after init().
     */
    void onPagerChanged(int[] date);
}
