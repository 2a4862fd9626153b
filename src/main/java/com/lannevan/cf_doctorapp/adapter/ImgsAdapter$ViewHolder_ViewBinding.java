/*
 * Finds the iv_img view of an ImgsAdapter holder when constructed and writes it into the holder;
 * unbind clears that field and releases the holder.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class ImgsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImgsAdapter.ViewHolder target;

  @UiThread
  public ImgsAdapter$ViewHolder_ViewBinding(ImgsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if iv_img is missing or is not a SimpleDraweeView, and names
    // the field in its message.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgsAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
  }
}
