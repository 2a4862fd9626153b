/*
 * Looks up the hx_message text view of an HxDefaultSearchAdapter row holder and later clears it.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class HxDefaultSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HxDefaultSearchAdapter.ViewHolder target;

  @UiThread
  public HxDefaultSearchAdapter$ViewHolder_ViewBinding(HxDefaultSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no hx_message view or it is not a TextView.
    target.hx_message = Utils.findRequiredViewAsType(source, R.id.hx_message, "field 'hx_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HxDefaultSearchAdapter.ViewHolder target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hx_message = null;
  }
}
