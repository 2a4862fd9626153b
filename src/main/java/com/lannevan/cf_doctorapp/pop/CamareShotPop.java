/*
 * Builds a camera-choice popup. Cancel closes it, while the shoot and choose-video views pass
 * their clicks, with the tapped view, to the listener held by the superclass.
 */
package com.lannevan.cf_doctorapp.pop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannevan.cf_doctorapp.R;

public class CamareShotPop extends CommentPopUtils implements View.OnClickListener{

    private TextView tv_cancel,tv_shot,tv_choosevideo;


    public CamareShotPop(View popLayout, Context context, int parent) {
        super(popLayout, context, parent);
    }

    @Override
    public void initLayout(View layout, Context context) {
        tv_cancel=layout.findViewById(R.id.tv_cancel);
        tv_shot=layout.findViewById(R.id.tv_shot);
        LinearLayout lin_bg=layout.findViewById(R.id.lin_bg);
        tv_choosevideo=layout.findViewById(R.id.tv_achoosevideo);
        // Drawable alpha runs from 0 to 255, so 80 leaves the background about a third opaque.
        lin_bg.getBackground().setAlpha(80);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_shot.setOnClickListener(this);
        tv_choosevideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on shoot or choose-video do nothing and the popup stays open.
        if(onClickListener!=null){
            onClickListener.onClick(v);
        }
    }
}
