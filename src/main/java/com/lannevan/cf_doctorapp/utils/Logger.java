package com.lannevan.cf_doctorapp.utils;

import android.util.Log;

/**
 * App log under one tag through android.util.Log. Long messages are split, since logcat cuts a
 * line at about 4000 characters.
 */
public class Logger {
    private static final String TAG = "cf_doctorapp";
    private static final int MAX_LENGTH = 3000;

    public static void e(String msg) {
        print(Log.ERROR, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, msg);
    }

    private static void print(int priority, String msg) {
        if (msg == null) {
            msg = "null";
        }
        // Chunks of MAX_LENGTH characters stay below logcat's cut; e.g. 7000 characters print as
        // 3000, 3000 and 1000.
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.println(priority, TAG, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
        // The loop prints nothing for an empty message, so one empty line is logged instead.
        if (msg.isEmpty()) {
            Log.println(priority, TAG, msg);
        }
    }
}
