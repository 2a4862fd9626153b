// Stand-in for com.superrtc.ContextUtils from the full Easemob SDK (not served): hands out the
// application context. The app never calls initialize, so the current Application is taken from
// the framework's ActivityThread.
package com.superrtc;

import android.content.Context;

public class ContextUtils {

    public static Context getApplicationContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no current application", e);
        }
    }
}
