/*
 * Shows a full-screen card dialog with a round avatar, a poster image loaded from the URL given to
 * the constructor, and the doctor's name, title and hospital read from SaveUtils. All content is
 * built in onCreateDialog. onCreateView only widens the window that dialog already owns. Taps on
 * the share, chat and save rows go to the OnShareClick set through setShareClick as a type code,
 * and the dialog then closes. The edit row branches on the stored authStatus instead. Each tap
 * checks the listener for null, so setShareClick only matters if it is called before the user
 * taps.
 */
package com.lannevan.cf_doctorapp.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.utils.GlideEngine;
import com.lannevan.cf_doctorapp.utils.IntentTools;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

/**
 * Suppresses the lint check on fragments that declare a non-default constructor, which the
 * two-argument constructor below would otherwise trigger.
 */
@SuppressLint("ValidFragment")
public class PopCardViewUDialog extends DialogFragment implements View.OnClickListener{
    ImageView postIv,setImage;
    private TextView DocNameTv;
    private TextView hosNameTv;
    RelativeLayout lin_block1;
    private Context context;
    /**
     * Poster image URL. When it is empty, neither the avatar nor the poster is loaded, but the
     * text fields are still filled.
     */
    private String urlStr;
    public PopCardViewUDialog() {
    }

    /**
     * Stores the context used for the poster request and the URL. Both are read later in
     * onCreateDialog.
     */
    public PopCardViewUDialog(Context context, String url) {
        this.context=context;
        urlStr=url;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateDialog runs before onCreateView, so getDialog() already returns the dialog built
        // there. Its window is centred and stretched to fill the screen.
        Window window=getDialog().getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.gravity= Gravity.CENTER;
        layoutParams.width= WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height= WindowManager.LayoutParams.MATCH_PARENT;
        // The view set on the dialog in onCreateDialog supplies the content, so the base result is
        // returned unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the MyAlertDialog style and inflates the card layout without a parent, so the
        // layout is attached only by setContentView below.
        Dialog dialog = new Dialog(getActivity(), R.style.MyAlertDialog);
        View view = View.inflate(getActivity(), R.layout.pop_card_view, null);
        try{
            lin_block1=view.findViewById(R.id.lin_block1);
            setImage = view.findViewById(R.id.sdvImg);
            postIv = view.findViewById(R.id.postIv);
            DocNameTv=view.findViewById(R.id.DocNameTv);
            hosNameTv=view.findViewById(R.id.hosNameTv);
            view.findViewById(R.id.WeiLayout).setOnClickListener(this);
            view.findViewById(R.id.ChatLayout).setOnClickListener(this);
            view.findViewById(R.id.saveBtn).setOnClickListener(this);
            view.findViewById(R.id.cancelLayout).setOnClickListener(this);
            view.findViewById(R.id.EditCardTv).setOnClickListener(this);
            // urlStr only decides whether images load. The avatar URL itself comes from the
            // SaveUtils key user_Img. The helper_bg mipmap shows while loading and on error, and
            // the result is centre-cropped, disk-cached and circled with a border of width 3 in
            // white.
            if( ! StringUtil.isEmpty(urlStr)){
                Glide.with(this).load((String)SaveUtils.get(getActivity(), "user_Img",""))
                        .apply(new RequestOptions().error(getResources().getDrawable(R.mipmap.helper_bg))
                                .placeholder(R.mipmap.helper_bg).centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new GlideEngine.GlideCircleWithBorder(getActivity(),3,
                                        Color.parseColor("#ffffff"))))
                        .into(setImage);
                // The poster request is tied to the constructor's context rather than to this
                // fragment.
                Glide.with(context).load(urlStr).into(postIv);
            }
            // Name and title are joined with two spaces, and "" is passed as the default for each
            // key. With a name of Li and an empty title, the text is "Li  ".
            DocNameTv.setText((String)SaveUtils.get(getActivity(), "real_Name","")+"  "+(String)SaveUtils.get(getActivity(), "title",""));
            hosNameTv.setText((String)SaveUtils.get(getActivity(), "hospitalName",""));
            // setContentView is inside the try. If any lookup or load above throws, the dialog is
            // still returned, but without this view.
            dialog.setContentView(view);
        }catch (Exception e){
        }
        return dialog;
    }
    /**
     * Receiver for the share rows. Until setShareClick is called it is null, and those taps only
     * dismiss the dialog.
     */
    OnShareClick shareClick;
    @Override
    public void onClick(View v) {
        // Each share row passes its own code and a null view before dismissing: ChatLayout sends
        // 1, WeiLayout sends 0 and saveBtn sends 3. cancelLayout just closes the dialog.
        switch (v.getId()){
            case R.id.ChatLayout:
                if(null != shareClick) {
                    shareClick.shareClick(1, null);
                }
                dismiss();
                break;
            case R.id.WeiLayout:
                if(null != shareClick) {
                    shareClick.shareClick(0, null);
                }
                dismiss();
                break;
            case R.id.saveBtn:{
                if(null != shareClick) {
                    shareClick.shareClick(3, null);
                }
                dismiss();
            }

            break;
            case R.id.cancelLayout:
                dismiss();
                break;
            case R.id.EditCardTv:{
                try {
                    // The stored authStatus decides the action. "1" opens the next activity
                    // through IntentTools. "0" shows one toast, and "2" and "3" share another. Any
                    // other value does nothing, and the dialog closes in every case.
                    String authStatus =  (String)SaveUtils.get(getActivity(), "authStatus","");
                    if( "0".equals( authStatus ) ){
                        ToastUtils.show("认证正在审核中,请稍等");
                    }
                    else if( "1".equals( authStatus ) ){
                        IntentTools.nextIntoActivity(getActivity());
                    }
                    else if( "2".equals( authStatus ) ){
                        ToastUtils.show("未认证的医生不能修改信息");
                    }
                    else if( "3".equals( authStatus ) ){
                        ToastUtils.show("未认证的医生不能修改信息");
                    }
                }catch(Exception e){
                }
                dismiss();
            }
                break;
        }
    }
    public void setShareClick(OnShareClick shareClick2){
        this.shareClick=shareClick2;
    }
    /**
     * type is 0, 1 or 3 as sent from onClick, and view is always null from this class.
     */
    public interface OnShareClick{
        void shareClick(int type, View view);
    }

}
