/*
 * Wires LiveListFm's five view fields to the inflated layout and routes clicks on tv_wks and
 * tv_yjs to the fragment's onclick method, passing the clicked view. The two clickable views are
 * also kept in their own fields. This lets unbind detach their listeners after nulling the
 * fragment's references. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.lannevan.cf_doctorapp.expert.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class LiveListFm_ViewBinding implements Unbinder {
  private LiveListFm target;

  /**
   * Held only so that unbind can remove the click listener; the fragment's own tv_wks field is
   * nulled separately.
   */
  private View tvWksView;

  private View tvYjsView;

  @UiThread
  public LiveListFm_ViewBinding(final LiveListFm target, View source) {
    this.target = target;

    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    View view;
    // The lookup is split into findRequiredView and castView so that the same View can both
    // receive the listener and be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_wks, "field 'tv_wks' and method 'onclick'");
    target.tv_wks = Utils.castView(view, R.id.tv_wks, "field 'tv_wks'", TextView.class);
    tvWksView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted after the
    // first click has run, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yjs, "field 'tv_yjs' and method 'onclick'");
    target.tv_yjs = Utils.castView(view, R.id.tv_yjs, "field 'tv_yjs'", TextView.class);
    tvYjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveListFm target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.tv_wks = null;
    target.tv_yjs = null;
    target.refreshlayout = null;

    // The listeners are removed so the views no longer reference the captured fragment after
    // unbinding.
    tvWksView.setOnClickListener(null);
    tvWksView = null;
    tvYjsView.setOnClickListener(null);
    tvYjsView = null;
  }
}
