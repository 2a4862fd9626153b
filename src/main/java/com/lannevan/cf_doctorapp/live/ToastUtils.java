package com.lannevan.cf_doctorapp.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lannevan.cf_doctorapp.base.Mapplication;

/**
 * Short toast on the application context. Callable from any thread: the toast is posted to the
 * main thread. Empty messages are not shown.
 */
public class ToastUtils {
    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The toast is built on the main thread. The application context keeps it working after
        // the calling activity has finished.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Mapplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Mapplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
