/*
 * Shows a full-screen yes/no popup built from the pop_prescript_team layout, with con as its
 * message. tv_cancle only closes it. tv_del closes it and then calls sureSend() on the listener,
 * when setCallBack has supplied one.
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

public class PopSendPrescriptTeam extends PopupWindow implements View.OnClickListener {

    private Context context;
    private TextView tv_del,tv_cancle;
    private TextView tv_text;
    private View mContentView;
    private String text;
    private callBack callBack;

    /**
     * The listener is read at tap time, so it may be set after the popup is shown, as long as that
     * happens before tv_del is pressed.
     */
    public void setCallBack(PopSendPrescriptTeam.callBack callBack) {
        this.callBack = callBack;
    }

    public PopSendPrescriptTeam(Context context, String con) {
        this.context=context;
        mContentView= LayoutInflater.from(context).
                inflate(R.layout.pop_prescript_team,null);
        tv_del=(TextView)mContentView.findViewById(R.id.tv_del);
        tv_cancle=(TextView)mContentView.findViewById(R.id.tv_cancle);
        tv_text = (TextView) mContentView.findViewById(R.id.tv_text);
        tv_text.setText(con);
        tv_del.setOnClickListener(this::onClick);
        tv_cancle.setOnClickListener(this::onClick);
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so touches and the back key go to this popup rather than to the window behind
        // it.
        setFocusable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_del:
                // The popup is dismissed first, so sureSend runs after it has closed. With no
                // listener set, the tap only closes the popup.
                dismiss();
                if (callBack != null) {
                    callBack.sureSend();
                }
                break;

        }

    }

    /**
     * Raised only by a tap on tv_del.
     */
    public interface callBack{
        void sureSend();
    }
}
