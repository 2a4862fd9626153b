/*
 * Stores live-push settings under separate keys in one private preferences file, with one static
 * setter per key. Each setter fetches the file through edit, puts a single value and calls apply,
 * so readers of the same file see the change at once while the disk write happens in the
 * background. Nothing in this class reads the values back.
 */
package com.lannevan.cf_doctorapp.live;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Live-push settings (bitrates, display mode, focus and beauty values) kept in their own
 * preferences file for the push screen.
 */
public class SharedPreferenceUtils {
    /**
     * Any reader must open this same file name. Values saved here stay across app restarts until
     * the file or the key is cleared.
     */
    private static final String SHARED_PREFERENCE_NAME = "alivc_live_push";

    /**
     * These strings are the stored keys. Renaming one leaves the values saved under the old key
     * behind, and readers then get their default instead.
     */
    private static final String TARGET_BIT = "target_bit";
    private static final String MIN_BIT = "min_bit";
    private static final String HINT_TARGET_BIT = "hint_target_bit";
    private static final String HINT_MIN_BIT = "hint_min_bit";
    private static final String DISPLAY_FIT = "display_fit";
    private static final String AUTOFOCUS = "autofocus";
    private static final String BEAUTY_ON = "beauty_on";
    private static final String WHITE = "white";
    private static final String BUFFING = "buffing";
    private static final String RUDDY = "ruddy";
    private static final String CHEEK_PINK = "cheek_pink";
    private static final String SLIM_FACE = "slim_face";
    private static final String SHORTEN_FACE = "shorten_face";
    private static final String BIG_EYE = "big_eye";

    /**
     * Looks the file up with MODE_PRIVATE on every call. Two setters called in a row therefore
     * make two separate editors and two apply calls, not one batched write.
     */
    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
    }

    /**
     * Stores the value as given; nothing here checks its range or compares it with the minimum
     * bitrate.
     */
    public static void setTargetBit(Context context, int value) {
        edit(context).putInt(TARGET_BIT, value).apply();
    }

    public static void setMinBit(Context context, int value) {
        edit(context).putInt(MIN_BIT, value).apply();
    }

    public static void setHintTargetBit(Context context, int value) {
        edit(context).putInt(HINT_TARGET_BIT, value).apply();
    }

    public static void setHintMinBit(Context context, int value) {
        edit(context).putInt(HINT_MIN_BIT, value).apply();
    }

    public static void setDisplayFit(Context context, int value) {
        edit(context).putInt(DISPLAY_FIT, value).apply();
    }

    /**
     * Only the two switch settings are booleans; all the others are ints.
     */
    public static void setAutofocus(Context context, boolean value) {
        edit(context).putBoolean(AUTOFOCUS, value).apply();
    }

    public static void setBeautyOn(Context context, boolean value) {
        edit(context).putBoolean(BEAUTY_ON, value).apply();
    }

    public static void setWhiteValue(Context context, int value) {
        edit(context).putInt(WHITE, value).apply();
    }

    public static void setBuffing(Context context, int value) {
        edit(context).putInt(BUFFING, value).apply();
    }

    public static void setRuddy(Context context, int value) {
        edit(context).putInt(RUDDY, value).apply();
    }

    public static void setCheekPink(Context context, int value) {
        edit(context).putInt(CHEEK_PINK, value).apply();
    }

    public static void setSlimFace(Context context, int value) {
        edit(context).putInt(SLIM_FACE, value).apply();
    }

    public static void setShortenFace(Context context, int value) {
        edit(context).putInt(SHORTEN_FACE, value).apply();
    }

    public static void setBigEye(Context context, int value) {
        edit(context).putInt(BIG_EYE, value).apply();
    }
}
