/*
 * Builds a centred two-button prompt in code, with no layout file: a title over a hairline, then a
 * row of two equal buttons split by a divider. The constructor stores the texts and callback,
 * onCreateDialog builds the views and window from them, and each button calls the callback before
 * closing. When the system recreates it through the empty constructor there is no callback, so
 * onCreate keeps the dialog from being built and dismisses it.
 */
package com.lannevan.cf_doctorapp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Centred two-button location prompt ("open location / pick a city", "switch to the located city
 * / keep browsing"). The left button reports onClickCancelButton, the right one
 * onClickAcceptButton; after either the dialog closes.
 */
@SuppressLint("ValidFragment")
public class LocationGPSAndSwitchDialog extends DialogFragment {

    /**
     * Set once by the constructor; context builds every view in onCreateDialog.
     */
    private final Context context;
    private final String title;
    private final String cancelText;
    private final String acceptText;
    private final DoubleButtonDialogClick doubleButtonDialogClick;

    public LocationGPSAndSwitchDialog(Context context, String title, String cancelText, String acceptText,
                                      DoubleButtonDialogClick doubleButtonDialogClick) {
        this.context = context;
        this.title = title;
        this.cancelText = cancelText;
        this.acceptText = acceptText;
        this.doubleButtonDialogClick = doubleButtonDialogClick;
    }

    /** Used by the system to recreate the dialog after a restore; it then has no listener and closes. */
    public LocationGPSAndSwitchDialog() {
        this(null, null, null, null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With showsDialog off, onCreateDialog is not called, so the missing context and texts are
        // never used.
        if (doubleButtonDialogClick == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Sizes are dp scaled by density: at density 3 the 10 dp corner radius is 30 px and the 28
        // dp padding is 84 px.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setGravity(Gravity.CENTER);
        int pad = (int) (28 * density);
        titleView.setPadding(pad, pad, pad, pad);
        root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EDEDED"));
        // Height 1 is one pixel, not one dp, so the line stays a hairline at any density.
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is 48 dp high; each button has weight 1 and width 0 around a 1 px
        // divider, so they split the rest evenly.
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));
        TextView cancelBtn = button(cancelText, Color.parseColor("#666666"));
        buttons.addView(cancelBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EDEDED"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView acceptBtn = button(acceptText, Color.parseColor("#1478FF"));
        buttons.addView(acceptBtn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first and the dialog closes after, so the listener acts while
                // it is still showing.
                doubleButtonDialogClick.onClickCancelButton();
                closeAfterClick();
            }
        });
        acceptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doubleButtonDialogClick.onClickAcceptButton();
                closeAfterClick();
            }
        });

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // Touches outside the dialog don't close it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets only the rounded white background show; the width is 80%
            // of the screen, for example 864 px on a 1080 px screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            window.setAttributes(lp);
        }
        return dialog;
    }

    /** The listener may already have dismissed it; a second dismiss is ignored. */
    private void closeAfterClick() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * A centred 15 sp label; the caller adds the click listener.
     */
    private TextView button(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Implemented by the caller; the right-hand button calls onClickAcceptButton and the left one
     * onClickCancelButton.
     */
    public interface DoubleButtonDialogClick {
        void onClickAcceptButton();

        void onClickCancelButton();
    }
}
