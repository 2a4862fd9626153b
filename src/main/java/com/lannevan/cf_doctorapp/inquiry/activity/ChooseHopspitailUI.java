package com.lannevan.cf_doctorapp.inquiry.activity;

import com.lannevan.cf_doctorapp.groupinquiry.activity.MyInfoChooseHopspitailActivity;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.LoginUtils;

/**
 * The hospital chooser of the sign-up flow (IntentTools.startChooseHospitalPage, extras "userInfo"
 * and "type"): the same search, pick and bind as MyInfoChooseHopspitailActivity, but once bound the
 * flow goes on as after the role choice: to the auth confirmation when the user's auth status asks
 * for it, else home.
 */
public class ChooseHopspitailUI extends MyInfoChooseHopspitailActivity {

    /**
     * Runs once the parent has bound the hospital; it replaces the parent's follow-up with the
     * sign-up flow.
     */
    @Override
    public void bindSuccess() {
        // Precondition: the "userInfo" extra must be set, or reading its auth status on the next
        // line throws NullPointerException.
        BeanUserInfo userInfo = (BeanUserInfo) getIntent().getSerializableExtra("userInfo");
        if (LoginUtils.bindAuthConfirm(userInfo.getAuthStatus())) {
            IntentTools.startLoginBindAuthConfirm(this, userInfo.getAuthStatus());
        } else {
            IntentTools.startHomePage(this);
        }
        // Reports the bind to the starting page before this page closes.
        setResult(RESULT_OK);
        finish();
    }
}
