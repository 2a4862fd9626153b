package com.lannevan.cf_doctorapp.livetest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppRunner;

/** The ways into the live screens the jobs share: the Discover tab, its pages, the picture picker, gestures. */
abstract class LiveTestBase extends AppTest {
    /**
     * Positions of the pages in the Discover pager, in this order.
     */
    static final int SHORT_VIDEOS = 0, LIVES = 1, LECTURES = 2, NEWS = 3;

    /** The home screen on the Discover tab, browsing Beijing (chosen earlier) with location off. */
    HomeActivity discover() throws Exception {
        savedLogin();
        Context app = RuntimeEnvironment.getApplication();
        // The city is saved before launch so it is already in place when the app starts.
        SaveUtils.put(app, "province", "北京市");
        SaveUtils.put(app, "city", "北京市");
        SaveUtils.put(app, "city_code", "110000");
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AppRunner.launch();
        HomeActivity home = AppRunner.follow(HomeActivity.class);
        tab(home, R.id.rb_home_three);
        return home;
    }

    /** The list of one Discover page (小视频, 直播, 讲堂, 资讯) once it shows that many cards. */
    static RecyclerView page(HomeActivity home, int index, int cards) throws InterruptedException {
        ViewPager pager = home.findViewById(R.id.vp_viewpager);
        // This relies on getItem returning the fragment the pager already shows. A fresh fragment
        // would have no view yet, and getView would be null.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView()
                .findViewById(R.id.video_list);
        // The adapter holds one row more than the cards, so six cards means seven items. Waiting
        // on the exact count also waits for the adapter to be set.
        AppRunner.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() - 1 == cards);
        return list;
    }

    /** A screen nothing in the app opens, started directly, holding just this fragment. */
    static FragmentActivity host(Fragment screen) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow, so the fragment and its view exist before this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        AppRunner.idle();
        return host;
    }

    /** The page of a fragment pager (its fragment's view). */
    static View pageOf(ViewPager pager, int index) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The user scrolls to the end of a page, which loads its next cards, until it shows that many. */
    static void scrollToEnd(RecyclerView list, int cards) throws InterruptedException {
        AppRunner.waitUntil(() -> {
            // Scroll again on every poll, because each load adds cards and the next load starts
            // only at the new end.
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            return list.getAdapter().getItemCount() - 1 == cards;
        });
    }

    /** Taps a card and starts the screen it asks for, which must be of this class. */
    static <T extends Activity> T open(RecyclerView list, int position, Class<T> screen) throws Exception {
        AppRunner.tapRow(list, position);
        return next(screen);
    }

    /** The next screen the app asked for, started; it must be of this class. */
    static <T extends Activity> T next(Class<T> screen) throws Exception {
        return AppRunner.start(asked(screen));
    }

    /** The intent of the next screen the app asked for (system requests such as permissions aside). */
    static Intent asked(Class<? extends Activity> screen) {
        Intent next = AppRunner.nextStarted();
        // Intents without a component, such as permission requests, are skipped. A null intent
        // means nothing more was asked for.
        while (next != null && next.getComponent() == null) {
            next = AppRunner.nextStarted();
        }
        if (next == null) {
            throw new AssertionError("the app asked for no screen; expected " + screen.getSimpleName());
        }
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The user waits a second (screens ignore a second tap within a second of wall-clock time). */
    static void pause() throws InterruptedException {
        // Sleep in real time, because the one-second guard reads wall-clock time, which the paused
        // looper does not advance. 1010 ms is just past it.
        Thread.sleep(1010);
        AppRunner.idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The user pulls the list down to refresh it. */
    static void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The finger goes down at y 10 and moves in 20 px steps from 30 to 610, which is 30 moves
        // and a 600 px pull. Each move's time follows its y, and it lifts at t + 700.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 610; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 610, 0));
        AppRunner.idle();
    }

    /** A tap with the finger on a row (for lists that watch touches rather than row clicks). */
    static void touchRow(RecyclerView list, int position) {
        // Scroll first, because a row off screen has no view holder and
        // findViewHolderForAdapterPosition would give null.
        list.scrollToPosition(position);
        AppRunner.idle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // With only 50 ms between down and up, this stays a tap and is not taken as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.idle();
    }

    /** My row (the doctor's, 1001) of a server table of likes, collects or the like, for the content. */
    JSONObject mine(String table, String relateid) {
        for (Object o : server.db.getJSONArray(table)) {
            JSONObject row = (JSONObject) o;
            // Both ids are compared as strings, so a row counts whether the server stored them as
            // numbers or as text.
            if ("1001".equals(row.getString("userId")) && relateid.equals(row.getString("relateid"))) {
                return row;
            }
        }
        return null;
    }

    /** The text the screen's text view of this id shows. */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
