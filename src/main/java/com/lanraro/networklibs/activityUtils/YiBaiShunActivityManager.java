package com.lanraro.networklibs.activityUtils;

import android.app.Activity;

import java.util.Stack;

/**
 * App-wide stack of the open activities: screens add themselves when created and are removed
 * when destroyed, so currentActivity is the screen created last that is still alive.
 */
public class YiBaiShunActivityManager {
    private static volatile YiBaiShunActivityManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private YiBaiShunActivityManager() {
    }

    public static YiBaiShunActivityManager getAppManager() {
        // Double-checked locking: the volatile field keeps other threads from seeing a half-built
        // instance, and the lock is taken only while the instance is still null.
        if (instance == null) {
            synchronized (YiBaiShunActivityManager.class) {
                if (instance == null) {
                    instance = new YiBaiShunActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adding an activity that is already on the stack does nothing.
     */
    public synchronized void addActivity(Activity activity) {
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * The activity added last, or null when none is open.
     */
    public synchronized Activity currentActivity() {
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * Removes the activity from the stack and finishes it unless it is already finishing.
     */
    public synchronized void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing an activity that is not on the stack does nothing, so this is also fine after
        // the activity was already removed.
        activityStack.remove(activity);
        // Calling finish on an activity that is already finishing is skipped, so repeated calls
        // finish it once.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
