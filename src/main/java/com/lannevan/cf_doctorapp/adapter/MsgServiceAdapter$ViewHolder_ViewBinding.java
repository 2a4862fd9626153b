/*
 * Connects a MsgServiceAdapter row holder to its title and time labels. The constructor looks up
 * each label by id in the row view and assigns it to the holder; unbind clears both fields and
 * refuses a second call.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MsgServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgServiceAdapter.ViewHolder target;

  @UiThread
  public MsgServiceAdapter$ViewHolder_ViewBinding(MsgServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", TextView.class);
    target.tv_msg_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tv_msg_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgServiceAdapter.ViewHolder target = this.target;
    // target is nulled before the fields, so this check throws on any call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_title = null;
    target.tv_msg_time = null;
  }
}
