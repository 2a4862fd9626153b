/*
 * Shows a dialog with an indeterminate spinner above a white text line. The dialog and its text
 * view are built on the first call to show and reused on every later call. setProgress depends on
 * the text view created there, and setCancelable only affects a dialog that already exists. The
 * back key is handled by a shared key listener, which closes the dialog and consumes the key.
 */
package com.lannevan.cf_doctorapp.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;

/**
 * 显示进度条
 */
public class MyAppProgressDialog {
    /**
     * 定制的进度条
     */
    private Dialog progressDialog;
    /**
     * 显示的进度
     */
    private TextView textView;

    /**
     * Id given to the progress bar when it is created.
     */
    final int pid = 1000001;

    public void show(Context context) {

        // Built only once, so a context passed to a later call is ignored and the same dialog is
        // shown again.
        if (progressDialog == null) {
            progressDialog = new Dialog(context, R.style.MIDialog);
            progressDialog.setCanceledOnTouchOutside(false);

            ProgressBar progressBar = new ProgressBar(context, null,
                    android.R.attr.progressBarStyleInverse);
            progressBar.setId(pid);
            textView = new TextView(context);
            textView.setTextSize(16);
            textView.setTextColor(Color.WHITE);
            textView.setText("请稍等...");
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setBackgroundResource(R.drawable.progress_dialog_bg);
            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            progressParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Indexes 0 and 1 fix the order inside the vertical layout: the spinner comes first
            // and the text sits below it.
            linearLayout.addView(progressBar, 0, progressParams);
            RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            txtParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            txtParams.addRule(RelativeLayout.BELOW,
                    android.R.id.progress);
            linearLayout.addView(textView, 1, txtParams);
            progressBar.setIndeterminate(true);
            progressDialog.setCancelable(true);
            progressDialog.setOnKeyListener(keyListener);
            progressDialog.setContentView(linearLayout);
        }
        // Skips show when the dialog is already visible, so repeated calls do not reshow it.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 设置自定义进度条显示的文字
     * @param progress
     */
    public void setProgress(String progress) {
        // textView exists only after show has been called at least once.
        textView.setText(progress);
    }

    /**
     * 用户点击手机"返回"键作用
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
    {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Returning true consumes the back key, so the dialog's own cancel handling does not
            // also run. Any other key returns false and is handled normally.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            {
                if (progressDialog != null)
                {
                    progressDialog.dismiss();
                }
                return true;
            }
            return false;
        }
    };

    /**
     * 将进度框显示关闭
     */
    public void dismissDialog()
    {
        // Does nothing if the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    public void setCancelable(boolean b) {
        // Has no effect before the first show, because the dialog does not exist yet.
        if (progressDialog != null) {
            progressDialog.setCancelable(b);
            // When cancelable, the listener is removed and the dialog's default back handling
            // applies. Otherwise the listener is put back, so the back key still dismisses through
            // it.
            if (b) {
                progressDialog.setOnKeyListener(null);
            } else {
                progressDialog.setOnKeyListener(keyListener);
            }
        }
    }

    /**
     * 判断Dialog是否显示
     * @return
     */
    public boolean isShowing() {
        // Reports false until show has built the dialog.
        if (progressDialog != null)
        {
            return  progressDialog.isShowing();
        }
        return false;
    }
}
