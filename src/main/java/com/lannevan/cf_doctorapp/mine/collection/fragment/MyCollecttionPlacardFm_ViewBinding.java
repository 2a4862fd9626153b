/*
 * Fills the fragment's three view fields by looking up their ids under the given root view, and
 * clears them again in unbind.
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

public class MyCollecttionPlacardFm_ViewBinding implements Unbinder {
  private MyCollecttionPlacardFm target;

  @UiThread
  public MyCollecttionPlacardFm_ViewBinding(MyCollecttionPlacardFm target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field if the id is absent from the layout
    // or the view has a different type.
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollecttionPlacardFm target = this.target;
    // Unbinding works once: target is set to null here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;
  }
}
