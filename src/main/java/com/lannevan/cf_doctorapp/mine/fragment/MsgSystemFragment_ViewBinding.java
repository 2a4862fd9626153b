/*
 * Assigns MsgSystemFragment's three view fields from its inflated layout and clears them on
 * unbind. The fields stay unset until the constructor runs. unbind works once only, and the second
 * call throws because target is already null.
 */
package com.lannevan.cf_doctorapp.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class MsgSystemFragment_ViewBinding implements Unbinder {
  private MsgSystemFragment target;

  @UiThread
  public MsgSystemFragment_ViewBinding(MsgSystemFragment target, View source) {
    this.target = target;

    // Throws when the id is absent or the view's type differs, naming the field in the error.
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSystemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field clearing, so a second unbind stops at the check above.
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;
  }
}
