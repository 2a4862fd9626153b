/*
 * Builds a centred two-button confirmation dialog entirely in code, with no layout resource: a
 * rounded white card holding a message, a hairline and a row of two equal-width buttons. The
 * constructor wires both buttons to the listener field, and each click reads that field at that
 * moment. show() and dismiss() forward to the one wrapped Dialog, which is created once and reused
 * for every showing.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Centred confirmation before ending a chat inquiry. Both buttons only report to the listener,
 * which must be set before show() and decides whether to dismiss.
 */
public class HximEndBgDialog {

    /**
     * Platform dialog created in the constructor. Every show() and dismiss() call acts on this
     * same instance.
     */
    private final Dialog dialog;
    /**
     * Read by the click lambdas on each click, not captured at construction, so the value set last
     * is the one called.
     */
    private DoubleButtonDialogClick doubleButtonDialogClick;

    public HximEndBgDialog(@NonNull Activity context) {
        // Pixel scale that turns the dp sizes below into pixels, e.g. at density 3 the 10dp corner
        // radius becomes 30px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        TextView mainText = new TextView(context);
        mainText.setText("确定结束本次问诊？");
        mainText.setTextColor(Color.parseColor("#333333"));
        mainText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mainText.setGravity(Gravity.CENTER);
        // 28dp of padding on every side of the message, e.g. 84px at density 3.
        int pad = (int) (28 * density);
        mainText.setPadding(pad, pad, pad, pad);
        root.addView(mainText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EDEDED"));
        // A height of 1 means one pixel, not one dp, so the rule stays a hairline at every screen
        // density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Button row has a fixed height of 48dp, e.g. 144px at density 3.
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));
        TextView cancelBtn = button(context, "取消", Color.parseColor("#666666"));
        // Width 0 with weight 1 on both buttons splits the row's leftover width evenly on either
        // side of the 1px divider.
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EDEDED"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView okBtn = button(context, "确定", Color.parseColor("#1478FF"));
        buttons.addView(okBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        cancelBtn.setOnClickListener(v -> doubleButtonDialogClick.onClickCancelButton());
        okBtn.setOnClickListener(v -> doubleButtonDialogClick.onClickAcceptButton());

        dialog = new Dialog(context);
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the card's rounded corners show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the screen width in pixels, e.g. 864px on a 1080px-wide screen.
            // Height still wraps the content.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
    }

    /**
     * Shared styling for both buttons. Size comes from the LayoutParams used when the button is
     * added, not from here.
     */
    private static TextView button(Activity context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Replaces any earlier listener. The existing click lambdas pick it up on the next click.
     */
    public void setDoubleButtonDialogClick(DoubleButtonDialogClick doubleButtonDialogClick) {
        this.doubleButtonDialogClick = doubleButtonDialogClick;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface DoubleButtonDialogClick {
        void onClickAcceptButton();

        void onClickCancelButton();
    }
}
