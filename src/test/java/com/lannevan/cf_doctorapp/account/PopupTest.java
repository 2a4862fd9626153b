package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.home.PopupImportNoticeActivity;
import com.lannevan.cf_doctorapp.home.PopupwindowsActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import stubserver.AppRunner;

public class PopupTest extends AppTest {
    /**
     * A pending update comes in the response headers: the update popup shows the version and what is new;
     * closed, it is remembered and the next start goes home without it; a forced update cannot be closed.
     */
    @Test
    public void updatePopupIsShownAndRemembered() throws Exception {
        // The update row is added only after home is open, so the popup first comes with the
        // requests of the Mine tab that the tab switch sends.
        HomeActivity home = openHome();
        JSONObject update = new JSONObject(true);
        update.put("code", "600027");
        update.put("message", "发现新版本");
        update.put("updateType", 1);
        update.put("downloadUrl", server.url() + "/files/doctor-9.9.9.apk");
        update.put("version", "9.9.9");
        update.put("updateContent", "1. 视频问诊更流畅");
        server.db.getJSONArray("appUpdate").add(update);
        tab(home, R.id.rb_home_five);
        PopupwindowsActivity popup = AppRunner.follow(PopupwindowsActivity.class);
        assertEquals("600027", popup.getIntent().getStringExtra("updateCode"));
        assertTrue(AppRunner.texts(popup).contains("V9.9.9"));
        assertTrue(AppRunner.texts(popup).contains("1. 视频问诊更流畅"));
        click(popup, R.id.cancelIV);
        assertTrue(popup.isFinishing());
        assertTrue(SaveUtils.getIsAlreadyUpdate());
        // Left over, these repeated starts would be read by startAgain as screens of the new
        // start, and the check below would fail.
        drainRepeats(PopupwindowsActivity.class);

        List<String> screens = new ArrayList<>();
        HomeActivity again = startAgain(screens);
        assertFalse(screens.contains(PopupwindowsActivity.class.getName()));

        // The same row stays in the server's table, so its new code goes out with the next
        // response; the remembered close does not keep this one away.
        update.put("code", "600030");
        tab(again, R.id.rb_home_five);
        PopupwindowsActivity forced = AppRunner.follow(PopupwindowsActivity.class);
        assertEquals(View.GONE, forced.findViewById(R.id.cancelIV).getVisibility());
    }

    /**
     * An important notice in the response headers: the notice popup shows it; closed, it goes into the
     * notice history and the next start goes home without it; a notice that must stay cannot be closed.
     */
    @Test
    public void noticePopupIsShownAndRemembered() throws Exception {
        HomeActivity home = openHome();
        JSONObject notice = new JSONObject(true);
        notice.put("code", "600032");
        notice.put("content", "系统将于今晚22:00至23:00维护");
        server.db.getJSONArray("notices").add(notice);
        tab(home, R.id.rb_home_five);
        PopupImportNoticeActivity popup = AppRunner.follow(PopupImportNoticeActivity.class);
        assertTrue(AppRunner.texts(popup).contains("系统将于今晚22:00至23:00维护"));
        // The notice history is keyed by this value from the intent, so nothing is remembered
        // before the close.
        String md5 = popup.getIntent().getStringExtra("dataMd");
        assertFalse(SaveUtils.getIsAlreadyNotice(md5));
        click(popup, R.id.cancelIV);
        assertTrue(popup.isFinishing());
        assertTrue(SaveUtils.getIsAlreadyNotice(md5));
        drainRepeats(PopupImportNoticeActivity.class);

        List<String> screens = new ArrayList<>();
        HomeActivity again = startAgain(screens);
        assertFalse(screens.contains(PopupImportNoticeActivity.class.getName()));

        // Same row, new code; the earlier close of "600032" does not keep this one away.
        notice.put("code", "600033");
        tab(again, R.id.rb_home_five);
        PopupImportNoticeActivity forced = AppRunner.follow(PopupImportNoticeActivity.class);
        assertEquals(View.GONE, forced.findViewById(R.id.cancelIV).getVisibility());
    }

    /**
     * The other calls of the Mine tab asked for the same popup while it opened: the app's "already shown" check
     * (CommonUtils.isActivityTopOrInStack) reads the system's task list, which Robolectric keeps empty. (The
     * tabs' permission requests go by too.) Drained until none came for a second.
     */
    private static void drainRepeats(Class<? extends Activity> popup) throws Exception {
        // Every repeat moves the end a second further, so the loop ends only after a full second
        // with no new start.
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            Intent repeat = AppRunner.nextStarted();
            // Starts without a component are let through unchecked.
            if (repeat != null && repeat.getComponent() != null) {
                assertEquals(popup.getName(), repeat.getComponent().getClassName());
                end = System.currentTimeMillis() + 1000;
            }
            AppRunner.idle();
            Thread.sleep(20);
        }
    }

    /** A new start with the saved log-in: home, once it shows the doctor; the screens opened on the way by name. */
    private static HomeActivity startAgain(List<String> screens) throws Exception {
        AppRunner.launch();
        // Each started screen is run in turn, so the splash's next screen shows up here; ten
        // seconds in all.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Intent next = AppRunner.nextStarted();
            if (next != null && next.getComponent() != null) {
                screens.add(next.getComponent().getClassName());
                Activity started = AppRunner.start(next);
                if (started instanceof HomeActivity) {
                    // Waiting for the doctor's name lets home finish loading the user info before
                    // the caller taps anything.
                    AppRunner.waitUntil(() -> AppRunner.texts(started).contains("张明远"));
                    return (HomeActivity) started;
                }
            }
            AppRunner.idle();
            Thread.sleep(20);
        }
        throw new AssertionError("the start did not reach home: " + screens);
    }
}
