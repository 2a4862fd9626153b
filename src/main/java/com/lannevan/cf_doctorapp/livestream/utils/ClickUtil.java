package com.lannevan.cf_doctorapp.livestream.utils;

/**
 * Guard against double taps: only the first tap within a second passes.
 */
public class ClickUtil {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static and shared across the whole process, so a tap on one screen blocks another screen's
     * tap within the same second.
     */
    private static long lastClickTime = 0;

    /**
     * true when at least a second has passed since the last tap that passed; that tap is then
     * remembered.
     */
    public static synchronized boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        // If the clock is set back, the difference turns negative and taps are blocked until the
        // clock passes the old time by a second.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
