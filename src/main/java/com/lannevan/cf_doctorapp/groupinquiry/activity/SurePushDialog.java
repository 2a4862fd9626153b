/*
 * Wraps a centered confirmation Dialog with cancel and ok buttons and a message line, and passes
 * button taps on to a DoubleButtonDialogInterface. Callers build it with an Activity, register the
 * listener with setOnPushOnClickListener, optionally call setText, and then call show and dismiss.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;

public class SurePushDialog {


    private Dialog dialog;
    private TextView cancelBtn, okBtn,main_text;;


    private DoubleButtonDialogInterface doubleButtonDialogInterface;

    public void setOnPushOnClickListener(DoubleButtonDialogInterface doubleButtonDialogInterface) {
        this.doubleButtonDialogInterface = doubleButtonDialogInterface;
    }

    public SurePushDialog(@NonNull Activity activity) {
        // The dialog is created once here and reused by every later show and dismiss.
        dialog = new Dialog(activity, R.style.CenterDialog_49);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sure_pus_doctor, null);
        dialog.setContentView(view);
        // The params are read only after setContentView has attached the view to the dialog, and
        // the width is then stretched to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        dialog.getWindow().setGravity(Gravity.CENTER);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        okBtn = view.findViewById(R.id.ok_btn);
        main_text = view.findViewById(R.id.main_text);
        // Neither button closes the dialog; the registered listener gets the tap and must call
        // dismiss itself. The listener has to be set before any tap, since it is called without a
        // null check.
        cancelBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickCancelBtn();
        });
        okBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickOkBtn();

        });
    }

    public void setText(String msg){
        // Null or empty text falls back to the built-in confirmation wording.
        if(StringUtils.isEmpty(msg)){
            main_text.setText("确认推送连麦？");
        }else{
            main_text.setText(msg);
        }
    }

    public void show() {
        if (dialog != null)
            dialog.show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

};
