/*
 * Wires each widget field of the inquiry list's ViewHolder to its view in an inflated row, and
 * clears those fields again later. The constructor looks up eight ids in the source view and
 * stores each view on the target. unbind nulls the same eight fields and may run only once.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class DoctorInquiryActAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorInquiryActAdapter.ViewHolder target;

  @UiThread
  public DoctorInquiryActAdapter$ViewHolder_ViewBinding(DoctorInquiryActAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type. So the row layout must contain all eight ids with matching widget
    // classes.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.linBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'linBg'", LinearLayout.class);
    target.rightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'rightTime'", TextView.class);
    target.tv_docName = Utils.findRequiredViewAsType(source, R.id.tv_docName, "field 'tv_docName'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorInquiryActAdapter.ViewHolder target = this.target;
    // Dropping this.target before nulling the fields makes a second unbind fail here instead of
    // silently clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvImg = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvDesc = null;
    target.linBg = null;
    target.rightTime = null;
    target.tv_docName = null;
    target.tv_time = null;
  }
}
