package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.type;

import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.certification.activity.CertificationActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorSignUpChooseRoleActivity;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

public class CertificationTest extends AppTest {
    /**
     * A seeded account with no real name yet, so its log-in leads to certification.
     */
    static final String NEW_DOCTOR_PHONE = "13800000005";

    /**
     * An account without a real name logs in to the certification screen; a bad ID card number is refused;
     * name and ID card go to the server, the token is renewed, and the account without a role goes on to the
     * role choice.
     */
    @Test
    public void certifyAfterLogInThenChooseRole() throws Exception {
        CertificationActivity cert = logInUncertified();
        type(cert, R.id.et_name, "孙悦");
        // Differs from the accepted number only in the check digit. The weighted sum of the first
        // 17 digits is 179, 179 mod 11 = 3, and 3 maps to 9, so 8 is refused.
        type(cert, R.id.et_idCard, "110101198506120038");
        click(cert, R.id.btn_save);
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // Read before the accepted save, to show that the save renews the token.
        String firstToken = (String) SaveUtils.get(cert, "paient_token", "");
        type(cert, R.id.et_idCard, "110101198506120039");
        click(cert, R.id.btn_save);
        AppRunner.follow(DoctorSignUpChooseRoleActivity.class);
        assertEquals("孙悦", row("doctors", "mobile", NEW_DOCTOR_PHONE).getString("realName"));
        assertFalse(firstToken.equals(SaveUtils.get(cert, "paient_token", "")));
        // The renewed token replaces the session instead of adding a second one.
        assertEquals(1, server.db.getJSONArray("sessions").size());
    }

    /** Leaving the certification screen logs out: the server session ends and the code log-in opens. */
    @Test
    public void leavingCertificationLogsOut() throws Exception {
        CertificationActivity cert = logInUncertified();
        click(cert, R.id.back);
        AppRunner.follow(LoginForCode.class);
        assertFalse(SaveUtils.isLogin(cert));
        // Leaving ends the server session, not only the saved log-in.
        assertTrue(server.db.getJSONArray("sessions").isEmpty());
        assertTrue(cert.isFinishing());
    }

    private CertificationActivity logInUncertified() throws Exception {
        LoginActivity login = AccountSteps.passwordLogIn();
        type(login, R.id.et_username, NEW_DOCTOR_PHONE);
        type(login, R.id.ed_pwd, "Newdoc@2021");
        // Ticks the agreement; without it the log-in is refused before any request.
        click(login, R.id.clickLayout);
        click(login, R.id.tv_vip_login);
        CertificationActivity cert = AppRunner.follow(CertificationActivity.class);
        // The saved log-in marks the account as needing certification.
        assertTrue(SaveUtils.getCertificationCode());
        return cert;
    }
}
