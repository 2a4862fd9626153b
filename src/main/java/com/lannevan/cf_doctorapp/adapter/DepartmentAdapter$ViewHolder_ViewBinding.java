/*
 * Connects a department row's marker image and name text to the views of one inflated row, and
 * clears them in unbind, which may run only once.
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

public class DepartmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepartmentAdapter.ViewHolder target;

  @UiThread
  public DepartmentAdapter$ViewHolder_ViewBinding(DepartmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if either id is missing or its view has another type. The quoted text names the field
    // in the error.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_departname_name = Utils.findRequiredViewAsType(source, R.id.tv_departname_name, "field 'tv_departname_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentAdapter.ViewHolder target = this.target;
    // Refuses a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_departname_name = null;
  }
}
