/*
 * Presenter for changing the phone number; it keeps a Face callback and the activity, and
 * getupdphone takes the old number, a code and the new one and shows the progress dialog.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.app.Activity;

import com.lannevan.cf_doctorapp.utils.PresenterBase;

/**
 * 修改手机号
 */
public class ChangePhoneP extends PresenterBase {

    private ChangePhoneP.Face face;

    public ChangePhoneP(ChangePhoneP.Face face, Activity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    public void getupdphone(String oldphone, String code, String newphone) {
        showProgressDialog();
    }

    public interface Face {
        void setChangeResult();
    }
}
