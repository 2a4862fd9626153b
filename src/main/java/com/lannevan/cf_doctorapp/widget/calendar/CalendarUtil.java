package com.lannevan.cf_doctorapp.widget.calendar;

import java.util.Calendar;

/**
 * Date helpers of the calendar widget. Dates are int arrays: [year, month 1-12, day].
 */
public class CalendarUtil {

    /**
     * Today as [year, month 1-12, day].
     */
    public static int[] getCurrentDate() {
        // Calendar.MONTH counts from 0, so 1 is added to give 1-12.
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * "2020.3" to [2020, 3] and "2020.3.7" to [2020, 3, 7].
     */
    static int[] strToArray(String str) {
        // "2020.3" gives two parts and "2020.3.7" three; the caller decides which length it needs.
        String[] parts = str.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Any part that is not a number, including an empty one, throws NumberFormatException.
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }

    /** Number of days in the month (month 1-12). */
    static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the date set below counts.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Weekday of the 1st of the month, 0 for Sunday to 6 for Saturday. */
    static int getFirstWeekOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // DAY_OF_WEEK is 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0-6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Compares two [y, m, d] dates like Comparator. */
    static int compare(int[] a, int[] b) {
        // Only the first three fields are compared, so both arrays need at least three.
        for (int i = 0; i < 3; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }
}
