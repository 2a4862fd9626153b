/*
 * Shows a bottom sheet with the doctor's and patient's avatars during a link, plus a control for
 * ending it. Tapping that control hides this sheet and opens a LiveCancelContectSimple
 * confirmation owned by this class. The confirmation's ok and cancel taps are relayed to this
 * class's listener, and then the confirmation is dismissed. setPhotos loads each avatar with Glide
 * and falls back to the head image when its URL is empty.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aliyun.vod.common.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.interfaces.DoubleButtonDialogInterface;

public class LiveContectDoctorDialog {
    private Dialog dialog;
    private TextView cancelContect;
    private ImageView doctorPhoto;
    private ImageView patientPhoto;

    private Activity activity;
    /**
     * Created once in the constructor and reused every time the cancel control is tapped.
     */
    private LiveCancelContectSimple liveCancelContectSimple;
    private DoubleButtonDialogInterface doubleButtonDialogInterface;

    public LiveContectDoctorDialog(@NonNull Activity context) {
        this.activity = context;
        //创建自定义样式dialog
        dialog = new Dialog(context, R.style.BottomDialog_49);
        //得到布局，将该layout作为参数传进去
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_contect_doctor, null);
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
        window.setGravity(Gravity.BOTTOM);

        //初始化控件
        doctorPhoto = contentView.findViewById(R.id.doctor_photo);
        patientPhoto = contentView.findViewById(R.id.patient_photo);

        liveCancelContectSimple = new LiveCancelContectSimple(context);
        // This adapter dismisses the confirmation after relaying a tap, because
        // LiveCancelContectSimple does not close itself on button taps. Neither path shows this
        // sheet again.
        liveCancelContectSimple.setDoubleButtonDialogClick(new DoubleButtonDialogInterface() {
            @Override
            public void onClickOkBtn() {
                // The outer listener is read at tap time, so it only has to be set before the user
                // answers the confirmation.
                doubleButtonDialogInterface.onClickOkBtn();
                liveCancelContectSimple.dismiss();
            }

            @Override
            public void onClickCancelBtn() {
                doubleButtonDialogInterface.onClickCancelBtn();
                liveCancelContectSimple.dismiss();
            }
        });

        cancelContect = contentView.findViewById(R.id.cancel_contect);
        cancelContect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This sheet is dismissed first so that only the confirmation dialog remains
                // visible.
                dismiss();

                liveCancelContectSimple.show();
            }
        });
    }

    public void setPhotos(String doctorUrl, String patientUrl) {
        // Each avatar is decided on its own, so one empty URL falls back to the head image without
        // affecting the other.
        if (!StringUtils.isEmpty(doctorUrl)) {
            Glide.with(activity).load(doctorUrl).into(doctorPhoto);
        } else {
            Glide.with(activity).load(R.mipmap.head).into(doctorPhoto);
        }
        if (!StringUtils.isEmpty(patientUrl)) {
            Glide.with(activity).load(patientUrl).into(patientPhoto);
        } else {
            Glide.with(activity).load(R.mipmap.head).into(patientPhoto);
        }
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

    public void setDoubleButtonDialogClick(DoubleButtonDialogInterface doubleButtonDialogInterface) {
        this.doubleButtonDialogInterface = doubleButtonDialogInterface;
    }
}
