/*
 * Looks up the seven views of a MallProductAdapter row holder (image, selection toggle, name,
 * price labels and row layout) and later clears all of them.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.im.activity.RadiuImageView;

public class MallProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallProductAdapter.ViewHolder target;

  @UiThread
  public MallProductAdapter$ViewHolder_ViewBinding(MallProductAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if medIv is missing or is not a RadiuImageView, and every other lookup also throws on
    // a missing or wrong-typed view.
    target.medIv = Utils.findRequiredViewAsType(source, R.id.medIv, "field 'medIv'", RadiuImageView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    target.selectImLayout = Utils.findRequiredViewAsType(source, R.id.selectImLayout, "field 'selectImLayout'", RelativeLayout.class);
    target.medNameTv = Utils.findRequiredViewAsType(source, R.id.medNameTv, "field 'medNameTv'", TextView.class);
    target.priceFlagTv = Utils.findRequiredViewAsType(source, R.id.priceFlagTv, "field 'priceFlagTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProductAdapter.ViewHolder target = this.target;
    // unbind works once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the holder no longer holds the row's views.
    target.medIv = null;
    target.selectIv = null;
    target.selectImLayout = null;
    target.medNameTv = null;
    target.priceFlagTv = null;
    target.priceTv = null;
    target.baseLayout = null;
  }
}
