/*
 * Dialogs are built and shown on the calling (main) thread, while downloadApk copies the response
 * on a background thread and posts progress, closing and installing back through handler, so views
 * are only touched on the main thread. interceptFlag is the state shared by both threads: the
 * cancel button sets it and the copy loop checks it before each read.
 */
package com.lannevan.cf_doctorapp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.lannevan.cf_doctorapp.live.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update: checkUpdateInfo asks the user (status 2, a required update, offers no "later"),
 * showDownloadDialog downloads the APK from apkUrl with a progress dialog into the app's external
 * download folder and then opens the installer through the FileProvider
 * "&lt;package&gt;.fileprovider".
 */
public class UpdateManger {
    private static final int STATUS_REQUIRED = 2;
    private static final String APK_NAME = "cf_doctorapp_update.apk";

    private final Context mContext;
    private final String apkUrl;
    private final String currentVersion;
    private final String newVersion;
    /**
     * Whether the dialogs may be closed with back or by the "later"/"cancel" buttons.
     */
    private final boolean cancelable;
    /**
     * Bound to the main looper so the download thread can reach mProgress and downloadDialog.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog downloadDialog;
    private ProgressBar mProgress;
    /**
     * volatile so the download thread sees a cancel set on the main thread.
     */
    private volatile boolean interceptFlag;

    public UpdateManger(Context context, String apkUrl, String currentVersion, String newVersion) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.currentVersion = currentVersion;
        this.newVersion = newVersion;
        // Updaters built with version strings are never cancelable.
        this.cancelable = false;
    }

    public UpdateManger(Context context, String apkUrl, boolean cancelable) {
        this.mContext = context;
        this.apkUrl = apkUrl;
        this.currentVersion = null;
        this.newVersion = null;
        this.cancelable = cancelable;
    }

    /**
     * Shows the update notice for the server's updateStatus.
     */
    public void checkUpdateInfo(int updateStatus) {
        StringBuilder msg = new StringBuilder("发现新版本，是否立即更新？");
        // The version lines are added only when newVersion is a real value, neither empty nor "0".
        if (!TextUtils.isEmpty(newVersion) && !"0".equals(newVersion)) {
            msg.append("\n当前版本：").append(currentVersion).append("\n最新版本：").append(newVersion);
        }
        // Back closes the notice only when the updater is cancelable and the update optional; a
        // required update leaves "立即更新" as the only way out.
        boolean required = updateStatus == STATUS_REQUIRED;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage(msg)
                .setCancelable(cancelable && !required)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showDownloadDialog();
                    }
                });
        if (!required) {
            // A null listener simply dismisses the notice.
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * Starts the download and shows its progress.
     */
    public void showDownloadDialog() {
        // A horizontal bar is determinate; max 100 matches the percentages computed in
        // downloadApk.
        mProgress = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        mProgress.setMax(100);
        int padding = DensityUtil.dip2px(mContext, 20);
        mProgress.setPadding(padding, padding, padding, padding);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("正在下载新版本")
                .setView(mProgress)
                .setCancelable(false);
        // Back never closes this dialog; only the cancel button can, and it works by setting
        // interceptFlag so the download thread stops.
        if (cancelable) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    interceptFlag = true;
                }
            });
        }
        // downloadDialog must be set before downloadApk starts, since the runnables the thread
        // posts dismiss it.
        downloadDialog = builder.show();
        downloadApk();
    }

    private File apkFile() {
        // getExternalFilesDir returns null when external storage is unavailable, hence the
        // fallback under internal files.
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        dir.mkdirs();
        return new File(dir, APK_NAME);
    }

    private void downloadApk() {
        // Reset so that a download started after a cancel is not stopped at once.
        interceptFlag = false;
        final File file = apkFile();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(apkUrl).openConnection();
                    conn.connect();
                    // -1 when the server sends no length; then no progress is posted and the bar
                    // stays at 0.
                    int length = conn.getContentLength();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        long count = 0;
                        int read;
                        // The flag is tested before each read, so a cancel stops within one 8 KB
                        // buffer; the part already written stays in the file but is not installed.
                        while (!interceptFlag && (read = in.read(buf)) != -1) {
                            out.write(buf, 0, read);
                            count += read;
                            if (length > 0) {
                                // count is long so count * 100 cannot overflow int; 3,000,000 of
                                // 12,000,000 bytes gives 25.
                                final int progress = (int) (count * 100 / length);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mProgress.setProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                    // True only when the loop ended at end of stream rather than by cancel.
                    final boolean done = !interceptFlag;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            if (done) {
                                installApk(file);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure on connect, an HTTP error status or I/O closes the dialog and
                    // shows a retry toast instead of installing.
                    Logger.e("update download: " + e.getMessage());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.dismiss();
                            ToastUtils.show("下载失败，请稍后重试");
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets mContext be a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
