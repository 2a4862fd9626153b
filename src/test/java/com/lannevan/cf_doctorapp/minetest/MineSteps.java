package com.lannevan.cf_doctorapp.minetest;

import android.app.Activity;
import android.view.View;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.AppRunner;

/** What the user does on the mine screens: look at the latest dialog, tap a button until the app answers. */
final class MineSteps {
    private MineSteps() {
    }

    static View latestDialog() {
        // This is the whole window of the latest dialog, so text lookups cover all of it. It needs
        // a dialog to have been shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps (once the last tap's debounce is over). */
    static void tapNow(Activity screen, int button) {
        AppRunner.idle();
        screen.findViewById(button).performClick();
    }

    /** Taps, then runs the app until it shows the toast. */
    static void tapUntil(Activity screen, int button, String toast) throws Exception {
        tapNow(screen, button);
        // The whole text of the latest toast must match exactly.
        AppRunner.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }
}
