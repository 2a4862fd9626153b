/*
 * Connects SelectDepActivity's four @BindView fields and its @OnClick ids to views found under a
 * root, and releases them in unbind. The tv_sure_btn and back views each get a debouncing listener
 * that calls target.click with the clicked view. That is the only path by which click runs.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class SelectDepActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a second call.
   */
  private SelectDepActivity target;

  private View tvSureBtnClickView;

  private View backClickView;

  @UiThread
  public SelectDepActivity_ViewBinding(SelectDepActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDepActivity_ViewBinding(final SelectDepActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvFdepartlist = Utils.findRequiredViewAsType(source, R.id.rv_fdepartlist, "field 'rvFdepartlist'", RecyclerView.class);
    target.rvDepartmentlist = Utils.findRequiredViewAsType(source, R.id.rv_departmentlist, "field 'rvDepartmentlist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_btn, "field 'tvSureBtn' and method 'click'");
    target.tvSureBtn = Utils.castView(view, R.id.tv_sure_btn, "field 'tvSureBtn'", TextView.class);
    tvSureBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // back is bound for its click only, with no field, but it is still required and binding throws
    // if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast with the IllegalStateException above.
    this.target = null;

    target.tvTitle = null;
    target.rvFdepartlist = null;
    target.rvDepartmentlist = null;
    target.tvSureBtn = null;

    // Both listeners hold target, so detaching them stops a surviving view from calling click on
    // this activity.
    tvSureBtnClickView.setOnClickListener(null);
    tvSureBtnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
