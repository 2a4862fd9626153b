/*
 * Wires ArticleListFm's three view fields to views found by id in the inflated layout, and clears
 * them again. The constructor fills rv_msglist, tv_no_data and refreshlayout; unbind sets them and
 * its own target reference back to null.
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

public class ArticleListFm_ViewBinding implements Unbinder {
  private ArticleListFm target;

  @UiThread
  public ArticleListFm_ViewBinding(ArticleListFm target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // message names the field.
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleListFm target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;
  }
}
