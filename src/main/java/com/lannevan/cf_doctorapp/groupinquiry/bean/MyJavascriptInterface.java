/*
 * Exposes two methods to page JavaScript through @JavascriptInterface. Each one forwards to
 * DoctorSignUpActivity only when the stored Context is that activity, and does nothing otherwise.
 * WebView calls these methods on a background thread, not on the UI thread.
 */
package com.lannevan.cf_doctorapp.groupinquiry.bean;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorSignUpActivity;

/**
 * h5调用Android的方法
 */
public class MyJavascriptInterface {
    private Context context;
    public MyJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void takePhotoMethod(int type) {
        if (context instanceof DoctorSignUpActivity){
            ((DoctorSignUpActivity) context).pickImage(type);
        }
    }

    @JavascriptInterface
    public void helperRegisterSuccess() {
        if (context instanceof DoctorSignUpActivity){
            ((DoctorSignUpActivity) context).registerSuccess();
        }
    }



}
