/*
 * Shows a centered confirmation dialog with a fixed prompt set in code and two buttons. Each
 * button forwards to the matching DoubleButtonDialogInterface method. Tapping either of the two
 * empty areas dismisses the dialog without calling the listener. The buttons do not dismiss the
 * dialog themselves, so the listener is responsible for closing it. The listener must be set
 * before a button is tapped, because the handlers call it without a null check.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;

public class LiveCancelContectSimple {
    private Dialog dialog;
    private TextView cancelBtn;
    private TextView okBtn;
    private View emptyView1;
    private View emptyView2;

    private TextView mainText;
    private DoubleButtonDialogInterface doubleButtonDialogInterface;

    public LiveCancelContectSimple(@NonNull Activity context) {
        //创建自定义样式dialog
        dialog = new Dialog(context, R.style.CenterDialog_49);
        //得到布局，将该layout作为参数传进去
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_cancel_follow_doctor, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        //获得布局
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        //设置宽度
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(params);
        Window window = dialog.getWindow();
        //得到Window后，可以根据Window来得到Dialog的属性
        //设置属性
        window.setGravity(Gravity.CENTER);

        //初始化控件
        cancelBtn = contentView.findViewById(R.id.cancel_btn);
        okBtn = contentView.findViewById(R.id.ok_btn);
        emptyView1 = contentView.findViewById(R.id.empty_view_1);
        emptyView2 = contentView.findViewById(R.id.empty_view_2);

        mainText = contentView.findViewById(R.id.main_text);
        // The prompt and both button colours are set here in code, overriding whatever the layout
        // defines.
        mainText.setText("确定取消连麦？");
        cancelBtn.setTextColor(Color.parseColor("#666666"));
        okBtn.setTextColor(Color.parseColor("#1478FF"));

        // Taps on the empty areas count as neither choice: they close the dialog and no callback
        // runs.
        emptyView1.setOnClickListener(view -> dialog.dismiss());
        emptyView2.setOnClickListener(view -> dialog.dismiss());
        // Only forwards the tap, so the dialog stays visible until the listener or the caller
        // dismisses it.
        cancelBtn.setOnClickListener(view -> {
            doubleButtonDialogInterface.onClickCancelBtn();
        });
        okBtn.setOnClickListener(view -> {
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
