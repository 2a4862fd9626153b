package com.lannevan.cf_doctorapp.widget.calendar;

/**
 * One day of the calendar.
 */
public class DateBean {

    private final int[] solar;

    DateBean(int year, int month, int day) {
        solar = new int[]{year, month, day};
    }

    /**
     * The day as [year, month 1-12, day].
     */
    public int[] getSolar() {
        // This returns the stored array itself, so a caller's changes alter this bean.
        return solar;
    }
}
