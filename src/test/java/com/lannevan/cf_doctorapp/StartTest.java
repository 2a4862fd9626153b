package com.lannevan.cf_doctorapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.guide.GuideActivity;
import com.lannevan.cf_doctorapp.login.LoginActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import org.junit.Test;
import stubserver.AppRunner;

public class StartTest extends AppTest {
    /** A first start shows the guide; paging to its last page and tapping it opens the log-in screen. */
    @Test
    public void firstStartPagesThroughTheGuideToLogIn() throws Exception {
        GuideActivity guide = tapThroughGuide();
        // Checks the intent started next; the log-in screen itself is not followed.
        Intent next = AppRunner.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The guide closes itself when it hands over to the log-in screen.
        assertTrue(guide.isFinishing());
    }

    /** One-click: with a SIM, the guide's log-in screen logs the SIM's doctor in with the token, then home. */
    @Test
    public void firstStartWithSimLogsInWithOneClick() throws Exception {
        // The SIM goes in before launch, so the log-in screen finds a number for one-click.
        AppRunner.insertSim(DOCTOR_PHONE);
        tapThroughGuide();
        AppRunner.follow(HomeActivity.class);
        // One-click saves the same user id as the other log-ins and records its type as "sms".
        assertEquals("1001", SaveUtils.get(Mapplication.getInstance(), "user_Id", ""));
        assertEquals("sms", SaveUtils.getLoginTypeStr());
        // Exactly one token was used on the server.
        assertEquals(1, rows(server, "oneClickTokens").size());
    }

    /** One-click: the token of a number no doctor has is refused; the log-in screen stays. */
    @Test
    public void oneClickLogInOfAnUnknownNumberIsRefused() throws Exception {
        // A number no seeded doctor has.
        AppRunner.insertSim("13900000009");
        tapThroughGuide();
        LoginActivity login = AppRunner.follow(LoginActivity.class);
        AppRunner.waitForToast("一键登录失败，请使用其他方式登录");
        assertFalse(login.isFinishing());
        assertFalse(SaveUtils.isLogin(login));
    }

    /** A first start: the guide, paged to its last page, which the user taps. */
    private static GuideActivity tapThroughGuide() throws Exception {
        AppRunner.launch();
        GuideActivity guide = AppRunner.follow(GuideActivity.class);
        ViewPager pager = findPager(guide.getWindow().getDecorView());
        // The loop below assumes four pages, so it pages to index 3, the last.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 1; page < 4; page++) {
            // Switching pages without a scroll animation, then running posted tasks, lets each
            // page settle before the next.
            pager.setCurrentItem(page, false);
            AppRunner.idle();
        }
        // The page created last, page 3, is the pager's last child after paging forward.
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        return guide;
    }

    /** A start with a saved log-in loads the doctor from the server and lands on the home screen showing them. */
    @Test
    public void savedLogInStartsAtHomeWithTheDoctor() throws Exception {
        savedLogin();
        AppRunner.launch();
        HomeActivity home = AppRunner.follow(HomeActivity.class);
        // The seeded doctor's real name, loaded from the server.
        AppRunner.waitUntil(() -> AppRunner.texts(home).contains("张明远"));
    }

    /**
     * Depth-first; returns the first ViewPager found, or null when there is none.
     */
    private static ViewPager findPager(android.view.View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
