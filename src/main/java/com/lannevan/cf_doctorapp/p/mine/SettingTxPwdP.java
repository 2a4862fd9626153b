/*
 * Presenter for setting the withdrawal password: it sends the old, new and confirmation passwords
 * through the mine network utilities and reports back through Face.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.app.Activity;

import com.lannevan.cf_doctorapp.network.HttpBack;
import com.lannevan.cf_doctorapp.network.NetworkUtils;
import com.lannevan.cf_doctorapp.utils.PresenterBase;

import java.util.ArrayList;

/**
 * 设置提现密码
 */
public class SettingTxPwdP extends PresenterBase {

    private Face face;

    public SettingTxPwdP(Face face, Activity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    public void getedittxpass(String oldpwd, String newpwd, String surepwd) {
        showProgressDialog();
        // Each HttpBack overload dismisses the dialog, but only the message success calls
        // settingSuccess; list or object successes end silently.
        NetworkUtils.getNetworkUtils().getMineNetworkUtils().getedittxpass(oldpwd, newpwd, surepwd, new HttpBack<Object>() {
            @Override
            public void onSuccess(ArrayList<Object> list) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(Object data) {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(String message) {
                dismissProgressDialog();
                face.settingSuccess();
            }

            @Override
            public void onFailure(String code, String message) {
                dismissProgressDialog();
                // Failures show the server message as a toast; no Face callback is made.
                makeText(message);
            }
        });
    }

    public interface Face {
        void settingSuccess();
    }
}
