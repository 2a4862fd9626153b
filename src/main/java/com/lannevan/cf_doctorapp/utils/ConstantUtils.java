package com.lannevan.cf_doctorapp.utils;

import android.os.Environment;

import java.io.File;

/**
 * Constants shared by the network and log code.
 */
public class ConstantUtils {
    /**
     * Authorization header of requests made without a user token (login, SMS, register): HTTP
     * Basic with the app's client id and secret "doctor_app:doctor_app".
     */
    public static final String AUTH = "Basic ZG9jdG9yX2FwcDpkb2N0b3JfYXBw";

    /**
     * Form-encoded body type; the charset keeps Chinese text in the fields as UTF-8.
     */
    public static final String CONTENT_TYPE = "application/x-www-form-urlencoded;charset=UTF-8";

    /**
     * Folder of the app's log files.
     */
    public static final String PATH_LOGCAT = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "cf_doctorapp_logcat";
}
