/*
 * Covers both log-in screens against the stub server, each reached through AccountSteps from a
 * start that is logged out and not the first. Success paths end on the home screen and check what
 * the app saved and which services it logged in to. Refusal paths check the toast or notice, and
 * that nothing stays logged in.
 */
package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.type;

import androidx.fragment.app.DialogFragment;
import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.PopUpdatePassDialog;
import com.tencent.liteav.basic.UserModelManager;
import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

public class LoginTest extends AppTest {
    /** Phone and password log in; token, profile, IM, push and Tencent log-ins, then home. */
    @Test
    public void passwordLogInReachesHome() throws Exception {
        LoginActivity login = AccountSteps.passwordLogIn();
        type(login, R.id.et_username, DOCTOR_PHONE);
        type(login, R.id.ed_pwd, "Doctor@2021");
        // Ticks the agreement; without it the log-in is refused with a toast, as the next test
        // shows.
        click(login, R.id.clickLayout);
        click(login, R.id.tv_vip_login);
        AppRunner.follow(HomeActivity.class);
        assertEquals("1001", SaveUtils.get(Mapplication.getInstance(), "user_Id", ""));
        assertEquals("张明远", SaveUtils.get(Mapplication.getInstance(), "real_Name", ""));
        assertEquals("username_passwd", SaveUtils.getLoginTypeStr());
        assertEquals("1001", UserModelManager.getInstance().getUserModel().userId);
        // The IM log-in completes in the background, so the test waits for its user before
        // checking the push alias.
        AppRunner.waitUntil(() -> "doc1001".equals(EMClient.getInstance().getCurrentUser()));
        assertEquals("doc1001", JPushInterface.getAlias(Mapplication.getInstance()));
    }

    /** Refusals: the agreement unticked, a wrong password, and a weak password (the change-password notice). */
    @Test
    public void passwordLogInRefusals() throws Exception {
        LoginActivity login = AccountSteps.passwordLogIn();
        type(login, R.id.et_username, DOCTOR_PHONE);
        type(login, R.id.ed_pwd, "Doctor@2021");
        click(login, R.id.tv_vip_login);
        // This toast is read right after the click, without waiting, so the refusal comes before
        // any reply from the server.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.clickLayout);
        type(login, R.id.ed_pwd, "Doctor@2020");
        click(login, R.id.tv_vip_login);
        // The server's reply arrives in the background, hence the wait for the toast.
        AppRunner.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // row returns the live row of the server's table, so this changes the stored password
        // itself; the next log-in then sends a password that gets the change-password notice.
        row("doctors", "mobile", DOCTOR_PHONE).put("password", "12345678");
        type(login, R.id.ed_pwd, "12345678");
        click(login, R.id.tv_vip_login);
        AppRunner.waitUntil(() -> login.getSupportFragmentManager().findFragmentByTag("PopCardViewUDialog") != null);
        DialogFragment notice = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("PopCardViewUDialog");
        assertTrue(notice instanceof PopUpdatePassDialog);
        // Tapping the notice's button removes the fragment, and the log-in is not kept: nothing is
        // saved on the device and the server holds no session.
        click(notice.getDialog().findViewById(R.id.knowTv));
        assertTrue(login.getSupportFragmentManager().findFragmentByTag("PopCardViewUDialog") == null);
        assertFalse(SaveUtils.isLogin(login));
        assertTrue(rows(server, "sessions").isEmpty());
    }

    /** Slider check at the gap, the code the phone got, log-in, then home. */
    @Test
    public void codeLogInReachesHome() throws Exception {
        LoginForCode login = AccountSteps.codeLogIn();
        type(login, R.id.et_phone, DOCTOR_PHONE);
        click(login, R.id.tv_code);
        slideToGap(server);
        String code = smsCode(server, DOCTOR_PHONE);
        // The success toast may come after the code row is written, so it is waited for on its
        // own.
        AppRunner.waitUntil(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.et_code, code);
        click(login, R.id.clickLayout);
        click(login, R.id.btn_login);
        AppRunner.follow(HomeActivity.class);
        assertEquals("1001", SaveUtils.get(Mapplication.getInstance(), "user_Id", ""));
        assertEquals("sms", SaveUtils.getLoginTypeStr());
        AppRunner.waitUntil(() -> "doc1001".equals(EMClient.getInstance().getCurrentUser()));
    }

    /** Refusals: a slide beside the gap is refused and a new puzzle comes; a wrong code is refused. */
    @Test
    public void codeLogInRefusals() throws Exception {
        LoginForCode login = AccountSteps.codeLogIn();
        type(login, R.id.et_phone, DOCTOR_PHONE);
        click(login, R.id.tv_code);
        AppRunner.waitUntil(() -> !rows(server, "captchas").isEmpty());
        // Slides 30 picture pixels past the gap of the first puzzle, which the server refuses.
        slideTo(rows(server, "captchas").getJSONObject(0).getIntValue("x") + 30);
        AppRunner.waitUntil(() -> AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("验证失败"));
        // A refused slide leaves no passed check on the server.
        assertTrue(rows(server, "captchaPassed").isEmpty());
        // slideToGap uses the last puzzle the server handed out, here the one that replaced the
        // refused puzzle.
        slideToGap(server);
        String code = smsCode(server, DOCTOR_PHONE);
        // Picks a code sure to differ from the one sent: a sent 000000 gets 000001, and any other
        // code gets 000000.
        type(login, R.id.et_code, code.equals("000000") ? "000001" : "000000");
        click(login, R.id.clickLayout);
        click(login, R.id.btn_login);
        AppRunner.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SaveUtils.isLogin(login));
    }
}
