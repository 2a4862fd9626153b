// Stand-in for the JPush SDK (the real one registers the device with JPush's push server). Keeps the debug
// flag, whether init ran, and this device's alias and tags; nothing is pushed.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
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
     * Sets the alias and tags and reports code 0 to the callback on the main thread. A null alias or null tags
     * leaves that part as it was; "" removes the alias.
     */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            if (newAlias != null) {
                alias = newAlias.isEmpty() ? null : newAlias;
            }
            if (newTags != null) {
                tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
            }
        }
        if (callback != null) {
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
