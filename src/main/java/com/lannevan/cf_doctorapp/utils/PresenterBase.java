/*
 * Holds the Activity a presenter works for and its application object, and gives subclasses a
 * toast helper and one lazily created progress dialog that show, dismiss, get and setProgress all
 * share. setActivity must run before showProgressDialog, because the dialog is shown on the stored
 * activity.
 */
package com.lannevan.cf_doctorapp.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.live.ToastUtils;

public class PresenterBase {
    protected Activity activity;
    protected Mapplication application;
    private MyAppProgressDialog progressDialog;


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
        // A null activity throws here, and the cast fails unless the activity's application is a
        // Mapplication.
        application = (Mapplication) activity.getApplication();//用来获取这个模块的项目全局对象
    }



    /**
     * 设置提示信息
     *
     * @param str 提示信息
     */
    protected void makeText(String str) {
        ToastUtils.show(str);
    }



    public synchronized void showProgressDialog() {
        try {

            if (progressDialog == null) {
                progressDialog = new MyAppProgressDialog();
                // Only a dialog built here is made cancelable; one first created through
                // getProgressDialog keeps its default setting.
                progressDialog.setCancelable(true);
            }
            progressDialog.show(activity);

        } catch (Exception e) {
            // Exceptions are printed and swallowed rather than passed to the caller.
            e.printStackTrace();
        }
    }

    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized MyAppProgressDialog getProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new MyAppProgressDialog();
        }
        return progressDialog;
    }

    public synchronized void setProgress(String progress) {
        // Does nothing until the dialog exists, so progress set before the first show or get is
        // lost.
        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }


    };


}
