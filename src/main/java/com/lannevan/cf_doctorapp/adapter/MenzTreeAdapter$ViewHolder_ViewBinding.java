/*
 * Looks up iv_left and tv_departname_name in the view of a MenzTreeAdapter holder and writes them
 * into the holder's fields; unbind sets both fields back to null and releases the holder.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MenzTreeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenzTreeAdapter.ViewHolder target;

  @UiThread
  public MenzTreeAdapter$ViewHolder_ViewBinding(MenzTreeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, so the item layout
    // must contain both ids with these view types.
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.tv_departname_name = Utils.findRequiredViewAsType(source, R.id.tv_departname_name, "field 'tv_departname_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenzTreeAdapter.ViewHolder target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_left = null;
    target.tv_departname_name = null;
  }
}
