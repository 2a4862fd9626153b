package com.lannevan.cf_doctorapp.utils;

import android.content.Context;

/**
 * Small app helpers.
 */
public class Utils {

    /**
     * The app's versionName (see VersionUitlis).
     */
    public static String getVersion(Context context) {
        // Returns "" when the version cannot be read.
        return VersionUitlis.getVersion(context);
    }
}
