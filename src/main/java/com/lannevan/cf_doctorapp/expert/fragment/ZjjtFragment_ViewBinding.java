/*
 * Looks up the three views that ZjjtFragment declares, by id in the given layout, and assigns them
 * to its fields, then clears them on unbind. A missing view or a view of the wrong type makes
 * findRequiredViewAsType fail.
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

public class ZjjtFragment_ViewBinding implements Unbinder {
  private ZjjtFragment target;

  @UiThread
  public ZjjtFragment_ViewBinding(ZjjtFragment target, View source) {
    this.target = target;

    target.rvMsglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rvMsglist'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZjjtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call meets the exception above instead of clearing the
    // fields again.
    this.target = null;

    target.rvMsglist = null;
    target.tvNoData = null;
    target.refreshlayout = null;
  }
}
