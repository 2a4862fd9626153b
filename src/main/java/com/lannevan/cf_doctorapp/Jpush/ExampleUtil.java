package com.lannevan.cf_doctorapp.Jpush;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * JPush helper checks.
 */
public class ExampleUtil {
    /**
     * Characters JPush accepts in a tag or alias: letters, digits, Chinese characters and
     * _ ! @ # $ & * + = . |
     */
    private static final Pattern TAG_ALIAS = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");

    /**
     * Null or empty fails. Otherwise every character of the whole string must be in the allowed
     * set.
     */
    public static boolean isValidTagAndAlias(String s) {
        return !TextUtils.isEmpty(s) && TAG_ALIAS.matcher(s).matches();
    }
}
