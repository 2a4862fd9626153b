package com.lannevan.cf_doctorapp.livetest;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

import stubserver.AppRunner;

/** Finding what the user sees: all texts of a view, the latest dialog. */
final class Views {
    private Views() {
    }

    /** All texts under the view, shown or not. */
    static List<String> texts(View root) {
        // Texts are collected depth first, including hidden views, so callers can check texts that
        // are not on screen.
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Empty texts are skipped, and the rest are trimmed before comparison.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The content of the latest dialog on screen that shows this text. */
    static View dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Search newest first, since the shown list keeps dismissed dialogs. isShowing skips
        // those.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && AppRunner.find(dialog.getWindow().getDecorView(), text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shows \"" + text + "\"");
    }

    /** The content of the latest dialog on screen that holds a view with this id. */
    static View dialogHaving(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // Only dialogs still showing count, and the newest one holding the id wins.
            if (dialog.isShowing() && dialog.getWindow().getDecorView().findViewById(id) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog holds the view");
    }
}
