package com.lannevan.cf_doctorapp.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Unread-count badge on the launcher icon, for launchers that take it by broadcast (Samsung, LG,
 * HTC, Sony and others following "android.intent.action.BADGE_COUNT_UPDATE") or through the
 * Huawei launcher provider. Launchers without badge support ignore it.
 */
public class BadgeUtil {

    /**
     * Sets the badge to count (0 clears it). iconResId is the app icon; the broadcast and
     * provider launchers draw their own badge and do not use it.
     */
    public static void setBadgeCounts(Context context, int count, int iconResId) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return;
        }
        ComponentName component = launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        context.sendBroadcast(intent);
        try {
            Bundle extra = new Bundle();
            extra.putString("package", component.getPackageName());
            extra.putString("class", component.getClassName());
            extra.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            Logger.i("no Huawei launcher badge: " + e.getMessage());
        }
    }
}
