/*
 * Shows a bottom sheet holding a text field for sending a message. Releasing the Enter key passes
 * the field's text, along with the stored commentId and type, to ClickSendBtnListener. show gives
 * the field focus and, after 300 ms, asks the input method to show the keyboard. Sending neither
 * clears the field nor closes the dialog; the caller does that with clearEditText and dismiss.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;

import java.util.Timer;
import java.util.TimerTask;

public class LiveEditTextDialog {
    private Dialog dialog;
    private ClickSendBtnListener clickSendBtnListener;
    private EditText sendTextEdit;
    /**
     * commentId and type are passed to the listener unchanged. They stay set until setCommentId is
     * called again, so later sends reuse the last values.
     */
    private String commentId;
    private String type;

    public void setCommentId(String commentId, String type) {
        this.commentId = commentId;
        this.type = type;
    }

    public LiveEditTextDialog(@NonNull Activity context) {
        //创建自定义样式dialog
        dialog = new Dialog(context, R.style.BottomDialog_49);
        //得到布局，将该layout作为参数传进去
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_live_edit, null);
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
        sendTextEdit = contentView.findViewById(R.id.send_text_edit);
        sendTextEdit.setOnKeyListener((v, keyCode, event) -> {
            // Matching only ACTION_UP makes one key press send once; reacting to both the down and
            // up events would send twice.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                // 发送消息
                clickSendBtnListener.onClick(sendTextEdit.getText().toString(), commentId, type);
                return true;
            }
            return false;
        });

    }

    public void show() {
        if (dialog != null) {
            dialog.show();
            // The field is made focusable before requestFocus is called so that the focus request
            // can take effect.
            sendTextEdit.setFocusable(true);
            sendTextEdit.setFocusableInTouchMode(true);
            sendTextEdit.requestFocus();
            // 自动弹出软键盘
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    InputMethodManager inputManager = (InputMethodManager) sendTextEdit
                            .getContext().getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(sendTextEdit, 0);
                }
            }, 300);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setClickSendBtnListener(ClickSendBtnListener clickSendBtnListener) {
        this.clickSendBtnListener = clickSendBtnListener;
    }

    public void clearEditText() {
        sendTextEdit.setText("");
    }

    /**
     * text is the field's raw content. commentId and type are whatever setCommentId last stored,
     * or null if it was never called.
     */
    public interface ClickSendBtnListener {
        void onClick(String text, String commentId, String type);
    }
}
