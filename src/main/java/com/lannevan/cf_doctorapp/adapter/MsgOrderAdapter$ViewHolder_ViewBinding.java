/*
 * Connects a MsgOrderAdapter row holder to its title and time labels. The constructor finds each
 * label by id in the row view and stores it on the holder, and unbind nulls both fields.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MsgOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgOrderAdapter.ViewHolder target;

  @UiThread
  public MsgOrderAdapter$ViewHolder_ViewBinding(MsgOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name goes into the exception raised when the view is missing or is not a
    // TextView.
    target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", TextView.class);
    target.tv_msg_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tv_msg_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_title = null;
    target.tv_msg_time = null;
  }
}
