package com.lannevan.cf_doctorapp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.lannevan.cf_doctorapp.base.Mapplication;

/**
 * Values the app sends with its requests (version, platform, device id) and a few input and
 * device checks.
 */
public class ConfigureUtils {
    /**
     * Platform code of this app (the doctor app) in request headers, as in the H5 links'
     * "platform=2".
     */
    private static final String PLATFORM = "2";
    /**
     * Package name looked up by isWeixinAvilible.
     */
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    public static String getVersionName() {
        return VersionUitlis.getVersion(Mapplication.getInstance());
    }

    public static int getVersionCode() {
        PackageInfo info = VersionUitlis.packageInfo(Mapplication.getInstance());
        // 0 when the package info cannot be read, so callers always get a number.
        return info == null ? 0 : info.versionCode;
    }

    public static String getPlatform() {
        return PLATFORM;
    }

    /**
     * The device id sent as "clientId": the Android ID, "" when there is none.
     */
    @SuppressLint("HardwareIds")
    public static String getMeiStatus() {
        // The null check keeps the result non-null, so it can go into a request header as is.
        String id = Settings.Secure.getString(Mapplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13-19.
     */
    public static boolean isMobileNo(String mobile) {
        return NumFormatUtils.isMobileNum(mobile);
    }

    /**
     * Whether WeChat is installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            // Flags 0 because only the package's presence matters; NameNotFoundException means it
            // is not installed.
            context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
