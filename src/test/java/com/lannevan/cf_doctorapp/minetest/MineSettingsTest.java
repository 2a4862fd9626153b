/*
 * Exercises the settings screen behind the Mine tab against the stub server: the account it shows,
 * the screen each entry opens, the avatar upload through gallery or camera and cropping, phone and
 * password changes gated by SMS codes, binding and unbinding WeChat, the version check with its
 * download, and the hidden account cancellation. All tests but the cancellation one start from
 * settings(), so each begins with a logged-in doctor and a loaded settings screen. Checks read
 * both what the screen shows and what the server stored in server.db. confirmPopup taps the
 * confirm button of the latest popup, and jpeg makes real image bytes that differ by size, so an
 * upload can be compared byte for byte.
 */
package com.lannevan.cf_doctorapp.minetest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.mine.CancellationActivity;
import com.lannevan.cf_doctorapp.mine.MineBankCardUI;
import com.lannevan.cf_doctorapp.mine.MinePhoneUI;
import com.lannevan.cf_doctorapp.mine.MineSettingUI;
import com.lannevan.cf_doctorapp.mine.MineSettingtxPwdUI;
import com.lannevan.cf_doctorapp.mine.MineUpdateHeadUI;
import com.lannevan.cf_doctorapp.mine.MineUpdatePhoneUI;
import com.lannevan.cf_doctorapp.mine.MineUpdatePwdUI;
import com.lannevan.cf_doctorapp.mine.WebviewUI;
import com.lannevan.cf_doctorapp.mine.ZxAccountActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.umeng.socialize.UMShareAPI;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipFile;

public class MineSettingsTest extends MineScreens {
    /**
     * The replacement account phone. It differs from DOCTOR_PHONE, so the final check that
     * accountMobile changed can only pass if the change reached the server.
     */
    private static final String NEW_PHONE = "13900001234";

    /**
     * The settings show the account from the server (phone masked); each entry opens its screen with the
     * account phone; about and privacy load their pages in WebviewUI; the account cancellation row is hidden.
     */
    @Test
    public void settingsShowTheAccountAndOpenEachEntry() throws Exception {
        MineSettingUI settings = settings();
        // "去绑定" is the unbound WeChat label, which the WeChat test expects to see again after
        // unbinding.
        assertTrue(AppRunner.texts(settings).containsAll(Arrays.asList("张明远", "男", "v1.0", "去绑定")));
        // Because this row is hidden, accountCancellationAsksForACodeAndAcceptsNone starts
        // ZxAccountActivity directly instead of tapping it.
        assertEquals(View.GONE, settings.findViewById(R.id.rl_zx).getVisibility());

        // LinkedHashMap keeps the listed order, so the entries are clicked top to bottom and a
        // failure names the first entry that went wrong.
        Map<Integer, Class<? extends Activity>> entries = new LinkedHashMap<>();
        entries.put(R.id.rlHeadPic, MineUpdateHeadUI.class);
        entries.put(R.id.rl_phone, MineUpdatePhoneUI.class);
        entries.put(R.id.tv_bindphone, MinePhoneUI.class);
        entries.put(R.id.rl_updatepwd, MineUpdatePwdUI.class);
        entries.put(R.id.rl_updatecard, MineSettingtxPwdUI.class);
        entries.put(R.id.rl_card, MineBankCardUI.class);
        for (Map.Entry<Integer, Class<? extends Activity>> entry : entries.entrySet()) {
            settings.findViewById(entry.getKey()).performClick();
            // Only the started intent's component is compared by class name; the loop never works
            // inside the target screen.
            Intent next = AppRunner.nextStarted();
            assertEquals(entry.getValue().getName(), next.getComponent().getClassName());
            // Only some entries pass a "phone" extra. Those that do must pass the full account
            // phone, although the screen shows it masked as 138****0001.
            if (next.hasExtra("phone")) {
                assertEquals(DOCTOR_PHONE, next.getStringExtra("phone"));
            }
            // Lets pending work run, as MineSteps.tapNow does, so the next click is not swallowed
            // by the previous tap's debounce.
            AppRunner.idle();
        }

        for (String page : new String[]{"关于我们", "隐私政策"}) {
            // These two rows are found by their visible text, not by id.
            AppRunner.tap(settings.getWindow().getDecorView(), page);
            Intent intent = AppRunner.nextStarted();
            // The reported intent is started here so the page screen actually runs, and its
            // WebView can be checked against the "url" extra.
            WebviewUI web = AppRunner.start(intent);
            assertTrue(AppRunner.texts(web).contains(page));
            WebView view = AppRunner.find(web.getWindow().getDecorView(), WebView.class);
            assertEquals(intent.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        }
    }

    /**
     * A photo picked from the gallery goes to cropping; a new avatar from the camera, cropped, is uploaded
     * (the server keeps the bytes under /files/) and saved on the profile.
     */
    @Test
    public void avatarFromTheGalleryOrCameraIsCroppedUploadedAndSaved() throws Exception {
        MineSettingUI settings = settings();
        settings.findViewById(R.id.rlHeadPic).performClick();
        MineUpdateHeadUI head = AppRunner.follow(MineUpdateHeadUI.class);
        AppRunner.grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // First round: the choice dialog's gallery option must start an ACTION_PICK for result.
        head.findViewById(R.id.tv_updatehead).performClick();
        AppRunner.tap(MineSteps.latestDialog(), "去相册选择");
        ShadowActivity.IntentForResult pick = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A real 800x600 JPEG is written to external storage and returned as a media uri, the way
        // a gallery app would answer. The app must then start a crop on that same file, which the
        // path suffix check confirms.
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/ward.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), jpeg(800, 600));
        shadowOf(head).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(AppRunner.mediaUri(picture)));
        Intent gallery = shadowOf(head).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", gallery.getAction());
        assertTrue(gallery.getData().getPath().endsWith("/Pictures/ward.jpg"));

        // Lets the previous tap's debounce pass, so the second tap on tv_updatehead is not
        // ignored.
        AppRunner.idle();
        head.findViewById(R.id.tv_updatehead).performClick();
        AppRunner.tap(MineSteps.latestDialog(), "拍照");

        ShadowActivity.IntentForResult camera = shadowOf(head).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app writes the photo where the FileProvider uri points ("external" = external storage)
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Dropping the "/external/" prefix leaves a path relative to external storage. For
        // example, "/external/x/photo.jpg" becomes "x/photo.jpg" under
        // getExternalStorageDirectory().
        Files.write(new File(Environment.getExternalStorageDirectory(),
                photo.getPath().substring("/external/".length())).toPath(), jpeg(640, 480));
        // RESULT_OK with null data is what a camera app returns after writing to EXTRA_OUTPUT, so
        // the app has to read the photo from that file.
        shadowOf(head).receiveResult(camera.intent, Activity.RESULT_OK, null);

        ShadowActivity.IntentForResult crop = shadowOf(head).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // The crop result is 300x300, unlike the 640x480 camera photo. jpeg gives each size its
        // own colour, so the upload check below can tell which file was sent.
        byte[] cropped = jpeg(300, 300);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), cropped);
        shadowOf(head).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // The screen finishing is the sign that the upload and the profile save are done.
        AppRunner.waitUntil(head::isFinishing);
        assertEquals("更新头像成功", ShadowToast.getTextOfLatestToast());
        // Reads the first doctor's stored userImg URL and fetches it from the stub server. The
        // bytes must equal the crop output, not the raw camera photo.
        String url = server.db.getJSONArray("doctors").getJSONObject(0).getString("userImg");
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(cropped, in.readAllBytes());
        }
    }

    /**
     * A new account phone needs the SMS code sent to it (after the slider check): a wrong code gets the
     * server's message and an empty code field; the right one changes the account and logs the doctor out.
     */
    @Test
    public void changingThePhoneNeedsItsSmsCodeAndLogsOut() throws Exception {
        MineSettingUI settings = settings();
        settings.findViewById(R.id.rl_phone).performClick();
        MineUpdatePhoneUI screen = AppRunner.follow(MineUpdatePhoneUI.class);
        EditText phone = screen.findViewById(R.id.editPhone);
        EditText code = screen.findViewById(R.id.editCode);
        phone.setText(NEW_PHONE);
        screen.findViewById(R.id.tvCode).performClick();
        // slideToGap passes the slider check that the code request goes through; smsCode then
        // reads the code the server sent to NEW_PHONE.
        slideToGap(server);
        String sms = smsCode(server, NEW_PHONE);

        // Picks a code that cannot match the real one: "111111" if the server happened to send
        // "000000", otherwise "000000".
        code.setText(sms.equals("000000") ? "111111" : "000000");
        MineSteps.tapUntil(screen, R.id.tvSubmit, "验证码错误");
        // A refused code clears the field, and the server's mobile is left unchanged.
        assertEquals("", code.getText().toString());
        assertEquals(DOCTOR_PHONE, doctor().getString("mobile"));

        code.setText(sms);
        // With the right code the screen finishes and opens the code login screen.
        MineSteps.tapUntil(screen, R.id.tvSubmit, "更改手机号成功，请重新登录");
        assertTrue(screen.isFinishing());
        assertEquals(LoginForCode.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
        // After the change the server holds NEW_PHONE in accountMobile and has no sessions left,
        // so the old login no longer exists.
        assertEquals(NEW_PHONE, doctor().getString("accountMobile"));
        assertTrue(server.db.getJSONArray("sessions").isEmpty());
    }

    /**
     * A new log-in password needs the SMS code sent to the account phone and the same password twice;
     * the server keeps the new one.
     */
    @Test
    public void changingThePasswordNeedsTheCodeAndTheSamePasswordTwice() throws Exception {
        MineSettingUI settings = settings();
        settings.findViewById(R.id.rl_updatepwd).performClick();
        MineUpdatePwdUI screen = AppRunner.follow(MineUpdatePwdUI.class);
        // The masked account phone is shown because the code goes to that number; nothing here
        // lets the user type another one.
        assertTrue(AppRunner.texts(screen).contains("手机号：138****0001"));
        screen.findViewById(R.id.tv_code).performClick();
        slideToGap(server);
        // The code is read for DOCTOR_PHONE, the account phone, not for a number typed on the
        // screen.
        String sms = smsCode(server, DOCTOR_PHONE);

        ((EditText) screen.findViewById(R.id.et_code)).setText(sms);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText("Clinic@2024");
        ((EditText) screen.findViewById(R.id.et_sure_pwd)).setText("Clinic@2025");
        // The two passwords differ only in the last character; the screen refuses them with this
        // toast.
        MineSteps.tapUntil(screen, R.id.tv_submit, "两次输入的密码不一致");

        ((EditText) screen.findViewById(R.id.et_sure_pwd)).setText("Clinic@2024");
        MineSteps.tapUntil(screen, R.id.tv_submit, "密码修改成功");
        assertTrue(screen.isFinishing());
        // The stub server's doctor record is compared with the plain text typed into et_new_pwd.
        assertEquals("Clinic@2024", doctor().getString("password"));
    }

    /**
     * Binding needs the WeChat app; with it the WeChat account (Umeng) is bound on the server, and
     * unbinding clears it again.
     */
    @Test
    public void wechatIsBoundAndUnbound() throws Exception {
        MineSettingUI settings = settings();
        settings.findViewById(R.id.rl_bind).performClick();
        confirmPopup("绑定微信");
        // Without WeChat installed, confirming the popup only shows this toast and leaves the row
        // unbound.
        AppRunner.waitUntil(() -> "暂无微信客户端，请选择其它登录方式".equals(ShadowToast.getTextOfLatestToast()));

        AppRunner.installWechat();
        settings.findViewById(R.id.rl_bind).performClick();
        confirmPopup("绑定微信");
        // After installWechat the same steps bind. The row's label, the toast and the server's
        // unionId (Umeng's test value) all change.
        AppRunner.waitUntil(() -> AppRunner.texts(settings).contains("已绑定"));
        assertEquals("已绑定微信成功", ShadowToast.getTextOfLatestToast());
        assertEquals(UMShareAPI.TEST_WEIXIN_UNIONID, doctor().getString("unionId"));
        // the screen reloads the profile after binding
        AppRunner.waitUntil(() -> UMShareAPI.TEST_WEIXIN_UNIONID.equals(SaveUtils.get(settings, "unionid", "")));

        settings.findViewById(R.id.rl_bind).performClick();
        confirmPopup("解除绑定");
        AppRunner.waitUntil(() -> AppRunner.texts(settings).contains("去绑定"));
        assertEquals("已解除微信绑定", ShadowToast.getTextOfLatestToast());
        // Unbinding leaves unionId as an empty string on the server rather than removing it.
        assertEquals("", doctor().getString("unionId"));
    }

    /**
     * The version check (after the storage and camera permissions) offers the server's newer release; "立即更新"
     * downloads its package and opens the installer on it; once no newer release exists it says so.
     */
    @Test
    public void versionCheckDownloadsTheNewReleaseOrSaysItIsCurrent() throws Exception {
        MineSettingUI settings = settings();
        // The version check asks for these permissions, so they are granted before rl_version is
        // tapped.
        AppRunner.grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        settings.findViewById(R.id.rl_version).performClick();
        // The offer dialog appears only after the server answers, hence the wait.
        AppRunner.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(offer).getTitle().toString());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The download runs in the background. The test waits until any activity start is recorded
        // on the application, then takes it as the installer intent.
        AppRunner.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = AppRunner.nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file in the app's external Downloads folder must be a zip archive whose
        // release.txt starts with version=1.2.0, which shows it is the package the server offered.
        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cf_doctorapp_update.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("release.txt")).readAllBytes(), "UTF-8")
                    .startsWith("version=1.2.0"));
        }

        // Removing release 1.2.0 from the server's appVersions leaves no newer release, so the
        // second check must answer with the "up to date" toast.
        server.db.getJSONArray("appVersions").removeIf(o -> "1.2.0".equals(((JSONObject) o).getString("version")));
        AppRunner.idle();
        settings.findViewById(R.id.rl_version).performClick();
        AppRunner.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The account cancellation (ZxAccountActivity; the settings keep its row hidden, so it is started
     * directly) leads to CancellationActivity, which asks for a code and, having no server call, accepts none.
     */
    @Test
    public void accountCancellationAsksForACodeAndAcceptsNone() throws Exception {
        // savedLogin replaces settings() here because the settings screen never shows this row.
        savedLogin();
        ZxAccountActivity zx = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), ZxAccountActivity.class)
                .putExtra("phone", DOCTOR_PHONE));
        assertTrue(AppRunner.texts(zx).contains("当前账号：138****0001"));
        zx.findViewById(R.id.tv_zx_apply).performClick();
        CancellationActivity cancel = AppRunner.follow(CancellationActivity.class);
        // This screen masks the phone with five stars, unlike the four used elsewhere; the check
        // uses the text as shown.
        assertTrue(AppRunner.texts(cancel).contains("138*****0001"));

        // An empty code is refused first.
        MineSteps.tapUntil(cancel, R.id.tv_qd, "请输入验证码");
        ((EditText) cancel.findViewById(R.id.et_code)).setText("123456");
        // Any typed code is refused, and the server's mobile stays the same.
        MineSteps.tapUntil(cancel, R.id.tv_qd, "输入验证码不正确，请重新输入验证码");
        assertEquals(DOCTOR_PHONE, doctor().getString("mobile"));
    }

    /**
     * Idles so the popup is shown, then checks that its content has the expected title before
     * tapping sureBtn. The final idle lets the app act on the confirmation. If no popup was shown,
     * popup is null and the method throws.
     */
    private void confirmPopup(String title) {
        AppRunner.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppRunner.find(popup.getContentView(), title) != null);
        popup.getContentView().findViewById(R.id.sureBtn).performClick();
        AppRunner.idle();
    }

    /**
     * Fills an ARGB bitmap with a colour taken from the size, (width % 256, 120, height % 256),
     * and compresses it as JPEG at quality 90. For example, 300x300 gives rgb(44,120,44) and
     * 640x480 gives rgb(128,120,224), so different sizes give different bytes.
     */
    private static byte[] jpeg(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(width % 256, 120, height % 256));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
