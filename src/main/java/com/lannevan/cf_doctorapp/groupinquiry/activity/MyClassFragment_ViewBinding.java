/*
 * Binds MyClassFragment's team list, empty notice and refresh layout from the fragment's root
 * view, and nulls them again in unbind. There is no one-argument constructor, so the caller must
 * pass the inflated view.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class MyClassFragment_ViewBinding implements Unbinder {
  private MyClassFragment target;

  @UiThread
  public MyClassFragment_ViewBinding(MyClassFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or the view has another type.
    target.myClassRv = Utils.findRequiredViewAsType(source, R.id.myClassRv, "field 'myClassRv'", RecyclerView.class);
    target.MyNoticeTv = Utils.findRequiredViewAsType(source, R.id.MyNoticeTv, "field 'MyNoticeTv'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassFragment target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myClassRv = null;
    target.MyNoticeTv = null;
    target.refreshlayout = null;
  }
}
