/*
 * Builds a centred alert dialog entirely from views made in code: a title, a message, a hairline,
 * and a row of buttons. The whole dialog is assembled in the constructor, so show() only displays
 * it, and setCancelable and setOnDismissListener can be chained before or after showing.
 * Destructive and other labels are merged into one list with a parallel list of colours, so a
 * button's list index is the position reported to the OnItemClickListener. Every button tap
 * reports its position and then dismisses. The dismiss then reaches the OnDismissListener through
 * the dialog's own dismiss callback.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Centred alert with a title, a message, a cancel button and further buttons, e.g.
 * new AlertView("提示", "确定删除？", "取消", new String[]{"确定"}, null, ctx, Style.Alert, listener).
 * A tap on a button closes the alert and reports to the OnItemClickListener: -1
 * (CANCELPOSITION) for cancel, otherwise the button's index among destructive then other buttons
 * (here "确定" is 0).
 */
public class AlertView {

    public enum Style {
        Alert
    }

    /**
     * Kept negative so it can never clash with the other buttons, whose positions start at 0.
     */
    public static final int CANCELPOSITION = -1;

    private final Context context;
    private final Dialog dialog;
    private final OnItemClickListener onItemClickListener;
    /**
     * Not final and read only when the dialog closes, so a listener set after construction still
     * gets the dismiss; null means nothing is reported.
     */
    private OnDismissListener onDismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Converts the dp sizes below to pixels; at density 3, the corner radius of 10 becomes 30
        // px and the button height of 48 becomes 144 px.
        float density = context.getResources().getDisplayMetrics().density;

        // buttons and colors grow together, so index i in both lists refers to the same button;
        // destructive {"A"} with others {"B","C"} gives A=0, B=1, C=2.
        List<String> buttons = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (destructive != null) {
            for (String s : destructive) {
                buttons.add(s);
                colors.add(Color.parseColor("#FF3B30"));
            }
        }
        if (others != null) {
            for (String s : others) {
                buttons.add(s);
                colors.add(Color.parseColor("#1478FF"));
            }
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);
        int pad = (int) (20 * density);

        // A null or empty title adds no view at all, so a message-only alert has no empty title
        // padding above it.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, Color.parseColor("#333333"));
            titleView.getPaint().setFakeBoldText(true);
            titleView.setPadding(pad, pad, pad, 0);
            root.addView(titleView, matchWrap());
        }
        if (!TextUtils.isEmpty(msg)) {
            TextView msgView = text(msg, 15, Color.parseColor("#666666"));
            msgView.setPadding(pad, (int) (12 * density), pad, pad);
            root.addView(msgView, matchWrap());
        }
        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EDEDED"));
        // The separator is 1 px high and is not scaled by density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        // The buttons side by side, cancel on the left.
        LinearLayout buttonLayout = new LinearLayout(context);
        root.addView(buttonLayout, matchWrap());
        int buttonHeight = (int) (48 * density);
        // Only null drops the cancel button; an empty string still creates an empty, tappable
        // cancel button.
        if (cancel != null) {
            addButton(buttonLayout, cancel, Color.parseColor("#666666"), CANCELPOSITION, buttonHeight);
        }
        // The cancel button, when present, is added before these, so it sits leftmost and the
        // index order runs left to right after it.
        for (int i = 0; i < buttons.size(); i++) {
            addButton(buttonLayout, buttons.get(i), colors.get(i), i, buttonHeight);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Starts non-cancelable, so the back key and outside taps do nothing until
        // setCancelable(true) is called.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the rounded white background of root show, instead of the
            // window's own rectangular background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Fixes the width at 80% of the screen; a 1080 px wide screen gives 864 px.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(AlertView.this);
                }
            }
        });
    }

    /**
     * Adds a divider before every button except the first one in the row, so n buttons get n-1
     * dividers. Width 0 with weight 1 splits the row evenly.
     */
    private void addButton(LinearLayout parent, String label, int color, final int position, int height) {
        if (parent.getChildCount() > 0) {
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor("#EDEDED"));
            parent.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        TextView button = text(label, 16, color);
        parent.addView(button, new LinearLayout.LayoutParams(0, height, 1));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item listener runs before dismiss, while the dialog is still showing; the
                // dismiss listener fires after it.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(AlertView.this, position);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared factory for the title, the message and the buttons; all of them are centred and sized
     * in sp, so they follow the user's font scale.
     */
    private TextView text(String s, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * true lets a tap outside or the back key close the alert (reported as a dismiss, not as
     * cancel).
     */
    public AlertView setCancelable(boolean isCancelable) {
        // Both flags are set together, so outside taps and the back key are always either both
        // enabled or both disabled.
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * The isShowing check makes repeated calls harmless.
     */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
