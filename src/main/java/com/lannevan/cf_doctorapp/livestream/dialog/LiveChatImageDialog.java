/*
 * Shows an image in a dialog sized to the full display width and height. Picasso loads the image
 * into a TounChImageView, showing default_squre while loading and if the load fails. Tapping the
 * image dismisses the dialog. setImage reads the activity stored by the constructor and can be
 * called before or after show.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.photoView.TounChImageView;

public class LiveChatImageDialog {
    private Dialog dialog;
    private TounChImageView imageView;

    private Activity activity;

    public LiveChatImageDialog(@NonNull Activity context) {
        this.activity = context;
        //创建自定义样式dialog
        dialog = new Dialog(context, R.style.CenterDialog_49);
        //得到布局，将该layout作为参数传进去
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_chat_image, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        //获得布局
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        //设置宽度和高度
        params.width = context.getResources().getDisplayMetrics().widthPixels;
        // The height also takes the display's full pixel height, so the viewer covers the whole
        // screen.
        params.height = context.getResources().getDisplayMetrics().heightPixels;
        contentView.setLayoutParams(params);

        //初始化控件
        imageView = contentView.findViewById(R.id.image_view);
        imageView.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Any exception thrown while starting the load is swallowed, and the view keeps whatever it
     * showed before. Load failures after the request starts show the error image instead.
     */
    public void setImage(String uri) {
        try {
            Picasso.with(activity).load(uri).placeholder(R.mipmap.default_squre).error(R.mipmap.default_squre).into(imageView);
        } catch (Exception e) {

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
}
