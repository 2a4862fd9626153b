/*
 * Shows a full-screen popup with an image and a text field where the user types the code shown in
 * that image. tv_change asks the owner for a new image through callBack.change(), and setBitmap
 * then replaces the image and clears the field. tv_del closes the popup, then hands the typed text
 * to callBack.up() or shows a toast if nothing was typed. iv_shot only closes the popup.
 */
package com.lannevan.cf_doctorapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lannevan.cf_doctorapp.R;

/**
 * 弹框
 **/

public class PopGetImg extends PopupWindow implements View.OnClickListener {

    private Context context;
    private TextView tv_del,tv_change;
    private ImageView iv_shot;
    private ImageView iv_img;
    private EditText et_img;
    /**
     * Holds the last bitmap passed to setBitmap. The bitmap given to the constructor is displayed
     * but not stored here.
     */
    private Bitmap bitmap;
    private View mContentView;
    private callBack callBack;

    /**
     * Needs the constructor to have run, since it writes to et_img and iv_img. The field is
     * cleared first so that a code typed for the old image is not sent with the new one.
     */
    public void setBitmap(Bitmap bitmap) {
        et_img.setText("");
        iv_img.setImageBitmap(bitmap);
        this.bitmap=bitmap;
    }



    public void setCallBack(PopGetImg.callBack callBack) {
        this.callBack = callBack;
    }

    public PopGetImg(Context context, Bitmap bitmap) {
        this.context=context;
        mContentView= LayoutInflater.from(context).
                inflate(R.layout.pop_img,null);
        iv_shot = (ImageView) mContentView.findViewById(R.id.iv_shot);
        tv_del=(TextView)mContentView.findViewById(R.id.tv_del);
        tv_change=(TextView)mContentView.findViewById(R.id.tv_change);
        iv_img = (ImageView) mContentView.findViewById(R.id.iv_img);
        et_img = (EditText) mContentView.findViewById(R.id.et_img);
        tv_del.setOnClickListener(this::onClick);
        iv_shot.setOnClickListener(this::onClick);
        tv_change.setOnClickListener(this::onClick);
        iv_img.setImageBitmap(bitmap);
        et_img.setText("");
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable together with INPUT_METHOD_NEEDED lets the EditText take input and raise the
        // keyboard. ADJUST_RESIZE shrinks the window so the field stays above the keyboard.
        setFocusable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shot:
                dismiss();
                break;
            case R.id.tv_change:
                if (callBack != null) {
                    callBack.change();
                }
                break;
            case R.id.tv_del:
                dismiss();
                // The popup closes before the check. An empty field leads only to the toast. Any
                // other text is passed to up() exactly as typed, so a single space counts as a
                // code.
                if(TextUtils.isEmpty(et_img.getText().toString())){
                    Toast.makeText(context,"请输入图片验证码",Toast.LENGTH_SHORT).show();
                }else {
                    if (callBack != null) {
                        callBack.up(et_img.getText().toString());
                    }
                }
                break;

        }

    }

    /**
     * change() asks for a new image, and up(code) receives the non-empty field text.
     */
    public interface callBack{
        void up(String code);
        void change();
    }
}
