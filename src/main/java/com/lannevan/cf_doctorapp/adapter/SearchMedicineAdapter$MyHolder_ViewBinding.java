/*
 * Binds the three text views of a SearchMedicineAdapter.MyHolder to views inside its row layout,
 * and clears them again on unbind. The constructor finds each view by id, and unbind() releases
 * the holder's fields.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class SearchMedicineAdapter$MyHolder_ViewBinding implements Unbinder {
  private SearchMedicineAdapter.MyHolder target;

  @UiThread
  public SearchMedicineAdapter$MyHolder_ViewBinding(SearchMedicineAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or if the view is not a TextView; the
    // quoted field name goes into the error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMedicineAdapter.MyHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind() call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvShuliang = null;
    target.tv_kucun = null;
  }
}
