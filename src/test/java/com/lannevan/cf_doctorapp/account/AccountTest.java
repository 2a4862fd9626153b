package com.lannevan.cf_doctorapp.account;

import com.hyphenate.chat.EMClient;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.base.Mapplication;
import cn.jpush.android.api.JPushInterface;
import org.junit.After;
import org.junit.Before;

/**
 * The account tests start and end with nobody logged in to the IM and push stand-ins (static, kept between
 * tests): they log in as several accounts, and a test after them must not find one of those still logged in.
 */
public abstract class AccountTest extends AppTest {
    @Before
    @After
    public void logOutOfTheSdks() {
        EMClient.getInstance().logout(true, null);
        JPushInterface.deleteAlias(Mapplication.getInstance(), 0);
    }
}
