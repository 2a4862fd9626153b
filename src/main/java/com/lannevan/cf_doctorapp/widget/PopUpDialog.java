/*
 * Shows a full-screen update prompt filled from an UpdateResultBean. The bean's update notes go
 * into LogTv, and its update status decides whether the close icon shows. The popup is neither
 * focusable nor outside-touchable, so touches outside it do not close it. cancelIV calls close()
 * and then dismisses. tv_del dismisses and then hands the same bean to del().
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.base.bean.UpdateResultBean;

/**
 * 弹框
 **/

public class PopUpDialog extends PopupWindow implements View.OnClickListener {
    /**
     * Kept so that a tap on tv_del can return this same bean to the listener. It may be null.
     */
    private final UpdateResultBean updateResultBean;
    private Context context;
    private TextView tv_del;
    private ImageView cancelIV;
    private TextView LogTv;
    private View mContentView;
    private callBack callBack;

    public void setCallBack(PopUpDialog.callBack callBack) {
        this.callBack = callBack;
    }

    public PopUpDialog(Context context , UpdateResultBean updateResultBean) {
        this.context = context;
        this.updateResultBean = updateResultBean;
        mContentView = LayoutInflater.from(context).
                inflate(R.layout.pop_del ,null);
        tv_del = (TextView)mContentView.findViewById(R.id.tv_del);
        LogTv = (TextView)mContentView.findViewById(R.id.LogTv);
        cancelIV = (ImageView)mContentView.findViewById(R.id.cancelIV);
        cancelIV.setOnClickListener(this ::onClick);
        tv_del.setOnClickListener(this ::onClick);

        // With a null bean or empty notes, the notes text and the icon keep whatever the layout
        // defines.
        if(null != updateResultBean) {
            try {
                if (!StringUtil.isEmpty(updateResultBean.getUpdateContent())) {
                    // The Java literal is two backslashes followed by n. Each such three-character
                    // run in the notes becomes a real line break, so "a", that run, "b" shows as
                    // two lines.
                    LogTv.setText(updateResultBean.getUpdateContent().replace("\\\\n" ,"\n"));
                    // Status 1 hides the close icon, leaving tv_del as the only control. Any other
                    // status shows the icon.
                    if(updateResultBean.getUpdateStatus() ==1 ){
                        cancelIV.setVisibility(View.GONE);
                    }
                    else{
                        cancelIV.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // If reading or formatting the bean throws, the icon is made visible so the popup
                // can still be closed.
                cancelIV.setVisibility(View.VISIBLE);
            }
        }

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Not focusable and not outside-touchable, so only the two controls in the layout end the
        // popup.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // close() runs before dismiss, while the popup is still showing.
            case R.id.cancelIV:{
                if (callBack != null) {
                    callBack.close();
                }
                dismiss();
            }
                break;
            case R.id.tv_del:
                dismiss();
                if (callBack != null) {
                    callBack.del(updateResultBean);
                }
                break;

        }


    }

    /**
     * del receives the bean passed to the constructor, and close is raised only by cancelIV.
     */
    public interface callBack{
        void del(UpdateResultBean updateResultBean);
        void close();
    }
}
