/*
 * Checks three ways a logged-in session ends: the settings exit, an IM report of a log-in on
 * another device, and a server reply that rejects an expired session. Each test first reaches home
 * through homeLoggedIn, which waits until the IM client reports the doctor's IM user, so the later
 * checks that this user is null show a real change. The tests then look at the same shared state:
 * the stub server's db from AppTest, the saved log-in read through SaveUtils, and the IM and push
 * singletons.
 */
package com.lannevan.cf_doctorapp.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static stubserver.AppRunner.click;

import android.content.Intent;
import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.home.OfflinewindowsActivity;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.login.activity.LoginForCode;
import com.lannevan.cf_doctorapp.mine.MineSettingUI;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import cn.jpush.android.api.JPushInterface;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

public class LogoutTest extends AppTest {
    /** "exit" in the settings: IM, push and server log-outs, the saved user cleared, home closed, code log-in. */
    @Test
    public void exitInSettingsLogsOut() throws Exception {
        // The IM log-in has finished here, so the null checks at the end compare against a
        // logged-in client.
        HomeActivity home = homeLoggedIn();
        tab(home, R.id.rb_home_five);
        click(home, R.id.ivSet);
        MineSettingUI settings = AppRunner.follow(MineSettingUI.class);
        click(settings, R.id.tv_exit);
        LoginForCode login = AppRunner.follow(LoginForCode.class);
        // The check comes after the log-in screen is followed, so the exit has already run when
        // home's finishing state is read.
        assertTrue(home.isFinishing());
        assertFalse(SaveUtils.isLogin(login));
        // One log-in made one session row, so an empty array shows the server-side log-out ran.
        assertTrue(server.db.getJSONArray("sessions").isEmpty());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(JPushInterface.getAlias(Mapplication.getInstance()));
    }

    /** The IM server reports a log-in on another device: the offline notice, then the password log-in. */
    @Test
    public void logInElsewhereLogsOut() throws Exception {
        homeLoggedIn();
        // The call must return true before the offline notice is followed. The notice screen
        // appears only because of this other-device report.
        assertTrue(EMClient.getInstance().loginOnAnotherDevice());
        OfflinewindowsActivity offline = AppRunner.follow(OfflinewindowsActivity.class);
        assertTrue(AppRunner.texts(offline).contains("您的账号已在其他设备登录，请重新登录"));
        click(offline, R.id.tvsure);
        // The next screen is taken as an Intent and not started, so its target and flags can be
        // checked.
        Intent next = AppRunner.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked with FLAG_ACTIVITY_CLEAR_TASK because other flags may be set too. A
        // non-zero result means the log-in replaces the whole back stack.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SaveUtils.isLogin(offline));
        assertNull(JPushInterface.getAlias(Mapplication.getInstance()));
    }

    /** A session the server no longer knows (expired): the next call answers 401001 and the app logs out. */
    @Test
    public void expiredSessionForcesLogOut() throws Exception {
        HomeActivity home = homeLoggedIn();
        // With no session rows, the stored token is no longer known to the server. The Mine tab's
        // request then answers 401001 and triggers the forced log-out.
        server.db.getJSONArray("sessions").clear();
        tab(home, R.id.rb_home_five);
        LoginActivity login = AppRunner.follow(LoginActivity.class);
        assertEquals("请先登录,code:401001", ShadowToast.getTextOfLatestToast());
        assertFalse(SaveUtils.isLogin(login));
        // The IM log-out here finishes after the log-in screen opens, so the test waits for it and
        // does not assert it at once.
        AppRunner.waitUntil(() -> EMClient.getInstance().getCurrentUser() == null);
    }

    private HomeActivity homeLoggedIn() throws Exception {
        HomeActivity home = started();
        // The test returns only once the IM client's current user is "doc1001"; the log-out checks
        // rely on this user being set.
        AppRunner.waitUntil(() -> "doc1001".equals(EMClient.getInstance().getCurrentUser()));
        return home;
    }
}
