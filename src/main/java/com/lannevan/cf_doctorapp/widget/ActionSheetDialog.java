/*
 * Builds all views in code: builder() makes a column holding a scrollable white rounded box for
 * the choices and a separate rounded cancel button, then wraps it in a borderless Dialog pinned to
 * the bottom edge at full width. addSheetItem only records choices in sheetItems; show() turns
 * that list into rows each time it runs, so the dialog and itemsLayout from builder() must exist
 * before show, setCancelable or setCanceledOnTouchOutside are called.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS-style bottom sheet: a column of choices and a separate "取消" button.
 * Usage: new ActionSheetDialog(ctx).builder().addSheetItem(...).show(). Tapping a choice closes
 * the sheet and then calls its listener with the choice's number, counted from 1.
 */
public class ActionSheetDialog {

    private final Context context;
    private Dialog dialog;
    private LinearLayout itemsLayout;
    private final List<SheetItem> sheetItems = new ArrayList<>();
    /**
     * Pixels per dp, read once for dp().
     */
    private final float density;

    public ActionSheetDialog(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Builds the dialog; call it once before the other methods.
     */
    public ActionSheetDialog builder() {
        int margin = dp(10);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Side and bottom padding hold both boxes 10 dp off the screen edges; the window
        // background is made transparent further down so only the rounded boxes show.
        root.setPadding(margin, 0, margin, margin);

        // The choices sit in a ScrollView so a long list can scroll.
        ScrollView scrollView = new ScrollView(context);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackground(rounded(Color.WHITE));
        scrollView.addView(itemsLayout);
        root.addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView cancel = itemView("取消", Color.parseColor("#333333"));
        cancel.setBackground(rounded(Color.WHITE));
        cancel.getPaint().setFakeBoldText(true);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the sheet; no choice listener is called.
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The placement is applied only when the dialog returns a window.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // START | BOTTOM with x and y at 0 and a MATCH_PARENT width lays the sheet along the
            // bottom edge across the whole width.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Adds a choice shown in the given colour.
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    public void show() {
        // Clearing first lets show() run again without doubling the rows.
        itemsLayout.removeAllViews();
        for (int i = 0; i < sheetItems.size(); i++) {
            final int which = i + 1;
            final SheetItem item = sheetItems.get(i);
            // A divider goes before every row but the first, so n choices get n - 1 lines of 1
            // pixel.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#EDEDED"));
                itemsLayout.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            // The text colour is parsed from the enum's hex string, so Blue gives #1478FF.
            TextView itemView = itemView(item.name, Color.parseColor(item.color.getName()));
            itemsLayout.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(50)));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // A choice added with a null listener only closes the sheet.
                    if (item.itemClickListener != null) {
                        item.itemClickListener.onClick(which);
                    }
                }
            });
        }
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        // Sized in sp so the text follows the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Both the choices box and the cancel button get 10 dp corners, each from its own new
        // drawable.
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (value * density + 0.5f);
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * Each value is a hex string passed to Color.parseColor in show(), so a new colour must be in
     * a form that method accepts.
     */
    public enum SheetItemColor {
        Blue("#1478FF");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
