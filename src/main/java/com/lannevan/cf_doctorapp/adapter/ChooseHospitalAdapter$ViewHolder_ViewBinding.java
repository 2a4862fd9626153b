/*
 * Wires the five views of a hospital-choice row into the fields of a
 * ChooseHospitalAdapter.ViewHolder, and later clears them. The constructor looks up each view in
 * the source layout by id and casts it to the field's type. unbind nulls the same fields and drops
 * the target, so each binding can be released exactly once.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class ChooseHospitalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseHospitalAdapter.ViewHolder target;

  @UiThread
  public ChooseHospitalAdapter$ViewHolder_ViewBinding(ChooseHospitalAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when the id is missing from the
    // inflated row or points to a view of another type.
    target.iv_imgurl = Utils.findRequiredViewAsType(source, R.id.iv_imgurl, "field 'iv_imgurl'", SimpleDraweeView.class);
    target.txt_choose_hospitalname = Utils.findRequiredViewAsType(source, R.id.txt_choose_hospitalname, "field 'txt_choose_hospitalname'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.choose_checkbox, "field 'checkbox'", CheckBox.class);
    target.txt_choose_call = Utils.findRequiredViewAsType(source, R.id.txt_choose_call, "field 'txt_choose_call'", TextView.class);
    target.txt_choose_address = Utils.findRequiredViewAsType(source, R.id.txt_choose_address, "field 'txt_choose_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseHospitalAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_imgurl = null;
    target.txt_choose_hospitalname = null;
    target.checkbox = null;
    target.txt_choose_call = null;
    target.txt_choose_address = null;

    this.target = null;
  }
}
