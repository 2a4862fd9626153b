/*
 * Looks up the hx_message text view of an HxDefaultAdapter row holder and later clears it.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class HxDefaultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HxDefaultAdapter.ViewHolder target;

  @UiThread
  public HxDefaultAdapter$ViewHolder_ViewBinding(HxDefaultAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no hx_message view or it is not a TextView.
    target.hx_message = Utils.findRequiredViewAsType(source, R.id.hx_message, "field 'hx_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HxDefaultAdapter.ViewHolder target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hx_message = null;
  }
}
