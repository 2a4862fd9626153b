/*
 * Shows a full-screen two-button popup built from the pop_team layout, with the con string as its
 * message. tv_cancle only closes it. tv_del closes it and then calls change() on the listener, if
 * setCallBack has supplied one.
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

public class PopTeam extends PopupWindow implements View.OnClickListener {

    private Context context;
    private TextView tv_del,tv_cancle;
    private TextView tv_text;
    private View mContentView;
    private String text;
    private callBack callBack;

    /**
     * Read only at tap time, so it may be set any time before tv_del is pressed.
     */
    public void setCallBack(PopTeam.callBack callBack) {
        this.callBack = callBack;
    }

    public PopTeam(Context context, String con) {
        this.context=context;
        mContentView= LayoutInflater.from(context).
                inflate(R.layout.pop_team,null);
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
                // Dismiss comes before the callback, so change() runs after the popup has closed.
                // Without a listener, the tap just closes it.
                dismiss();
                if (callBack != null) {
                    callBack.change();
                }
                break;

        }

    }

    /**
     * From this class, tv_del calls change() after the popup closes.
     */
    public interface callBack{
        void up(String code);
        void change();
    }
}
