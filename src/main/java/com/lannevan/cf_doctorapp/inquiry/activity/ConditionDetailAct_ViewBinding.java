/*
 * Connects a ConditionDetailAct's sixteen view fields to views found under a root; no click
 * handlers are bound. The constructor looks up each field by id and class, and unbind nulls them
 * all. unbind may run only once.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.TitleBackBarView;

public class ConditionDetailAct_ViewBinding implements Unbinder {
    private ConditionDetailAct target;

    /**
     * Uses the window's decor view as the root, so setContentView must have run before this.
     */
    @UiThread
    public ConditionDetailAct_ViewBinding(ConditionDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view is not the requested class; the quoted
     * text names the field in that error.
     */
    @UiThread
    public ConditionDetailAct_ViewBinding(ConditionDetailAct target, View source) {
        this.target = target;

        // tbv must be the app's TitleBackBarView, because the activity calls its
        // setOnLeftClickListener.
        target.tbv = Utils.findRequiredViewAsType(source, R.id.tbv, "field 'tbv'", TitleBackBarView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
        // Snake-case ids map to camel-case fields here and below; for example R.id.tv_time fills
        // tvTime, so renaming one side needs the matching change on the other.
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvHos = Utils.findRequiredViewAsType(source, R.id.tv_hos, "field 'tvHos'", TextView.class);
        target.tvQd = Utils.findRequiredViewAsType(source, R.id.tv_qd, "field 'tvQd'", TextView.class);
        target.tvBlh = Utils.findRequiredViewAsType(source, R.id.tv_blh, "field 'tvBlh'", TextView.class);
        target.linAgain = Utils.findRequiredViewAsType(source, R.id.lin_again, "field 'linAgain'", LinearLayout.class);
        target.tvConditionType = Utils.findRequiredViewAsType(source, R.id.tvConditionType, "field 'tvConditionType'", TextView.class);
        target.tvQues = Utils.findRequiredViewAsType(source, R.id.tvQues, "field 'tvQues'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
        // Found as a RecyclerView so the activity can set its layout manager and PicAdapter.
        target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
        // sdvImg must be Fresco's SimpleDraweeView, or the class check throws.
        target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
        target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    }

    /**
     * No listeners were attached, so unbind only clears the target's fields.
     */
    @Override
    @CallSuper
    public void unbind() {
        ConditionDetailAct target = this.target;
        // A second unbind throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity holding its views after unbind.
        target.tbv = null;
        target.tv1 = null;
        target.tvName = null;
        target.tvAge = null;
        target.rlInfo = null;
        target.tvTime = null;
        target.tvHos = null;
        target.tvQd = null;
        target.tvBlh = null;
        target.linAgain = null;
        target.tvConditionType = null;
        target.tvQues = null;
        target.tvDesc = null;
        target.picRecyclerView = null;
        target.sdvImg = null;
        target.tvVoice = null;
    }
}
