package com.lannevan.cf_doctorapp.minetest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import org.robolectric.shadows.ShadowDialog;
import stubserver.AppRunner;
import stubserver.StubServer;

/** What the user does on the mine screens: tap a text, solve the slider puzzle, read the SMS code. */
final class MineSteps {
    private MineSteps() {
    }

    /** The visible view showing exactly this text, or null. */
    static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        TextView view = text(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on the screen");
        }
        view.performClick();
        AppRunner.idle();
    }

    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Slides the puzzle piece of the open slider dialog to the gap the server drew, as the user does. */
    static void solvePuzzle(StubServer server) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = find(dialog.getWindow().getDecorView(), SeekBar.class);
        AppRunner.waitUntil(bar::isEnabled);
        JSONArray captchas = server.db.getJSONArray("captchas");
        int gap = captchas.getJSONObject(captchas.size() - 1).getIntValue("x");
        FrameLayout puzzle = (FrameLayout) ((ViewGroup) bar.getParent()).getChildAt(1);
        ImageView piece = (ImageView) puzzle.getChildAt(1);
        int width = puzzle.getLayoutParams().width;
        float scale = width / 310f;
        int travel = width - piece.getLayoutParams().width;
        bar.setProgress(Math.round(gap * scale * 1000 / travel));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        AppRunner.waitUntil(() -> !dialog.isShowing());
    }

    /** The SMS code the server sent to the phone. */
    static String smsCode(StubServer server, String phone) throws Exception {
        AppRunner.waitUntil(() -> code(server, phone) != null);
        return code(server, phone);
    }

    private static String code(StubServer server, String phone) {
        JSONArray codes = server.db.getJSONArray("smsCodes");
        if (codes != null) {
            for (Object o : codes) {
                if (phone.equals(((JSONObject) o).getString("phone"))) {
                    return ((JSONObject) o).getString("code");
                }
            }
        }
        return null;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
