package com.lannevan.cf_doctorapp.widget.calendar;

import android.view.View;

/**
 * Told the day the user tapped; view is the month page it is on.
 */
public interface OnSingleChooseListener {
    /**
     * Called only for allowed days, after the chosen mark has moved to this day.
     */
    void onSingleChoose(View view, DateBean date);
}
