/*
 * Sets the three view fields of MyCollecttionForumFm from its layout, and clears them on unbind.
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

public class MyCollecttionForumFm_ViewBinding implements Unbinder {
  private MyCollecttionForumFm target;

  @UiThread
  public MyCollecttionForumFm_ViewBinding(MyCollecttionForumFm target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has a different type, so a mismatched
    // layout fails here when the view is bound.
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollecttionForumFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind call throws at the check above instead of
    // running twice.
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    // Once cleared, these fields are null in the fragment, which is why setGetFailure checks
    // refreshlayout before using it.
    target.refreshlayout = null;
  }
}
