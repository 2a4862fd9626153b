/*
 * Connects a MyCfInquiryActAdapter row holder to eight views: an image, the patient name, the sex
 * and age line, a description, a clickable background, a status label, a doctor line and a time.
 * The constructor finds each view by id and stores it on the holder. unbind nulls every field and
 * throws if it is called twice.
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

public class MyCfInquiryActAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCfInquiryActAdapter.ViewHolder target;

  @UiThread
  public MyCfInquiryActAdapter$ViewHolder_ViewBinding(MyCfInquiryActAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // From here on, some ids differ from the field names (tv_sex for tvSex, lin_bg for linBg,
    // tv_right_time for rightTime). The quoted name is the field's and appears in the error raised
    // for a missing view.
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
    MyCfInquiryActAdapter.ViewHolder target = this.target;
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
