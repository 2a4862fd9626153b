/*
 * Sets the three view fields of MyCollecttionInfoFm from its layout, and sets them back to null on
 * unbind.
 */
package com.lannevan.cf_doctorapp.mine.collection.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class MyCollecttionInfoFm_ViewBinding implements Unbinder {
  private MyCollecttionInfoFm target;

  @UiThread
  public MyCollecttionInfoFm_ViewBinding(MyCollecttionInfoFm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view is of another class, so
    // layout errors show up at bind time.
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollecttionInfoFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws at the check above.
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;
  }
}
