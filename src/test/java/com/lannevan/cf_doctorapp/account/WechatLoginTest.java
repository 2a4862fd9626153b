/*
 * Covers WeChat log-in on the stub server. An unbound WeChat account binds an existing doctor's
 * phone and goes home, an account already bound logs straight in, and binding a phone no account
 * has creates one that must certify first. wechatFrom installs WeChat, accepts the agreement and
 * taps a WeChat button, then follows the phone-binding screen. Each binding requests a code,
 * passes slideToGap, and types the code smsCode reads from the server for that phone.
 */
package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;
import static stubserver.AppRunner.type;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.certification.activity.CertificationActivity;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.login.activity.WxBindPhoneActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.umeng.socialize.UMShareAPI;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

public class WechatLoginTest extends AppTest {
    /** A WeChat account no phone is bound to: bind the doctor's phone with an SMS code, then home. */
    @Test
    public void wechatLogInBindsThePhoneThenHome() throws Exception {
        // On the code log-in screen the WeChat button is iv_chat; the password screen uses
        // iv_weixin.
        WxBindPhoneActivity bind = wechatFrom(AccountSteps.codeLogIn(), R.id.iv_chat);
        // The bind screen shows the name of the test WeChat account.
        assertTrue(AppRunner.texts(bind).contains(UMShareAPI.TEST_WEIXIN_NAME));
        type(bind, R.id.et_phone, DOCTOR_PHONE);
        click(bind, R.id.tv_code);
        // slideToGap has to run after the code request and before the code is typed.
        slideToGap(server);
        type(bind, R.id.et_code, smsCode(server, DOCTOR_PHONE));
        click(bind, R.id.btn_bind);
        AppRunner.follow(HomeActivity.class);
        // The bind stores the test union id on the existing doctor's row.
        assertEquals(UMShareAPI.TEST_WEIXIN_UNIONID, row("doctors", "mobile", DOCTOR_PHONE).getString("unionId"));
        // The IM log-in under "doc1001" shows the bind logged in as the existing doctor.
        AppRunner.waitUntil(() -> "doc1001".equals(EMClient.getInstance().getCurrentUser()));
    }

    /** A WeChat account already bound to a phone logs straight in, from the password screen too. */
    @Test
    public void boundWechatLogsStraightIn() throws Exception {
        // The union id is bound ahead of time, so the server finds an account and no bind screen
        // appears.
        row("doctors", "mobile", DOCTOR_PHONE).put("unionId", UMShareAPI.TEST_WEIXIN_UNIONID);
        LoginActivity login = AccountSteps.passwordLogIn();
        AppRunner.installWechat();
        click(login, R.id.iv_weixin);
        // WeChat is refused until the agreement is ticked through clickLayout.
        assertEquals("请先阅读并同意协议", ShadowToast.getTextOfLatestToast());
        click(login, R.id.clickLayout);
        click(login, R.id.iv_weixin);
        AppRunner.follow(HomeActivity.class);
        // The log-in type is saved as "wechat", and the saved user id is the bound doctor's.
        assertEquals("wechat", SaveUtils.getLoginTypeStr());
        assertEquals("1001", SaveUtils.get(login, "user_Id", ""));
    }

    /** Binding a phone no account has registers one, which must first certify its real name. */
    @Test
    public void bindingANewPhoneRegistersAnAccount() throws Exception {
        // No row in "doctors" has this phone, so the bind has to register a new account.
        String phone = "13900000009";
        WxBindPhoneActivity bind = wechatFrom(AccountSteps.codeLogIn(), R.id.iv_chat);
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_code);
        slideToGap(server);
        type(bind, R.id.et_code, smsCode(server, phone));
        click(bind, R.id.btn_bind);
        // A new account lands on real-name certification, not home.
        AppRunner.follow(CertificationActivity.class);
        JSONObject account = row("doctors", "mobile", phone);
        assertEquals(UMShareAPI.TEST_WEIXIN_UNIONID, account.getString("unionId"));
        // The saved user id equals the one the server gave the created row.
        assertEquals(account.getString("userId"), SaveUtils.get(bind, "user_Id", ""));
    }

    /**
     * clickLayout ticks the agreement before the tap; without it the WeChat button only shows a
     * toast.
     */
    private static WxBindPhoneActivity wechatFrom(LoginForCode login, int button) throws Exception {
        AppRunner.installWechat();
        click(login, R.id.clickLayout);
        click(login, button);
        return AppRunner.follow(WxBindPhoneActivity.class);
    }
}
