/*
 * Builds a confirm dialog through a Builder that stores a message and up to two labelled buttons
 * with their listeners. The setters only record values; create() reads them and builds a new
 * CustomDialog from views made in code. The negative button goes on the left, then a divider if
 * both buttons exist, then the positive button, each taking an equal share of a fixed-height row.
 * A tap hands the dialog and its DialogInterface constant to that button's listener. A button with
 * no listener simply dismisses the dialog.
 */
package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

/**
 * Centred confirm dialog with a message and up to two buttons, built like AlertDialog:
 * new CustomDialog.Builder(ctx).setMessage(..).setPositiveButton(..).setNegativeButton(..)
 * .create().show(). A button's listener gets the dialog and BUTTON_POSITIVE/BUTTON_NEGATIVE and
 * decides itself whether to dismiss.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    /**
     * Every field starts null; a null label means create() leaves out that button entirely.
     */
    public static class Builder {
        private final Context context;
        private String message;
        private String positiveButtonText;
        private String negativeButtonText;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, DialogInterface.OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a separate dialog from the values stored at that moment, so setter
         * calls made after create() affect only later dialogs.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            float density = context.getResources().getDisplayMetrics().density;

            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(10 * density);
            root.setBackground(background);

            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setTextColor(Color.parseColor("#333333"));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            messageView.setGravity(Gravity.CENTER);
            int pad = (int) (24 * density);
            messageView.setPadding(pad, pad, pad, pad);
            // The 90dp minimum keeps a one-line message from producing a very thin dialog.
            messageView.setMinHeight((int) (90 * density));
            root.addView(messageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            View line = new View(context);
            line.setBackgroundColor(Color.parseColor("#EDEDED"));
            root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            // The row height is fixed at 48dp, and the buttons fill it through MATCH_PARENT
            // height.
            root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (48 * density)));
            // The negative button is added first, so it lands on the left.
            if (negativeButtonText != null) {
                addButton(buttons, negativeButtonText, Color.parseColor("#666666"), dialog,
                        negativeButtonClickListener, DialogInterface.BUTTON_NEGATIVE);
            }
            // The divider appears only when both buttons exist; a single button fills the whole
            // row alone.
            if (negativeButtonText != null && positiveButtonText != null) {
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#EDEDED"));
                buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            if (positiveButtonText != null) {
                addButton(buttons, positiveButtonText, Color.parseColor("#1478FF"), dialog,
                        positiveButtonClickListener, DialogInterface.BUTTON_POSITIVE);
            }

            // The Dialog framework requires the title feature to be requested before
            // setContentView, so these two calls must stay in this order.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window lets the rounded corners of root show through.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = window.getAttributes();
                // Sets the width to 80% of the screen; 720 px gives 576 px.
                lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
                window.setAttributes(lp);
            }
            return dialog;
        }

        /**
         * Width 0 with weight 1 lets one or two buttons share the row equally.
         */
        private void addButton(LinearLayout parent, String text, int color, final CustomDialog dialog,
                               final DialogInterface.OnClickListener listener, final int which) {
            TextView button = new TextView(context);
            button.setText(text);
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            button.setGravity(Gravity.CENTER);
            parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a listener is given, the dialog stays open unless that listener
                    // dismisses it; when none is given, a tap just closes the dialog.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
