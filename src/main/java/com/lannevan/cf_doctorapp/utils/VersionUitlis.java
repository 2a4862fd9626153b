package com.lannevan.cf_doctorapp.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app version.
 */
public class VersionUitlis {

    /**
     * versionName of the context's package, "" when it cannot be read.
     */
    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 ask only for basic package fields such as versionName; a missing package
            // gives null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
