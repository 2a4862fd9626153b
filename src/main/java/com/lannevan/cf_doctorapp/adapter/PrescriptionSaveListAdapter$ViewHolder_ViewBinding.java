/*
 * Binds the views of PrescriptionSaveListAdapter.ViewHolder in the ButterKnife manner: the
 * constructor finds each field's view by id in source and assigns it, and unbind sets them all
 * back to null. Utils.findRequiredViewAsType fails when a required id is missing or of the wrong
 * type, naming the field in its message. unbind clears the target reference before clearing
 * fields, so a second call throws IllegalStateException.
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

public class PrescriptionSaveListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrescriptionSaveListAdapter.ViewHolder target;

  @UiThread
  public PrescriptionSaveListAdapter$ViewHolder_ViewBinding(
      PrescriptionSaveListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // Several field names differ from their ids, such as tvSex from tv_sex and linBg from lin_bg,
    // matching the @BindView annotations in the holder.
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
    PrescriptionSaveListAdapter.ViewHolder target = this.target;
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
