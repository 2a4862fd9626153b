/*
 * Connects a MsgSystemAdapter row holder to its title, time and content labels. The constructor
 * finds each label by id in the row view and stores it on the holder, and unbind sets all three
 * back to null.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MsgSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgSystemAdapter.ViewHolder target;

  @UiThread
  public MsgSystemAdapter$ViewHolder_ViewBinding(MsgSystemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_msg_title = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'tv_msg_title'", TextView.class);
    target.tv_msg_time = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tv_msg_time'", TextView.class);
    // The content label is the one lookup beyond the title and time shared with the order and
    // service rows. If the layout lacks it, the bind fails.
    target.tv_msg_content = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tv_msg_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSystemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_msg_title = null;
    target.tv_msg_time = null;
    target.tv_msg_content = null;
  }
}
