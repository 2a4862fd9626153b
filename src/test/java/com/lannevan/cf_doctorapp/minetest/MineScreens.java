package com.lannevan.cf_doctorapp.minetest;

import android.Manifest;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.mine.MineSettingUI;
import stubserver.AppRunner;

/** The screens the mine jobs start from, reached as the doctor reaches them after an earlier log-in. */
abstract class MineScreens extends AppTest {
    /** The home screen with the Mine tab open and loaded (location allowed earlier, so home asks for nothing). */
    protected HomeActivity mineTab() throws Exception {
        // Granting before the start keeps home from opening a permission request.
        AppRunner.grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = started();
        tab(home, R.id.rb_home_five);
        // The customer service line only appears once the Mine tab has loaded.
        AppRunner.waitUntil(() -> AppRunner.texts(home).contains("客服电话  400-820-6688"));
        return home;
    }

    /** The settings screen (Mine tab, then the settings icon) with the account loaded. */
    protected MineSettingUI settings() throws Exception {
        HomeActivity home = mineTab();
        home.findViewById(R.id.ivSet).performClick();
        MineSettingUI settings = AppRunner.follow(MineSettingUI.class);
        // The masked phone appears only after the account has come from the server.
        AppRunner.waitUntil(() -> AppRunner.texts(settings).contains("138****0001"));
        return settings;
    }
}
