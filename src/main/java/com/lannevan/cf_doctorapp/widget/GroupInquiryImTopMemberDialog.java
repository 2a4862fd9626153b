package com.lannevan.cf_doctorapp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

/**
 * Dialog pinned to the top of the group-inquiry chat, full width, for the member strip; a tap
 * outside closes it.
 */
public class GroupInquiryImTopMemberDialog extends Dialog {

    public GroupInquiryImTopMemberDialog(@NonNull Context context) {
        super(context);
        // This must come before any content is set on the dialog.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // TOP gravity with MATCH_PARENT width stretches the dialog across the top edge. The
            // white window background replaces the default dialog frame.
            window.setGravity(Gravity.TOP);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
