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

/**
 * Binds the required views of MsgServiceFragment. A missing id or wrong type throws while binding.
 */
public class MsgServiceFragment_ViewBinding implements Unbinder {
  private MsgServiceFragment target;

  @UiThread
  public MsgServiceFragment_ViewBinding(MsgServiceFragment target, View source) {
    this.target = target;

    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgServiceFragment target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment no longer refers to the destroyed views.
    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;
  }
}
