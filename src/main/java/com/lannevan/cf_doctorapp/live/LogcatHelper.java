/*
 * getInstance keeps one helper per process, and the first Context passed fixes its folder. start
 * launches a LogDumper thread that runs logcat for this pid and appends each line to that day's
 * file, and stop ends it. start and stop are synchronized; a second start while one is running
 * does nothing, and stop before start does nothing.
 */
package com.lannevan.cf_doctorapp.live;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dumps this process's logcat output to a dated file in the app's external files folder
 * "logcat" while started; used to capture the push SDK's log during a live stream.
 */
public class LogcatHelper {
    private static final String TAG = "LogcatHelper";
    private static LogcatHelper instance;
    private final String dir;
    private LogDumper dumper;

    private LogcatHelper(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is the fallback.
        File base = context.getExternalFilesDir("logcat");
        if (base == null) {
            base = new File(context.getFilesDir(), "logcat");
        }
        base.mkdirs();
        dir = base.getPath();
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper(context);
        }
        return instance;
    }

    public synchronized void start() {
        if (dumper == null) {
            // The date in the file name is fixed when the dumper is built, so a run that goes past
            // midnight keeps writing to the earlier day's file.
            dumper = new LogDumper(String.valueOf(Process.myPid()), dir);
            dumper.start();
        }
    }

    public synchronized void stop() {
        if (dumper != null) {
            dumper.stopLogs();
            // Clearing the field lets the next start create a fresh dumper with a new file date.
            dumper = null;
        }
    }

    private static class LogDumper extends Thread {
        private final String pid;
        private final File file;
        /**
         * Volatile because stopLogs sets it from another thread than the one that reads it in run.
         */
        private volatile boolean running = true;
        private java.lang.Process logcat;

        LogDumper(String pid, String dir) {
            this.pid = pid;
            String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            this.file = new File(dir, "logcat-" + day + ".log");
        }

        void stopLogs() {
            running = false;
            if (logcat != null) {
                // Destroying the process closes its output, which unblocks readLine in run, so the
                // thread can exit even when no new log lines arrive.
                logcat.destroy();
            }
        }

        @Override
        public void run() {
            FileOutputStream out = null;
            BufferedReader reader = null;
            try {
                // --pid limits the output to this app's process, and -v time puts a timestamp at
                // the start of each line.
                logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time", "--pid=" + pid});
                reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()), 1024);
                // The file is opened in append mode, so several runs on the same day add to one
                // file.
                out = new FileOutputStream(file, true);
                String line;
                while (running && (line = reader.readLine()) != null) {
                    out.write((line + "\n").getBytes("UTF-8"));
                }
            } catch (IOException e) {
                Log.e(TAG, "logcat dump: " + e.getMessage());
            } finally {
                if (logcat != null) {
                    logcat.destroy();
                    logcat = null;
                }
                try {
                    if (reader != null) reader.close();
                    if (out != null) out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
