/*
 * Connects a PublishImgsAdapter.ViewHolder to its row views and later detaches them. The
 * constructor finds the image view and the delete container by id and stores them in the holder.
 * unbind clears those references and may run only once per binding.
 */
package com.lannevan.cf_doctorapp.expert.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class PublishImgsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PublishImgsAdapter.ViewHolder target;

  @UiThread
  public PublishImgsAdapter$ViewHolder_ViewBinding(PublishImgsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout without iv_img or ll_delete fails here.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishImgsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.ll_delete = null;
  }
}
