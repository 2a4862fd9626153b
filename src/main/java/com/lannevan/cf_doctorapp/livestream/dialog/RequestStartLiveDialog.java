/*
 * Builds a full-screen Dialog that offers three actions: a chat live, a regular live and a video
 * upload. It reports each choice, and every dismissal, to a RequestStartLiveDialogClick callback.
 * Tapping the root view, touching outside or tapping the close icon all dismiss the dialog, and
 * the dismiss listener then calls dialogDismiss. The callback must therefore be registered,
 * through the method named RequestStartLiveDialogClick, before the dialog is shown. The chat-live
 * option is removed when the supplied bean reports its interactive-live status as "close"; a null
 * bean leaves all three options visible.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.beans.UserBean;

/**
 * @Desc 申请开始直播的dialog
 */
@SuppressLint("NonConstantResourceId")
public class RequestStartLiveDialog {


    private Dialog dialog;
    private RequestStartLiveDialogClick clickInterface;

    public RequestStartLiveDialog(@NonNull Activity act, UserBean.DataServicePhoneBean dataBean) {
        dialog = new Dialog(act, R.style.CenterDialog_49);
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_request_start_live, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Width and height are set to the display size, so the content view fills the window and
        // taps on its empty area reach the root listener below.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = act.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = act.getResources().getDisplayMetrics().heightPixels;
        view.setLayoutParams(layoutParams);

        // Any tap on the root that no child consumes dismisses the dialog, standing in for a tap
        // outside the full-screen content.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Every dismissal path ends here: root tap, close icon, outside touch, back key or the
        // public dismiss. dialogDismiss is therefore reported whatever the cause.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                clickInterface.dialogDismiss();
            }
        });


        ImageView closeBtn = (ImageView) view.findViewById(R.id.close_dialog_btn);
        ImageView startChatLive = (ImageView) view.findViewById(R.id.start_chat_live);
        ImageView startLive = (ImageView) view.findViewById(R.id.start_live);
        ImageView uploadVideo = (ImageView) view.findViewById(R.id.upload_video);
        TextView startChatLiveText = (TextView) view.findViewById(R.id.start_chat_live_text);
        TextView startLiveText = (TextView) view.findViewById(R.id.start_live_text);
        TextView uploadVideoText = (TextView) view.findViewById(R.id.upload_video_text);

        // The null check runs first, so a missing bean skips the comparison. Only the exact value
        // "close" hides the chat-live icon and its label.
        if (null != dataBean && dataBean.getDoctor_interactive_live_enter_status().equals("close")) {
            startChatLive.setVisibility(View.GONE);
            startChatLiveText.setVisibility(View.GONE);
        }


        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Each option's icon and text call the same callback method, so together they act as one
        // tap target. The dialog is not dismissed here; that is left to the callback.
        startChatLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.clickChatLive();

            }
        });
        startChatLiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.clickChatLive();

            }
        });
        startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.clickLive();

            }
        });
        startLiveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.clickLive();

            }
        });
        uploadVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.clickUploadVideo();

            }
        });
        uploadVideoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickInterface.clickUploadVideo();

            }
        });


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

    /**
     * Stores the callback that the option taps and the dismiss listener read when they fire.
     */
    public void RequestStartLiveDialogClick(RequestStartLiveDialogClick clickInterface) {
        this.clickInterface = clickInterface;
    }


    /**
     * One method per option, plus dialogDismiss, which fires on any dismissal and not only on the
     * close button.
     */
    public interface RequestStartLiveDialogClick {
        void clickLive();

        void clickChatLive();

        void clickUploadVideo();

        void dialogDismiss();
    }

}
