/*
 * Shows a full-screen confirm popup with a heading (bing), a body (con), and cancel and sure
 * buttons. The listener is fixed at construction. Each button reports false or true to it and then
 * closes the popup.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;

/**
 * 弹框
 **/

public class PopInquryCancelEndDialog extends PopupWindow implements View.OnClickListener {

    private Context context;
    private TextView cancelBtn,sureBtn,bingTv,contentTv;
    private View mContentView;
    private callBack callBack;

    /**
     * bing goes to bingTv and con goes to contentTv. callBack may be null, and then both buttons
     * only dismiss the popup.
     */
    public PopInquryCancelEndDialog(Context context, String bing, String con, callBack callBack) {
        this.context=context;
        this.callBack=callBack;
        mContentView= LayoutInflater.from(context).
                inflate(R.layout.pop_inquiry_dialog,null);
        cancelBtn=(TextView)mContentView.findViewById(R.id.cancelBtn);
        sureBtn=(TextView)mContentView.findViewById(R.id.sureBtn);
        sureBtn.setOnClickListener(this::onClick);
        cancelBtn.setOnClickListener(this::onClick);
        bingTv=mContentView.findViewById(R.id.bingTv);
        bingTv.setText(bing);
        contentTv=mContentView.findViewById(R.id.contentTv);
        contentTv.setText(con);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        // cancelBtn sends false and sureBtn sends true. The callback runs before dismiss, so it
        // runs while the popup is still showing.
        switch (v.getId()) {
            case R.id.cancelBtn:
                if (callBack != null) {
                    callBack.onClickBtn(false);
                }
                dismiss();
                break;
            case R.id.sureBtn:
                if (callBack != null) {
                    callBack.onClickBtn(true);
                }
                dismiss();
                break;
        }

    }

    /**
     * isSure is true only for a tap on sureBtn.
     */
    public interface callBack{
        void onClickBtn(boolean isSure);
    }
}
