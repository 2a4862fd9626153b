package com.lannevan.cf_doctorapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import androidx.core.content.FileProvider;
import cn.jpush.android.api.JPushInterface;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.db.InquiryCountUtils;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import com.lannevan.cf_doctorapp.widget.verify.BlockPuzzleDialog;
import com.tencent.liteav.trtccalling.ui.base.Status;
import java.lang.reflect.Field;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppRunner;
import stubserver.StubServer;

/**
 * Base of the job tests: a fresh stub server (seeded state) per test, the app pointed at it, the process-wide
 * state of the app and its stand-ins as a new process has it; the steps many tests take (a saved log-in, home).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The seeded doctor that savedLogin logs in; the tests expect user id 1001 and the name 张明远
     * for it.
     */
    protected static final String DOCTOR_PHONE = "13800000001";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, so one test's changes to the seeded rows never reach the next.
        server = StubServer.start();
        // ButterKnife drops clicks until a task it posts re-enables them; a test that ends right after a click
        // leaves that task unrun, so every test starts with clicks enabled.
        staticField(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled").setBoolean(null, true);
        // Nobody logged in to the IM and push stand-ins (static, kept between tests) and no call going on: tests
        // log in as several accounts, and a later test must not find one of those still logged in.
        EMClient.getInstance().logout(true, null);
        JPushInterface.deleteAlias(Mapplication.getInstance(), 0);
        Status.mCallStatus = Status.CALL_STATUS.NONE;
        // No screens of earlier tests on the event bus, and the unread counts opened again on this test's database
        // (the app keeps the bus and the counts in process-wide singletons).
        staticField(EventBus.class, "defaultInstance").set(null, null);
        staticField(InquiryCountUtils.class, "instance").set(null, null);
        // FileProvider keeps the storage roots of the first test that used it, but each test has storage of its
        // own: forget them, as a new process would.
        ((Map<?, ?>) staticField(FileProvider.class, "sCache").get(null)).clear();
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones.
     * setAccessible lets the tests reach private fields.
     */
    private static Field staticField(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @After
    public void stopServer() {
        // Runs after failed tests too, so the server is always stopped.
        server.stop();
    }

    /** The state a doctor's earlier log-in leaves: the app's own SaveUtils keeps the server's log-in result. */
    protected void savedLogin() {
        savedLogin(DOCTOR_PHONE);
    }

    /** The state an earlier log-in of the account with this phone leaves. */
    protected void savedLogin(String phone) {
        // Marks the first start as done, so the launcher skips the guide.
        SaveUtils.saveIsFirstLogin(false);
        // The server's log-in answer is saved as the app would save it; no log-in screen is
        // involved.
        SaveUtils.SaveUserToken(JSON.parseObject(server.logIn(phone), LoginEntityBean.class));
    }

    /** The app as a saved log-in starts it, on its home screen. */
    protected HomeActivity started() throws Exception {
        savedLogin();
        AppRunner.launch();
        return AppRunner.follow(HomeActivity.class);
    }

    /** A start with a saved log-in, followed to the home screen showing the doctor. */
    protected HomeActivity openHome() throws Exception {
        HomeActivity home = started();
        // The real name comes from the server's profile, so its text on screen shows the doctor
        // has loaded, not just that the screen opened.
        AppRunner.waitUntil(() -> AppRunner.texts(home).contains(doctor().getString("realName")));
        return home;
    }

    /** Opens a tab of the home screen as the user taps it. */
    protected static void tab(HomeActivity home, int tabId) {
        AppRunner.click((RadioButton) home.findViewById(tabId));
    }

    /** The logged-in doctor's row on the stub server. */
    protected JSONObject doctor() {
        // Row 0 is taken to be the DOCTOR_PHONE doctor, and openHome waits for its name, so the
        // seed must keep that doctor first.
        return server.db.getJSONArray("doctors").getJSONObject(0);
    }

    /** The first row of a stub server table whose key has the value, or null. */
    protected JSONObject row(String table, String key, Object value) {
        // Takes the same lock as rows(), so the table is not read while another holder of that
        // lock changes it.
        synchronized (server) {
            JSONArray rows = server.db.getJSONArray(table);
            for (int i = 0; rows != null && i < rows.size(); i++) {
                // The value is compared as text, so 1001 and "1001" both match a stored 1001. Rows
                // without the key never match.
                if (String.valueOf(value).equals(rows.getJSONObject(i).getString(key))) {
                    return rows.getJSONObject(i);
                }
            }
            return null;
        }
    }

    /** A copy of a table of the server's state, empty when it has none yet. */
    protected static JSONArray rows(StubServer server, String table) {
        synchronized (server) {
            JSONArray rows = server.db.getJSONArray(table);
            // A copy, so the caller can iterate it after the lock is released.
            return rows == null ? new JSONArray() : (JSONArray) rows.clone();
        }
    }

    /** The SMS code the server sent to the phone, as the phone shows it; waits until one was sent. */
    protected static String smsCode(StubServer server, String phone) throws Exception {
        // Waiting first guarantees that the second sms() call finds a row. If several codes went
        // to the phone, the first row's code is returned.
        AppRunner.waitUntil(() -> sms(server, phone) != null);
        return sms(server, phone).getString("code");
    }

    private static JSONObject sms(StubServer server, String phone) {
        for (Object o : rows(server, "smsCodes")) {
            if (phone.equals(((JSONObject) o).getString("phone"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /** Waits for the slider check's puzzle and slides the piece to x (picture pixels), then lets go. */
    protected static void slideTo(int x) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (!(dialog instanceof BlockPuzzleDialog)) {
            throw new AssertionError("no slider check shown");
        }
        View root = dialog.getWindow().getDecorView();
        SeekBar bar = AppRunner.find(root, SeekBar.class);
        // The bar stays disabled until the puzzle has loaded; sliding earlier would be ignored.
        AppRunner.waitUntil(bar::isEnabled);
        FrameLayout puzzle = AppRunner.find(root, FrameLayout.class, ImageView.class);
        ImageView picture = (ImageView) puzzle.getChildAt(0);
        ImageView piece = (ImageView) puzzle.getChildAt(1);
        int width = puzzle.getLayoutParams().width;
        // The picture is drawn wider or narrower than its bitmap. For example, shown 620 px over a
        // 310 px bitmap gives a scale of 2.
        float scale = width / (float) ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth();
        // How far the piece's left edge can move: the puzzle width less the piece width.
        int travel = width - piece.getLayoutParams().width;
        // Progress is taken in thousandths of the travel. For example, x 50, scale 2 and travel
        // 500 give 50 * 2 * 1000 / 500 = 200.
        bar.setProgress(Math.round(x * scale * 1000 / travel));
        // setProgress from code reports no touch end, so the listener's onStopTrackingTouch, which
        // letting go calls, is called directly.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    /** Slides to the gap of the puzzle the server handed out last. */
    protected static void slideToGap(StubServer server) throws Exception {
        AppRunner.waitUntil(() -> !rows(server, "captchas").isEmpty());
        JSONArray puzzles = rows(server, "captchas");
        // The last puzzle, because a refused slide hands out a new one (see
        // LoginTest.codeLogInRefusals).
        slideTo(puzzles.getJSONObject(puzzles.size() - 1).getIntValue("x"));
    }
}
