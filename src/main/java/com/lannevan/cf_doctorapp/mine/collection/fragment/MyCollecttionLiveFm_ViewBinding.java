/*
 * Sets the three view fields of MyCollecttionLiveFm from its layout, and clears them on unbind.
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

public class MyCollecttionLiveFm_ViewBinding implements Unbinder {
  private MyCollecttionLiveFm target;

  @UiThread
  public MyCollecttionLiveFm_ViewBinding(MyCollecttionLiveFm target, View source) {
    this.target = target;

    // Throws if the ID is absent or the view has the wrong class, so a bad layout fails at bind
    // time.
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollecttionLiveFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any second unbind throws at the check above.
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;
  }
}
