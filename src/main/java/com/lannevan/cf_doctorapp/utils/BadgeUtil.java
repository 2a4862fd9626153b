package com.lannevan.cf_doctorapp.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Unread-count badge on the launcher icon, for launchers that take it by broadcast (Samsung, LG,
 * HTC, Sony and others following "android.intent.action.BADGE_COUNT_UPDATE"). Launchers
 * without badge support ignore it.
 */
public class BadgeUtil {

    /**
     * Sets the badge to count (0 clears it). iconResId is the app icon; the broadcast
     * launchers draw their own badge and do not use it.
     */
    public static void setBadgeCounts(Context context, int count, int iconResId) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An app with no launcher activity has no icon to badge.
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        // Broadcast to any receiver. A launcher not listening for this action simply drops it.
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        // The launcher matches the badge to the icon by this package and class pair.
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
    }
}
