/*
 * Connects a child department row's name text and checkbox to the views of one inflated row, and
 * clears them in unbind, which may run only once.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class DepartmentChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DepartmentChildAdapter.ViewHolder target;

  @UiThread
  public DepartmentChildAdapter$ViewHolder_ViewBinding(DepartmentChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws when either id is missing or its view is of another class. The quoted text names the
    // field in the error.
    target.tv_docname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tv_docname'", TextView.class);
    target.choose_doctitle = Utils.findRequiredViewAsType(source, R.id.choose_doctitle, "field 'choose_doctitle'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentChildAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_docname = null;
    target.choose_doctitle = null;
  }
}
