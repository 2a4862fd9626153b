/*
 * Each call picks a preferences file from the id, then reads or writes one key in it, so the
 * default file and the per-id files never share keys. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background, so a read right after a put
 * already sees the new value.
 */
package com.lanraro.networklibs.saveutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Key-value store on SharedPreferences with the same shape as MmkvYiBaiShunUtils: the (key, ...)
 * forms use the default file, the (id, key, ...) forms one file per id (one per user), which
 * clear(id) empties.
 */
public class SPYIBaiShunUtils {
    /**
     * File used when the id is null or empty; an id of "default" builds this same name, so it
     * shares the default file.
     */
    private static final String DEFAULT_NAME = "yibaishun_default";
    /**
     * Holds the application context rather than the one passed in, so the store keeps no screen
     * alive; it stays null until init runs, and every getter and setter dereferences it.
     */
    private static Context appContext;

    /**
     * Must run before any getter or setter.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        return getPreferences(null);
    }

    private static SharedPreferences getPreferences(String id) {
        // For example, an id of "42" selects the file "yibaishun_42", while null or "" selects
        // DEFAULT_NAME.
        String name = TextUtils.isEmpty(id) ? DEFAULT_NAME : "yibaishun_" + id;
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(String id, String key, boolean value) {
        getPreferences(id).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    public static boolean getBoolean(String id, String key, boolean defValue) {
        return getPreferences(id).getBoolean(key, defValue);
    }

    public static void putInt(String id, String key, int value) {
        getPreferences(id).edit().putInt(key, value).apply();
    }

    /**
     * A key saved under another type makes these typed getters throw ClassCastException instead of
     * returning the default.
     */
    public static int getInt(String id, String key, int defValue) {
        return getPreferences(id).getInt(key, defValue);
    }

    public static void putFloat(String id, String key, float value) {
        getPreferences(id).edit().putFloat(key, value).apply();
    }

    public static float getFloat(String id, String key, float defValue) {
        return getPreferences(id).getFloat(key, defValue);
    }

    public static void putLong(String id, String key, long value) {
        getPreferences(id).edit().putLong(key, value).apply();
    }

    public static long getLong(String id, String key, long defValue) {
        return getPreferences(id).getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void putString(String id, String key, String value) {
        getPreferences(id).edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as an empty string.
     */
    public static String getString(String key) {
        return getPreferences().getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static String getString(String id, String key, String defValue) {
        return getPreferences(id).getString(key, defValue);
    }

    /**
     * Removes every value stored under the id.
     */
    public static void clear(String id) {
        // With a null or empty id this empties the default file, not a per-user one.
        getPreferences(id).edit().clear().apply();
    }
}
