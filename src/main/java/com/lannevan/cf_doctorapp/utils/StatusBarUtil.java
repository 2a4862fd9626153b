package com.lannevan.cf_doctorapp.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar styling: a solid colour, or "immersive" (content drawn behind a transparent or
 * coloured bar), and dark or light icons.
 */
public class StatusBarUtil {

    /**
     * Solid bar in the colour resource colorId; icons turn dark on a light colour.
     */
    public static void setStatusBar(Activity activity, int colorId) {
        int color = ContextCompat.getColor(activity, colorId);
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with the translucent flag off and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        darkMode(activity, isLight(color));
    }

    public static void immersive(Activity activity) {
        immersive(activity, Color.TRANSPARENT);
    }

    /**
     * The layout extends under the status bar, which takes the colour value color.
     */
    public static void immersive(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // OR-ed into the current flags so a light-icon setting from darkMode is kept;
        // LAYOUT_STABLE keeps the insets fixed while bars show or hide.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * dark true: dark status bar icons (for a light bar); false: light icons.
     */
    public static void darkMode(Activity activity, boolean dark) {
        // Light status bar icons exist only from API 23; older versions keep their icons.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        // Weighted brightness from 0 to 1, e.g. white gives 1.0 (dark icons), pure red 0.299
        // (light icons).
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }
}
