/*
 * Shows a full-width bottom Dialog with two choices and a cancel action, mapping the choices onto
 * the generic DoubleButtonDialogInterface. The announce choice calls onClickCancelBtn and the
 * start-now choice calls onClickOkBtn. The listener must be set through setDoubleButtonDialogClick
 * before either choice is tapped. Cancel only dismisses the dialog.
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

/**
 * @Desc 选择声明发起直播的类型
 */

public class SelectAnnounceLiveTypeDialog {

    private Dialog dialog;
    private DoubleButtonDialogInterface doubleButtonDialogInterface;
    public SelectAnnounceLiveTypeDialog(Activity activity) {

        dialog = new Dialog(activity, R.style.BottomDialog_49);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View contentView = inflater.inflate(R.layout.dialog_select_announce_live_type, null);
        dialog.setContentView(contentView);
        // The params exist only after setContentView attaches the view. Stretching the width to
        // the screen makes the bottom sheet span edge to edge.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = activity.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        //设置dialog到下边
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);

        final TextView announceLiveText = contentView.findViewById(R.id.announce_live);
        final TextView startLiveText = contentView.findViewById(R.id.start_live_now);
        TextView textCancel = contentView.findViewById(R.id.cancel_btn);
        textCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Implementers receive this choice as onClickCancelBtn even though it is not a dismissal.
        // The dialog itself stays open.
        announceLiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doubleButtonDialogInterface.onClickCancelBtn();
            }
        });

        // The start-now choice maps to onClickOkBtn. As with the other choice, closing the dialog
        // is left to the listener.
        startLiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doubleButtonDialogInterface.onClickOkBtn();
            }
        });

    }

    /**
     * The listener is read at tap time, so it can be set any time after construction.
     */
    public void setDoubleButtonDialogClick(DoubleButtonDialogInterface doubleButtonDialogClick) {
        this.doubleButtonDialogInterface = doubleButtonDialogClick;
    }


    /**
     * 显示对话框
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
