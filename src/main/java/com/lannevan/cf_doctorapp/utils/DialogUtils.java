package com.lannevan.cf_doctorapp.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * App-wide waiting dialogs for code without a screen base: the plain progress dialog
 * (showProgressDialog / dismissProgressDialog) and a loading dialog with a text
 * (showLoading / hideLoading). Each shows on the context given; showing again first closes the one
 * still open.
 */
public class DialogUtils {
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile DialogUtils instance;
    private MyAppProgressDialog progressDialog;
    private ProgressDialog loadingDialog;

    private DialogUtils() {
    }

    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    public synchronized void showProgressDialog(Context context) {
        try {
            // Closing the previous dialog first keeps one at a time. Otherwise the field would be
            // overwritten and the old dialog left open.
            dismissProgressDialog();
            progressDialog = new MyAppProgressDialog();
            progressDialog.show(context);
            progressDialog.setCancelable(true);
        } catch (Exception e) {
            // Errors are only printed, so callers never see a failed show.
            e.printStackTrace();
        }
    }

    public synchronized void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismissing threw, so the next show starts fresh.
        progressDialog = null;
    }

    /**
     * Not cancelable: only hideLoading closes it.
     */
    public synchronized void showLoading(Context context, String tip) {
        try {
            hideLoading();
            loadingDialog = ProgressDialog.show(context, "", tip);
            loadingDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismissing threw, so the next showLoading starts fresh.
        loadingDialog = null;
    }
}
