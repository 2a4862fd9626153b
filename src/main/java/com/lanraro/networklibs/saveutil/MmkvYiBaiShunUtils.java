/*
 * Static wrappers over MMKV that read and write booleans, ints and strings, either in the default
 * store or in a store named by an ID. init must run once before any other call, since MMKV has to
 * be initialized before a store is opened. Each call reopens its store through getPreferences,
 * which also records it in the shared kv field.
 */
package com.lanraro.networklibs.saveutil;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

public class MmkvYiBaiShunUtils {

    private static MMKV kv;

    public static void init(Context context) {
        // Returns the root folder MMKV uses for its files, which is printed for reference.
        String root = MMKV.initialize(context);
        System.out.println("mmkv root: " + root);
    }

    private static MMKV getPreferences() {

        return getPreferences(null);

    }

    public static MMKV getPreferences(String mmkvId) {
        // A null or empty ID selects the default store, so both overloads of each accessor can
        // reach the same data.
        if (TextUtils.isEmpty(mmkvId)) {
            kv = MMKV.defaultMMKV();
        } else {
            kv = MMKV.mmkvWithID(mmkvId);
        }
        return kv;
    }

    //本地存储boolean
    public static void putBoolean(String key, boolean value) {
        getPreferences().encode(key, value);
    }

    public static void putBoolean(String mmkvId, String key, boolean value) {
        getPreferences(mmkvId).encode(key, value);
    }

    public static Boolean getBoolean(String key) {
        return getPreferences().decodeBool(key, false);
    }

    public static Boolean getBoolean(String mmkvId, String key, boolean value) {
        return getPreferences(mmkvId).decodeBool(key, value);
    }

    //本地存储int
    public static void putInteger(String key, int value) {
        getPreferences().encode(key, value);
    }

    public static void putInteger(String mmkvId, String key, int value) {
        getPreferences(mmkvId).encode(key, value);
    }

    public static int getInteger(String key) {
        // A missing key reads as 1 here, not 0; use the overloads that take a default to choose
        // another value.
        return getPreferences().decodeInt(key, 1);
    }

    public static int getInteger(String mmkvId, String key) {
        return getPreferences(mmkvId).decodeInt(key, 1);
    }

    public static int getInteger(String key, int value) {
        return getPreferences().decodeInt(key, value);
    }

    public static int getInteger(String mmkvId, String key, int value) {
        return getPreferences(mmkvId).decodeInt(key, value);
    }

    //本地存储string
    public static void putString(String key, String value) {
        getPreferences().encode(key, value);
    }

    public static void putString(String mmkvId, String key, String value) {
        getPreferences(mmkvId).encode(key, value);
    }

    public static String getString(String key) {
        // Missing keys read as an empty string here, while getBoolean reads them as false.
        return getPreferences().decodeString(key, "");
    }

    public static String getString(String key, String value) {
        return getPreferences().decodeString(key, value);
    }

    public static String getString(String mmkvId, String key, String value) {
        return getPreferences(mmkvId).decodeString(key, value);
    }


}
