package com.lannevan.cf_doctorapp;

import com.alibaba.fastjson.JSON;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.utils.SaveUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Base of the job tests: a fresh stub server (seeded state) per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String DOCTOR_PHONE = "13800000001";
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        // ButterKnife drops clicks until a task it posts re-enables them; a test that ends right after a click
        // leaves that task unrun, so every test starts with clicks enabled.
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The state a doctor's earlier log-in leaves: the app's own SaveUtils keeps the server's log-in result. */
    protected void savedLogin() {
        SaveUtils.saveIsFirstLogin(false);
        SaveUtils.SaveUserToken(JSON.parseObject(server.logIn(DOCTOR_PHONE), LoginEntityBean.class));
    }
}
