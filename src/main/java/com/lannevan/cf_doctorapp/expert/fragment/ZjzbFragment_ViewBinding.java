/*
 * Finds the three views that ZjzbFragment declares, by id in the inflated layout, and stores them
 * in its fields, then sets them to null on unbind. findRequiredViewAsType fails when a view is
 * absent or has the wrong type.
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

public class ZjzbFragment_ViewBinding implements Unbinder {
  private ZjzbFragment target;

  @UiThread
  public ZjzbFragment_ViewBinding(ZjzbFragment target, View source) {
    this.target = target;

    target.rvMsglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rvMsglist'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjzbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind call throw above rather than run twice.
    this.target = null;

    target.rvMsglist = null;
    target.tvNoData = null;
    target.refreshlayout = null;
  }
}
