package com.lannevan.cf_doctorapp.minetest;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.core.content.FileProvider;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.mine.MineSettingUI;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.AppRunner;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The screens the mine jobs start from, reached as the doctor reaches them after an earlier log-in. A phone-sized
 * screen, so that lists below or above other rows get room to show their items.
 */
@Config(qualifiers = "w411dp-h891dp")
abstract class MineScreens extends AppTest {
    /**
     * FileProvider keeps the storage roots of the first test that used it, but each test has storage of its own:
     * forget them, as a new process would.
     */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The home screen with the Mine tab open and loaded (location allowed earlier, so home asks for nothing). */
    protected HomeActivity mineTab() throws Exception {
        savedLogin();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        AppRunner.launch();
        HomeActivity home = AppRunner.follow(HomeActivity.class);
        home.findViewById(R.id.rb_home_five).performClick();
        AppRunner.waitUntil(() -> AppRunner.texts(home).contains("客服电话  400-820-6688"));
        return home;
    }

    /** The settings screen (Mine tab, then the settings icon) with the account loaded. */
    protected MineSettingUI settings() throws Exception {
        HomeActivity home = mineTab();
        home.findViewById(R.id.ivSet).performClick();
        MineSettingUI settings = AppRunner.follow(MineSettingUI.class);
        AppRunner.waitUntil(() -> AppRunner.texts(settings).contains("138****0001"));
        return settings;
    }
}
