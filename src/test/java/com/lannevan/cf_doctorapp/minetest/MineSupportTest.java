/*
 * Tests the help-and-feedback screen, reached from the Mine tab and from a consultation chat's
 * report action, and the help pages reached from the code login screen. The feedback tests first
 * check the screen's refusal toasts, then read the server's feedbacks array through feedbacks() to
 * see what was saved. Saved content carries a prefix: "内容:" for plain feedback, and the
 * consultation id before it for a report.
 */
package com.lannevan.cf_doctorapp.minetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.activity.HxImActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.mine.MineFeedBackUI;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.my.activity.MyArgumentAct;
import com.lannevan.cf_doctorapp.my.activity.MyHelpAct;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import stubserver.AppRunner;

public class MineSupportTest extends MineScreens {
    /**
     * Help and feedback from the Mine tab: an empty text or a malformed phone is refused on the screen; a
     * complete feedback is saved by the server.
     */
    @Test
    public void feedbackIsCheckedAndSaved() throws Exception {
        HomeActivity home = mineTab();
        home.findViewById(R.id.rl_help).performClick();
        MineFeedBackUI feedback = AppRunner.follow(MineFeedBackUI.class);
        assertTrue(AppRunner.texts(feedback).contains("帮助与反馈"));
        // Empty content is refused before the phone is checked.
        MineSteps.tapUntil(feedback, R.id.btn_ok, "请输入反馈内容");
        AppRunner.type(feedback, R.id.edt_content, "处方列表偶尔加载很慢");
        AppRunner.type(feedback, R.id.edt_phone, "1380000");
        // A seven-digit phone is refused while the typed content stays. The valid DOCTOR_PHONE
        // then goes through.
        MineSteps.tapUntil(feedback, R.id.btn_ok, "请输入正确的手机号");
        AppRunner.type(feedback, R.id.edt_phone, DOCTOR_PHONE);
        MineSteps.tapUntil(feedback, R.id.btn_ok, "添加反馈成功");
        assertTrue(feedback.isFinishing());
        // The new feedback is expected at index 0 of the server's feedbacks array.
        JSONObject saved = feedbacks().getJSONObject(0);
        assertEquals("内容:处方列表偶尔加载很慢", saved.getString("content"));
        assertEquals(DOCTOR_PHONE, saved.getString("phone"));
        // The record is tied to the logged-in account's id.
        assertEquals("1001", saved.getString("userId"));
    }

    /** "举报" in a consultation's chat opens the feedback as a report naming the consultation. */
    @Test
    public void reportFromAChatNamesTheConsultation() throws Exception {
        // savedLogin lets the chat start directly with consultation 3002 and type 0, without going
        // through the home screen.
        savedLogin();
        HxImActivity chat = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), HxImActivity.class)
                .putExtra("consultaid", "3002").putExtra("type", 0));
        AppRunner.tap(chat.getWindow().getDecorView(), "举报");
        MineFeedBackUI report = AppRunner.follow(MineFeedBackUI.class);
        assertTrue(AppRunner.texts(report).contains("举报反馈"));
        AppRunner.type(report, R.id.edt_content, "患者发送广告信息");
        AppRunner.type(report, R.id.edt_phone, DOCTOR_PHONE);
        MineSteps.tapUntil(report, R.id.btn_ok, "添加反馈成功");
        // A report's content starts with the consultation id, then the typed text.
        assertEquals("举报问诊ID:3002内容:患者发送广告信息", feedbacks().getJSONObject(0).getString("content"));
    }

    /**
     * "遇到问题" on the log-in screen loads the help page in WebviewUI; the static help and agreement screens
     * (which nothing opens) show their text when started.
     */
    @Test
    public void helpPagesShowTheirContent() throws Exception {
        // Marks the first log-in as done, so launching leads to LoginForCode, which the next line
        // follows.
        SaveUtils.saveIsFirstLogin(false);
        AppRunner.launch();
        LoginForCode login = AppRunner.follow(LoginForCode.class);
        AppRunner.tap(login.getWindow().getDecorView(), "遇到问题？");
        Intent intent = AppRunner.nextStarted();
        WebviewUI help = AppRunner.start(intent);
        assertTrue(AppRunner.texts(help).contains("遇到问题"));
        WebView page = AppRunner.find(help.getWindow().getDecorView(), WebView.class);
        assertEquals(intent.getStringExtra("url"), shadowOf(page).getLastLoadedUrl());
        // The loaded page is the help path with a query string.
        assertTrue(page.getUrl().contains("/appH5/encounterproblems?"));

        // These two screens are started directly, and only their fixed text is checked.
        assertTrue(AppRunner.texts(AppRunner.start(new Intent(login, MyHelpAct.class))).contains("如在使用中遇到问题，请联系客服。"));
        assertTrue(AppRunner.texts(AppRunner.start(new Intent(login, MyArgumentAct.class))).contains("用户协议"));
    }

    private JSONArray feedbacks() {
        return server.db.getJSONArray("feedbacks");
    }
}
