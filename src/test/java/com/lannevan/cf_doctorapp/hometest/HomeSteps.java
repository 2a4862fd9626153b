package com.lannevan.cf_doctorapp.hometest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;

import stubserver.AppRunner;

/** What the home-area tests do the way a user does: start at home, switch tabs, tap a text. */
abstract class HomeSteps extends AppTest {

    /** A start with a saved log-in, followed to the home screen showing the doctor. */
    protected HomeActivity openHome() throws Exception {
        savedLogin();
        AppRunner.launch();
        HomeActivity home = AppRunner.follow(HomeActivity.class);
        AppRunner.waitUntil(() -> AppRunner.texts(home).contains(doctor().getString("realName")));
        return home;
    }

    /** The logged-in doctor's row on the stub server. */
    protected JSONObject doctor() {
        return (JSONObject) server.db.getJSONArray("doctors").get(0);
    }

    /** The first row of a stub server table whose key has the value, or null. */
    protected JSONObject row(String table, String key, String value) {
        for (Object o : server.db.getJSONArray(table)) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    protected static void tab(HomeActivity home, int tabId) {
        ((RadioButton) home.findViewById(tabId)).performClick();
        AppRunner.idle();
    }

    protected static HomeActivity workbench(HomeActivity home) {
        tab(home, R.id.rb_home_two);
        return home;
    }

    /** Taps the visible view showing exactly this text (or the nearest clickable view around it). */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text, activity.getClass().getSimpleName());
    }

    /** Taps the view of the dialog showing exactly this text. */
    protected static void tap(Dialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text, "the dialog");
    }

    private static void tap(View root, String text, String where) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + where);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppRunner.idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view (ButterKnife takes a tap only after the previous one's re-enabling task has run). */
    protected static void click(View view) {
        view.performClick();
        AppRunner.idle();
    }

    /** The class name of the screen the app asked for next (null when none). */
    protected static String nextScreen() {
        Intent next = AppRunner.nextStarted();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(Activity activity, String text) throws InterruptedException {
        try {
            AppRunner.waitUntil(() -> AppRunner.texts(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": "
                    + AppRunner.texts(activity));
        }
    }
}
