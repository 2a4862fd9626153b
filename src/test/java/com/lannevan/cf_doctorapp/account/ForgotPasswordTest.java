/*
 * Drives the whole forgotten-password path against the stub server. The phone's code is read from
 * the server's sent-SMS rows, and the new password is checked on the server's doctor row. The last
 * steps log in first with the old password and then with the new one.
 */
package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.type;

import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.ForgetPwdAct;
import com.lannevan.cf_doctorapp.login.activity.SetPwdActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

public class ForgotPasswordTest extends AppTest {
    /**
     * "forgot password" on the log-in screen; the code the phone got; a new password (typed twice alike);
     * the forgotten-password and log-in screens close, a fresh log-in screen opens, and
     * the new password logs in.
     */
    @Test
    public void resetPasswordThenLogInWithIt() throws Exception {
        LoginActivity login = AccountSteps.passwordLogIn();
        click(login, R.id.tv_forgetpwd);
        ForgetPwdAct forget = AppRunner.follow(ForgetPwdAct.class);
        type(forget, R.id.et_forgetname, DOCTOR_PHONE);
        click(forget, R.id.tv_code);
        // Tapping for a code first shows the slider check; smsCode then waits until the server has
        // a sent code for this phone.
        slideToGap(server);
        String code = smsCode(server, DOCTOR_PHONE);
        type(forget, R.id.ed_code, code);
        click(forget, R.id.tv_submit);
        SetPwdActivity set = AppRunner.follow(SetPwdActivity.class);
        // The code the user entered is handed on to the set-password screen as an intent extra.
        assertEquals(code, set.getIntent().getStringExtra("code"));

        type(set, R.id.et_pwd, "Clinic2022");
        type(set, R.id.et_pwd_sure, "Clinic2023");
        click(set, R.id.tv_submit);
        // The mismatch toast is read at once, without waiting, so the click itself shows it.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(set, R.id.et_pwd, "Clinic2022");
        type(set, R.id.et_pwd_sure, "Clinic2022");
        click(set, R.id.tv_submit);
        LoginActivity fresh = AppRunner.follow(LoginActivity.class);
        assertTrue(login.isFinishing() && forget.isFinishing() && set.isFinishing());
        assertEquals("Clinic2022", row("doctors", "mobile", DOCTOR_PHONE).getString("password"));

        type(fresh, R.id.et_username, DOCTOR_PHONE);
        // The old password must now be refused; the agreement ticked here stays ticked for the
        // second try below.
        type(fresh, R.id.ed_pwd, "Doctor@2021");
        click(fresh, R.id.clickLayout);
        click(fresh, R.id.tv_vip_login);
        AppRunner.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(fresh, R.id.ed_pwd, "Clinic2022");
        click(fresh, R.id.tv_vip_login);
        AppRunner.follow(HomeActivity.class);
    }
}
