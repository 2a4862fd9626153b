// Stand-in for the JPush SDK (the real one registers the device with JPush's push server). Keeps this device's
// alias; nothing is pushed, so the debug flag and the tags are not kept.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /**
     * Sets the alias; "" removes it. (The real SDK reports the result to the app's JPush receiver.)
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias == null || newAlias.isEmpty() ? null : newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /**
     * Sets the alias and tags and reports code 0 to the callback on the main thread. A null alias leaves it as
     * it was; "" removes it.
     */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (newAlias != null) {
                alias = newAlias.isEmpty() ? null : newAlias;
            }
        }
        if (callback != null) {
            // The code is always 0 here; JPush reports a nonzero code when setting fails.
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, newAlias, newTags));
        }
    }

    /**
     * The alias this device is registered under, or null (stand-in accessor, for the stub server and tests).
     */
    public static synchronized String getAlias(Context context) {
        return alias;
    }
}
