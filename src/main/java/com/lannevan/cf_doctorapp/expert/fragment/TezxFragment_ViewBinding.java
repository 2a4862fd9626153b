/*
 * Finds the three views that TezxFragment declares, by id in the inflated layout, and writes them
 * into its fields, then sets them back to null on unbind. findRequiredViewAsType fails when a view
 * is missing or has the wrong type.
 */
package com.lannevan.cf_doctorapp.expert.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class TezxFragment_ViewBinding implements Unbinder {
  private TezxFragment target;

  @UiThread
  public TezxFragment_ViewBinding(TezxFragment target, View source) {
    this.target = target;

    target.rvMsglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rvMsglist'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TezxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a second unbind call throw above instead of
    // running again.
    this.target = null;

    target.rvMsglist = null;
    target.tvNoData = null;
    target.refreshlayout = null;
  }
}
