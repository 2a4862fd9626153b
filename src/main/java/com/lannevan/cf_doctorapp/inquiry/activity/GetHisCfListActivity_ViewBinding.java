/*
 * Fills GetHisCfListActivity's fourteen annotated view fields from its layout and clears them
 * again on unbind; it attaches no click listeners, because the back row's listener is set in
 * initData.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class GetHisCfListActivity_ViewBinding implements Unbinder {
  private GetHisCfListActivity target;

  @UiThread
  public GetHisCfListActivity_ViewBinding(GetHisCfListActivity target) {
    // Uses the window decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetHisCfListActivity_ViewBinding(GetHisCfListActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field's type, throwing an
    // IllegalStateException that names the field if the view is missing or the wrong type; every
    // one of these views must therefore exist in the layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // titleLine is a plain View, so no cast is needed.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.rvMsglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rvMsglist'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.baseLinear = Utils.findRequiredViewAsType(source, R.id.baseLinear, "field 'baseLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHisCfListActivity target = this.target;
    // The target is nulled first, so a second unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the fourteen fields is set to null, so using a view after unbind meets a null
    // reference.
    target.title = null;
    target.rlback = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.titleLine = null;
    target.rlTitle = null;
    target.llView = null;
    target.rvMsglist = null;
    target.tvNoData = null;
    target.baseLinear = null;
  }
}
