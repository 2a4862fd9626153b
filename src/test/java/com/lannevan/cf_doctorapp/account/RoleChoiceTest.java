package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.click;

import android.Manifest;
import android.webkit.WebView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorSignUpActivity;
import com.lannevan.cf_doctorapp.groupinquiry.activity.DoctorSignUpChooseRoleActivity;
import com.lannevan.cf_doctorapp.groupinquiry.bean.MyJavascriptInterface;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

public class RoleChoiceTest extends AppTest {
    /**
     * A certified account without a role starts at the role choice; "assistant" opens the sign-up page, whose
     * script asks for a picture (uploaded, its url handed back to the page) and reports the sign-up done: home.
     */
    @Test
    public void assistantSignsUpThroughTheWebPage() throws Exception {
        DoctorSignUpChooseRoleActivity choose = startAsNewDoctor();
        click(choose, R.id.helperLayout);
        DoctorSignUpActivity page = AppRunner.follow(DoctorSignUpActivity.class);
        WebView web = page.findViewById(R.id.web_hs);
        String token = (String) SaveUtils.get(page, "paient_token", "");
        // The token saved at log-in goes to the page in the query.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("assistionRegister?&equipment=3&isShare=2&platform=2&ch=1&token=" + token));
        MyJavascriptInterface bridge = (MyJavascriptInterface) shadowOf(web).getJavascriptInterface("android");

        File picture = AppRunner.pictureOnDevice("licence.png");
        AppRunner.grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The type given here comes back in the page call as "2".
        bridge.takePhotoMethod(2);
        AppRunner.pickFirstPicture(page);
        // The app answers the page by loading a "JavaScript:" URL that calls getImgURLMethod.
        AppRunner.waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("JavaScript:getImgURLMethod("));
        String call = shadowOf(web).getLastLoadedUrl();
        // The argument between the first '(' and the last ')' is a JSON object.
        JSONObject message = JSON.parseObject(call.substring(call.indexOf('(') + 1, call.lastIndexOf(')')));
        assertEquals("2", message.getString("type"));
        assertEquals(token, message.getString("token"));
        // The file is fetched back from the returned URL so its bytes can be compared with the
        // picked picture.
        byte[] stored = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                URI.create(message.getString("url"))).build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).body();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), stored);

        bridge.helperRegisterSuccess();
        assertEquals("注册成功，待运营人员完成审核", ShadowToast.getTextOfLatestToast());
        AppRunner.follow(HomeActivity.class);
    }

    /** Closing the role choice logs out: the server session ends and the code log-in opens. */
    @Test
    public void closingTheRoleChoiceLogsOut() throws Exception {
        DoctorSignUpChooseRoleActivity choose = startAsNewDoctor();
        click(choose, R.id.ll_right);
        AppRunner.follow(LoginForCode.class);
        assertFalse(SaveUtils.isLogin(choose));
        // A log-out ends the session on the server and on the IM client.
        assertTrue(server.db.getJSONArray("sessions").isEmpty());
        assertEquals(null, EMClient.getInstance().getCurrentUser());
    }

    /** A start with the saved log-in of the certified account that has no role yet (doctor 1005). */
    private DoctorSignUpChooseRoleActivity startAsNewDoctor() throws Exception {
        JSONObject doctor = row("doctors", "mobile", CertificationTest.NEW_DOCTOR_PHONE);
        doctor.put("realName", "孙悦");
        doctor.put("idCard", "110101198506120039");
        savedLogin(CertificationTest.NEW_DOCTOR_PHONE);
        AppRunner.launch();
        DoctorSignUpChooseRoleActivity choose = AppRunner.follow(DoctorSignUpChooseRoleActivity.class);
        AppRunner.waitUntil(() -> "doc1005".equals(EMClient.getInstance().getCurrentUser()));
        // the splash logs in to IM too; the role taps wait for the screen's own user info
        AccountSteps.loaded();
        return choose;
    }
}
