package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stubserver.AppRunner.grant;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.home.ArtDetailAct;
import com.lannevan.cf_doctorapp.home.VideoSpeechActivity;
import com.lannevan.cf_doctorapp.live.LivePushActivity2;
import com.lannevan.cf_doctorapp.livestream.activity.AnnounceOtherLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveOtherDoctorLiveActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LivePlaybackActivity;
import com.lannevan.cf_doctorapp.livestream.activity.LiveStreamMainActivity;
import com.lannevan.cf_doctorapp.livestream.activity.ShortVideoActivity;
import com.lannevan.cf_doctorapp.location.activity.LocationActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubserver.AppRunner;

public class DiscoverTest extends LiveTestBase {

    /**
     * With location off the Discover tab asks for a city; the chosen one (Shanghai) is browsed, its lives
     * come first, and each card opens the screen for its kind and state.
     */
    @Test
    public void chosenCityIsBrowsedAndEachCardOpensItsScreen() throws Exception {
        savedLogin();
        location().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = openDiscover();
        AppRunner.tap(Views.dialogWith("您还未开启定位功能"), "选择城市");
        Intent pick = AppRunner.nextStarted();
        LocationActivity cities = AppRunner.start(pick);
        ListView list = cities.findViewById(R.id.location_province_list);
        AppRunner.waitUntil(() -> list.getCount() > 30);
        int shanghai = 0;
        while (!"上海市".equals(list.getItemAtPosition(shanghai))) {
            shanghai++;
        }
        list.performItemClick(null, shanghai, shanghai);
        assertTrue(cities.isFinishing());
        shadowOf(home).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("上海市", ((TextView) home.findViewById(R.id.tvLocation)).getText().toString().trim());

        RecyclerView lives = page(home, LIVES, 6);
        assertTrue(Views.texts(lives.getChildAt(0)).contains("糖尿病饮食答疑"));
        expectOpens(lives, 0, LiveOtherDoctorLiveActivity.class, "302");   // another doctor's live on air
        expectOpens(lives, 1, LiveStreamMainActivity.class, "304");        // my announced live room
        expectOpens(lives, 2, AnnounceOtherLiveActivity.class, "301");     // another doctor's announcement
        expectOpens(lives, 3, LivePushActivity2.class, "101");             // my announced classic live
        expectOpens(lives, 4, LivePlaybackActivity.class, "303");          // an ended live room
        expectOpens(lives, 5, VideoSpeechActivity.class, "102");           // an ended classic live
        RecyclerView lectures = page(home, LECTURES, 2);
        expectOpens(lectures, 0, VideoSpeechActivity.class, "202");
        RecyclerView news = page(home, NEWS, 2);
        expectOpens(news, 0, ArtDetailAct.class, "501");

        // a short video plays full screen with its author and counts, and takes a like
        ShortVideoActivity video = open(page(home, SHORT_VIDEOS, 2), 0, ShortVideoActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(video).contains("@王海"));
        assertTrue(AppRunner.texts(video).contains("一分钟学会腹式呼吸"));
        pause();
        video.findViewById(R.id.thumb_text).performClick();
        AppRunner.waitUntil(() -> "1".equals(((TextView) video.findViewById(R.id.thumb_text)).getText().toString()));
        assertEquals("1001", row("contentLikes", "relateid", "401").getString("userId"));
    }

    /**
     * Recreated while it asks for a city (as after a restore), the screen still works: the dialog that
     * shows opens the city list.
     */
    @Test
    public void locationDialogSurvivesARestore() throws Exception {
        savedLogin();
        location().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HomeActivity home = openDiscover();
        Views.dialogWith("您还未开启定位功能");
        home.recreate();
        AppRunner.idle();
        AppRunner.tap(Views.dialogWith("您还未开启定位功能"), "选择城市");
        assertEquals(LocationActivity.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
    }

    /**
     * A location fix outside the city browsed before offers to switch; switching browses the located
     * province (its code read from the app's address list), so Shanghai's live moves to the end.
     */
    @Test
    @Config(shadows = BeijingGeocoder.class)
    public void locationFixElsewhereOffersToSwitchCity() throws Exception {
        savedLogin();
        Context app = RuntimeEnvironment.getApplication();
        SaveUtils.put(app, "province", "上海市");
        SaveUtils.put(app, "city", "上海市");
        SaveUtils.put(app, "city_code", "310000");
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        location().setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        HomeActivity home = openDiscover();
        AppRunner.tap(Views.dialogWith("定位显示您是在北京市"), "切换到北京市");
        assertEquals("北京市", SaveUtils.get(app, "province", ""));
        RecyclerView lives = page(home, LIVES, 6);
        assertEquals("110000", SaveUtils.get(app, "city_code", ""));
        assertTrue(Views.texts(lives.getChildAt(0)).contains("心血管健康直播答疑"));
    }

    /** The device's reverse geocoder: every fix lies in Beijing. */
    @Implements(Geocoder.class)
    public static class BeijingGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address beijing = new Address(Locale.CHINA);
            beijing.setAdminArea("北京市");
            beijing.setLocality("北京市");
            return Collections.singletonList(beijing);
        }
    }

    private HomeActivity openDiscover() throws Exception {
        AppRunner.launch();
        HomeActivity home = AppRunner.follow(HomeActivity.class);
        tab(home, R.id.rb_home_three);
        return home;
    }

    private static org.robolectric.shadows.ShadowLocationManager location() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
    }

    /** Tapping the card asks for the screen, with the card's live as its extra. */
    private static void expectOpens(RecyclerView list, int position, Class<? extends Activity> screen, String id) throws Exception {
        AppRunner.tapRow(list, position);
        Intent next = asked(screen);
        String shown = next.hasExtra("sourceId") ? next.getStringExtra("sourceId")
                : next.hasExtra("id") ? next.getStringExtra("id") : next.getStringExtra("living_id");
        assertEquals(id, shown);
    }
}
