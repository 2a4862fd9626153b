package com.lannevan.cf_doctorapp.hometest;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.lannevan.cf_doctorapp.AppTest;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.HomeActivity;
import com.lannevan.cf_doctorapp.im.bean.ItemBean;

import stubserver.AppRunner;

/** What the home-area tests do the way a user does: open the workbench and its services, wait for a text. */
abstract class HomeSteps extends AppTest {

    /**
     * Returns the same activity so a call can wrap openHome() and go on with the workbench tab
     * selected.
     */
    protected static HomeActivity workbench(HomeActivity home) {
        tab(home, R.id.rb_home_two);
        return home;
    }

    /** Taps the service of the two grids with this name. */
    protected static void tapItem(HomeActivity home, String name) {
        // connectView is searched before serviceView and the first match wins; a name in neither
        // grid fails the test.
        for (int id : new int[]{R.id.connectView, R.id.serviceView}) {
            AdapterView<?> grid = home.findViewById(id);
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                if (name.equals(((ItemBean) grid.getAdapter().getItem(i)).getName())) {
                    // Only the position identifies the item: the view passed is always the grid's
                    // first child, whichever item matched.
                    grid.performItemClick(grid.getChildAt(0), i, i);
                    AppRunner.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no workbench service " + name);
    }

    /** The class name of the screen the app asked for next (null when none). */
    protected static String nextScreen() {
        Intent next = AppRunner.nextStarted();
        // Null both when nothing was started and when the intent names no component.
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Waits until the screen shows the text. */
    protected static void waitForText(Activity activity, String text) throws InterruptedException {
        try {
            AppRunner.waitUntil(() -> AppRunner.texts(activity).contains(text));
        } catch (AssertionError e) {
            // Rethrown with every text on the screen, so a failure shows what was there instead.
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": "
                    + AppRunner.texts(activity));
        }
    }
}
