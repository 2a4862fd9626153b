/*
 * Builds the centred confirmation shown before a live stream starts. It uses the same layout as
 * the end-stream dialog but with a fixed prompt and a relabelled confirm button. Taps on the two
 * empty views dismiss the dialog directly. Cancel and confirm only forward to the
 * DoubleButtonDialogInterface registered through setDoubleButtonDialogClick, so the host decides
 * when to dismiss.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;

public class LiveStartDialog {

    private Dialog dialog;
    private TextView mainText,cancelBtn,okBtn;
    private View emptyView1,emptyView2;
    private DoubleButtonDialogInterface doubleButtonDialogInterface;

    public LiveStartDialog(@NonNull Activity context) {
        dialog = new Dialog(context, R.style.CenterDialog_49);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_cancel_follow_doctor, null);
        dialog.setContentView(view);
        // setContentView has already attached the view with window layout params, so
        // getLayoutParams returns an object to widen.
        ViewGroup.LayoutParams  params = view.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels; //dialog布局宽度为屏幕宽度
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        okBtn = view.findViewById(R.id.ok_btn);
        emptyView1 = view.findViewById(R.id.empty_view_1);
        emptyView2 = view.findViewById(R.id.empty_view_2);
        mainText = view.findViewById(R.id.main_text);
        // The prompt is fixed here, unlike the end-stream dialog, which takes its text from
        // setMainText.
        String mMainTextTemp = "确定开始直播？";
        mainText.setText(mMainTextTemp);
        okBtn.setText("确定");
        cancelBtn.setTextColor(Color.parseColor("#666666"));
        okBtn.setTextColor(Color.parseColor("#1478FF"));
        // Closes the dialog without calling the interface, so this path gives the host no cancel
        // callback.
        emptyView1.setOnClickListener(view12 -> {
            dialog.dismiss();
        });
        emptyView2.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        // The interface is read at click time and stays null until setDoubleButtonDialogClick is
        // called.
        cancelBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickCancelBtn();
        });
        okBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickOkBtn();
        });
    }

    public void setDoubleButtonDialogClick(DoubleButtonDialogInterface doubleButtonDialogInterface){
        this.doubleButtonDialogInterface = doubleButtonDialogInterface;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
