/*
 * Asks the server to send a verification code and reports the outcome to a Face callback, while a
 * progress dialog is shown during the wait.
 */
package com.lannevan.cf_doctorapp.p;

import android.app.Activity;

import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * @名称：SmsP.java
 * @包名：com.lannevan.cf_doctorapp.p
 */
public class SmsP extends PresenterBase {

    public interface Face {
        void sendSmsSuccess(String result);

        void sendSmsFailure(String result);
    }

    private Face face;

    public SmsP(Face face, Activity mActivity) {
        this.face = face;
        setActivity(mActivity);
    }


    /**
     * @Description 获取 验证码
     */
    public void send(String mobile, String brandid, String operate, String appid) {
        // Every callback path below dismisses this dialog, so it closes however the request ends.
        showProgressDialog();

        NetworkUtils.getNetworkUtils().sendsms(mobile, brandid, operate, appid, new HttpBack<Object>() {
            // The list and object success variants only close the dialog. face hears only through
            // the String success and the failure callback.
            @Override
            public void onSuccess(ArrayList<Object> listes) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object bean) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String show) {
                dismissProgressDialog();
                face.sendSmsSuccess(show);
            }

            @Override
            public void onFailure(String code, String msg) {
                dismissProgressDialog();
                // Only the message is passed on; the failure code is dropped.
                face.sendSmsFailure(msg);
            }
        });
    }
}
