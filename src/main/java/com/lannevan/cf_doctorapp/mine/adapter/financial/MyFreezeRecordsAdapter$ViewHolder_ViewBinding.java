/*
 * Binds the four text views of an order row to its view holder and clears them again later. The
 * constructor looks up each id in the row view and casts it to TextView, and it fails if a view is
 * missing or has the wrong type. unbind nulls the same fields and can run only once per binding.
 */
package com.lannevan.cf_doctorapp.mine.adapter.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MyFreezeRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyFreezeRecordsAdapter.ViewHolder target;

  @UiThread
  public MyFreezeRecordsAdapter$ViewHolder_ViewBinding(MyFreezeRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFreezeRecordsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderno = null;
    target.tv_desc = null;
    target.tv_money = null;
    target.tv_time = null;
  }
}
