/*
 * Binds the MyFcRecordsUI screen's views and click handlers to that screen's fields, and releases
 * them again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor assigns seven typed view fields on the target and attaches a debounced click
 * listener to three more views, all calling target.onclick. unbind undoes this once: it clears the
 * target fields, detaches the listeners and drops the kept views, and a second call throws.
 */
package com.lannevan.cf_doctorapp.mine.financial;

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

public class MyFcRecordsUI_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on its null value to detect a repeated
   * call.
   */
  private MyFcRecordsUI target;

  /**
   * These views only receive click listeners and have no field on the target, so they are kept
   * here for unbind to detach.
   */
  private View llDzfView;
  private View llDjView;
  private View tvTxView;

  @UiThread
  public MyFcRecordsUI_ViewBinding(MyFcRecordsUI target) {
    // Looks through the whole window hierarchy, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFcRecordsUI_ViewBinding(final MyFcRecordsUI target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the member in that error.
    target.rsl_RefreshLayout = Utils.findRequiredViewAsType(source, R.id.rsl_RefreshLayout, "field 'rsl_RefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_dzfdesc = Utils.findRequiredViewAsType(source, R.id.tv_dzfdesc, "field 'tv_dzfdesc'", TextView.class);
    target.tv_dzfmonye = Utils.findRequiredViewAsType(source, R.id.tv_dzfmonye, "field 'tv_dzfmonye'", TextView.class);
    target.tv_djdesc = Utils.findRequiredViewAsType(source, R.id.tv_djdesc, "field 'tv_djdesc'", TextView.class);
    target.tv_djmonye = Utils.findRequiredViewAsType(source, R.id.tv_djmonye, "field 'tv_djmonye'", TextView.class);
    target.tv_monye = Utils.findRequiredViewAsType(source, R.id.tv_monye, "field 'tv_monye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dzf, "method 'onclick'");
    llDzfView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three views share one handler, so onclick has to tell them apart by the clicked
        // view.
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dj, "method 'onclick'");
    llDjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tx, "method 'onclick'");
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFcRecordsUI target = this.target;
    // The field is copied to a local first so the check and the clearing use one value; a second
    // call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rsl_RefreshLayout = null;
    target.rv_list = null;
    target.tv_dzfdesc = null;
    target.tv_dzfmonye = null;
    target.tv_djdesc = null;
    target.tv_djmonye = null;
    target.tv_monye = null;

    // Listeners are removed before the references are dropped, so these views stop calling into a
    // target that is already unbound.
    llDzfView.setOnClickListener(null);
    llDzfView = null;
    llDjView.setOnClickListener(null);
    llDjView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
  }
}
