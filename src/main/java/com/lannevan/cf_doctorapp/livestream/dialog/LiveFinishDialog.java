/*
 * Builds the centred confirmation dialog for ending a live stream. It reuses the layout shared
 * with the start dialog and relabels the confirm button. The caller picks the prompt through one
 * of the two setMainText overloads, registers a DoubleButtonDialogInterface, then calls show. Taps
 * on either empty view dismiss the dialog directly, while the cancel and confirm buttons only
 * forward to the interface and leave dismissal to the caller.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;

/***
 * 结束直播弹窗
 * */
public class LiveFinishDialog {

    private Dialog dialog;
    private TextView mainText,cancelBtn,okBtn;
    private View emptyView1,emptyView2;
    private DoubleButtonDialogInterface doubleButtonDialogInterface;

    public LiveFinishDialog(@NonNull Activity context) {
        dialog = new Dialog(context, R.style.CenterDialog_49);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_live_cancel_follow_doctor, null);
        dialog.setContentView(view);
        // setContentView has already attached the view with window layout params, so
        // getLayoutParams returns an object here; reading it before setContentView would give
        // null.
        ViewGroup.LayoutParams  params = view.getLayoutParams();
        // Stretching to the full screen width lets the layout position the card itself inside the
        // centred window.
        params.width = context.getResources().getDisplayMetrics().widthPixels; //dialog布局宽度为屏幕宽度
        view.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        cancelBtn = view.findViewById(R.id.cancel_btn);
        okBtn = view.findViewById(R.id.ok_btn);
        emptyView1 = view.findViewById(R.id.empty_view_1);
        emptyView2 = view.findViewById(R.id.empty_view_2);
        mainText = view.findViewById(R.id.main_text);
        okBtn.setText("结束直播");
        cancelBtn.setTextColor(Color.parseColor("#999999"));
        okBtn.setTextColor(Color.parseColor("#1478FF"));

        // The empty views close the dialog without calling the interface, so the host gets no
        // cancel callback for this path.
        emptyView1.setOnClickListener(view12 -> {
            dialog.dismiss();
        });

        emptyView2.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        // The interface is read at click time, so setDoubleButtonDialogClick has to be called
        // before the user can tap either button.
        cancelBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickCancelBtn();
        });

        okBtn.setOnClickListener(v -> {
            doubleButtonDialogInterface.onClickOkBtn();
        });
    }

    /**
     * Fallback prompt used when there is no viewer count to show.
     */
    public void setMainText() {
        String mMainTextTemp = "观众正在赶来的路上，\n确认结束直播？";
        mainText.setText(mMainTextTemp);
    }

    /**
     * Only the count sits inside the font tag, so after Html.fromHtml just that part is red;
     * passing "12" colours only "12" in the sentence.
     */
    public void setMainText(String viewerCount) {
        String mMainTextTemp = "有"+"<font color=\"#FF3435\">"+viewerCount+"</font>"+"人正在观看你的直播\n确认结束直播？";
        mainText.setText(Html.fromHtml(mMainTextTemp));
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
