/*
 * Full-screen, focusable popup inflated from a shared layout, with its title and message chosen by
 * isBingWx. Both buttons route to onClick, which calls the callback only for the confirm button
 * and then dismisses in either case.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;

/**
 * Asks to bind WeChat (isBingWx true) or to unbind it (false), on the same two-button layout as
 * PopInquryCancelEndDialog. Only the confirm button reports, with the same isBingWx; cancel just
 * closes.
 */
public class PopBindWxDialog extends PopupWindow implements View.OnClickListener {

    /**
     * Fixed at construction and passed back unchanged, so the callback knows which action was
     * confirmed.
     */
    private final boolean isBingWx;
    private callBack callBack;

    public PopBindWxDialog(Context context, boolean isBingWx) {
        this.isBingWx = isBingWx;
        // Inflated with no parent, since the popup window holds the view itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_inquiry_dialog, null);
        TextView cancelBtn = contentView.findViewById(R.id.cancelBtn);
        TextView sureBtn = contentView.findViewById(R.id.sureBtn);
        TextView bingTv = contentView.findViewById(R.id.bingTv);
        TextView contentTv = contentView.findViewById(R.id.contentTv);
        if (isBingWx) {
            bingTv.setText("绑定微信");
            contentTv.setText("绑定后可使用微信快捷登录，是否绑定微信？");
        } else {
            bingTv.setText("解除绑定");
            contentTv.setText("解除绑定后将无法使用微信登录，是否解除微信绑定？");
        }
        cancelBtn.setOnClickListener(this);
        sureBtn.setOnClickListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take input and the back key while it is shown.
        setFocusable(true);
    }

    public void setCallBack(callBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // The callback is optional. Without one, confirming just closes the popup.
        if (v.getId() == R.id.sureBtn && callBack != null) {
            callBack.onClickBtn(isBingWx);
        }
        // Dismissal runs after the callback, for either button.
        dismiss();
    }

    public interface callBack {
        void onClickBtn(boolean isBingWx);
    }
}
