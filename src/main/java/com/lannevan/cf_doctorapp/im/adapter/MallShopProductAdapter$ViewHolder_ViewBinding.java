/*
 * Binds the eight view fields of a product row holder to views found by id in the row view, and
 * clears them again. The constructor looks up each required view and casts it to the field's type.
 * unbind drops the holder reference and nulls every field, and a second unbind call throws.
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

public class MallShopProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MallShopProductAdapter.ViewHolder target;

  @UiThread
  public MallShopProductAdapter$ViewHolder_ViewBinding(MallShopProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is not found under source or the view has
    // another type.
    target.medIv = Utils.findRequiredViewAsType(source, R.id.medIv, "field 'medIv'", RadiuImageView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.selectIv, "field 'selectIv'", ImageView.class);
    target.selectImLayout = Utils.findRequiredViewAsType(source, R.id.selectImLayout, "field 'selectImLayout'", RelativeLayout.class);
    target.medNameTv = Utils.findRequiredViewAsType(source, R.id.medNameTv, "field 'medNameTv'", TextView.class);
    target.priceFlagTv = Utils.findRequiredViewAsType(source, R.id.priceFlagTv, "field 'priceFlagTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.stockTv = Utils.findRequiredViewAsType(source, R.id.stockTv, "field 'stockTv'", TextView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallShopProductAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.medIv = null;
    target.selectIv = null;
    target.selectImLayout = null;
    target.medNameTv = null;
    target.priceFlagTv = null;
    target.priceTv = null;
    target.stockTv = null;
    target.baseLayout = null;
  }
}
