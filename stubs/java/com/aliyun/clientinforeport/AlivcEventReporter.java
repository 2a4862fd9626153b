// Stand-in for Aliyun's client event reporter (com.aliyun.clientinforeport): the real one sends usage events to
// Aliyun's log service; the stand-in only writes them to the Android log.
package com.aliyun.clientinforeport;

import android.util.Log;

import java.util.Map;

public class AlivcEventReporter {
    private static final String TAG = "AlivcEventReporter";

    public static void report(AlivcEventPublicParam publicParam, int eventId, Map<String, String> args) {
        Log.d(TAG, "event " + eventId + " " + args);
    }
}
