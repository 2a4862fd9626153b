/*
 * Binds the two view fields of an IdentifyDepartmentAdapter row holder, the left marker image and
 * the department name text, to views by id and clears them on unbind. A missing id or wrong view
 * type throws while binding, and a second unbind throws because target is cleared on the first.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class IdentifyDepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IdentifyDepartmentAdapter.ViewHolder target;

  @UiThread
  public IdentifyDepartmentAdapter$ViewHolder_ViewBinding(IdentifyDepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_departname_name = Utils.findRequiredViewAsType(source, R.id.tv_departname_name, "field 'tv_departname_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyDepartmentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_departname_name = null;
  }
}
