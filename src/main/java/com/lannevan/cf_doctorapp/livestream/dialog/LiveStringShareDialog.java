/*
 * Wraps a bottom-anchored, full-width Dialog that offers two share targets and forwards taps to a
 * ShareLiveInterface set by the caller. Each target can be tapped on its icon or on its label. The
 * constructor builds and wires every view up front. The listeners read the callback only when
 * tapped, so setShareLiveInterface must run before the user picks a share option. Cancel only
 * dismisses, and hideWechatMomentShare removes the second option's icon and label.
 */
package com.lannevan.cf_doctorapp.livestream.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannevan.cf_doctorapp.R;

/**
 * @Desc 直播间选择分享的dialog
 */

public class LiveStringShareDialog {

    private Dialog dialog;
    private ImageView iconShare2;
    private ImageView iconShare3;
    private TextView textShare2;
    private TextView textShare3;
    private ShareLiveInterface shareLiveInterface;


    public LiveStringShareDialog(@NonNull Activity act) {
        dialog = new Dialog(act, R.style.versionDialogTheme);
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_live_select_share, null);
        dialog.setContentView(view);
        // The params are read only after setContentView. The view was inflated without a parent,
        // so it gets layout params only once the dialog attaches it.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = act.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        //设置dialog到下边
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);


        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        iconShare2 = (ImageView) view.findViewById(R.id.icon_share_2);
        iconShare3 = (ImageView) view.findViewById(R.id.icon_share_3);
        textShare2 = (TextView) view.findViewById(R.id.text_share_2);
        textShare3 = (TextView) view.findViewById(R.id.text_share_3);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });



        // The icon and the label of the first option both call shareWechat, so the whole option
        // acts as one tap target. The dialog stays open, and closing it is left to the callback.
        iconShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLiveInterface.shareWechat();
            }
        });
        textShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLiveInterface.shareWechat();
            }
        });

        // The second option uses the same icon-and-label pairing, routed to shareWechatMoments.
        iconShare3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLiveInterface.shareWechatMoments();
            }
        });
        textShare3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareLiveInterface.shareWechatMoments();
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
     * 隐藏分享朋友圈按钮
     */
    public void hideWechatMomentShare() {
        // GONE rather than INVISIBLE, so the hidden option gives up its space in the layout.
        iconShare3.setVisibility(View.GONE);
        textShare3.setVisibility(View.GONE);
    }

    /**
     * The stored callback is looked up at tap time, so it may be set or replaced at any point
     * after construction.
     */
    public void setShareLiveInterface(ShareLiveInterface shareLiveInterface) {
        this.shareLiveInterface = shareLiveInterface;
    }

    public interface ShareLiveInterface {
        void shareWechat();

        void shareWechatMoments();
    }


}
