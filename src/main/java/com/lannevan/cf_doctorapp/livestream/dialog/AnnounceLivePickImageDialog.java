/*
 * Shows a full-width dialog anchored to the bottom of the screen with three actions for choosing a
 * live-announcement image. "Choose from phone" calls the listener's onClickCancelBtn, "take photo"
 * calls onClickOkBtn, and the cancel button only dismisses. The listener must be set through
 * setDoubleButtonDialogClick before either image row is tapped, because the click handlers call it
 * without a null check.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;

public class AnnounceLivePickImageDialog {

    private Dialog dialog;
    private DoubleButtonDialogInterface doubleButtonDialogInterface;

    public AnnounceLivePickImageDialog(Activity context) {
        //创建自定义样式dialog
        dialog = new Dialog(context, R.style.BottomDialog_49);
        //得到布局，将该layout作为参数传进去
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_announce_live_pick_image, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        //获得布局
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        //设置宽度
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // The width is set to the display's pixel width so the bottom sheet spans the whole
        // screen.
        contentView.setLayoutParams(params);
        Window window = dialog.getWindow();
        //得到Window后，可以根据Window来得到Dialog的属性
        //设置属性
        window.setGravity(Gravity.BOTTOM);

        TextView chooseFromPhone = contentView.findViewById(R.id.choose_from_phone);
        TextView takePhoto = contentView.findViewById(R.id.take_photo);
        TextView cancelBtn = contentView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(view -> dismiss());
        chooseFromPhone.setOnClickListener(view -> {
            // The gallery choice goes through the cancel callback and the camera choice through
            // the ok callback, so the receiver must read them that way. Neither handler dismisses
            // the dialog; the caller has to do that.
            doubleButtonDialogInterface.onClickCancelBtn();
        });
        takePhoto.setOnClickListener(view -> {
            doubleButtonDialogInterface.onClickOkBtn();
        });
    }

    public void setDoubleButtonDialogClick(DoubleButtonDialogInterface doubleButtonDialogInterface) {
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
