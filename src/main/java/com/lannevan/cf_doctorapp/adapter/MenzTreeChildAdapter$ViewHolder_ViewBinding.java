/*
 * Connects a MenzTreeChildAdapter row holder to its views. The constructor finds the name label
 * and the checkbox in the row view and stores them on the holder, and unbind clears both fields
 * again.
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

public class MenzTreeChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenzTreeChildAdapter.ViewHolder target;

  @UiThread
  public MenzTreeChildAdapter$ViewHolder_ViewBinding(MenzTreeChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_docname = Utils.findRequiredViewAsType(source, R.id.tv_docname, "field 'tv_docname'", TextView.class);
    target.choose_doctitle = Utils.findRequiredViewAsType(source, R.id.choose_doctitle, "field 'choose_doctitle'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenzTreeChildAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_docname = null;
    target.choose_doctitle = null;
  }
}
