/*
 * Fills and later clears the two views of a middle notice row in
 * GroupImChatAdapter.ViewMiddleHolder: the time header and the notice text. Both are required
 * lookups by resource id against the row's root view.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class GroupImChatAdapter$ViewMiddleHolder_ViewBinding implements Unbinder {
  private GroupImChatAdapter.ViewMiddleHolder target;

  @UiThread
  public GroupImChatAdapter$ViewMiddleHolder_ViewBinding(GroupImChatAdapter.ViewMiddleHolder target,
      View source) {
    this.target = target;

    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", TextView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.noticeText, "field 'noticeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupImChatAdapter.ViewMiddleHolder target = this.target;
    // A null target means unbind already ran once. A second call fails here instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeLayout = null;
    target.noticeText = null;
  }
}
