/*
 * Butter Knife binder for ChooseDepartmentUI. The constructor looks up both lists, the title and
 * the save button by id and stores them in the activity's package-private fields. It routes clicks
 * on the save and back views to onback through debouncing listeners. unbind reverses this and may
 * run only once.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class ChooseDepartmentUI_ViewBinding implements Unbinder {
  private ChooseDepartmentUI target;

  private View tvSureBtnView;

  private View backView;

  @UiThread
  public ChooseDepartmentUI_ViewBinding(ChooseDepartmentUI target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDepartmentUI_ViewBinding(final ChooseDepartmentUI target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.rv_fdepartlist = Utils.findRequiredViewAsType(source, R.id.rv_fdepartlist, "field 'rv_fdepartlist'", RecyclerView.class);
    target.rv_departmentlist = Utils.findRequiredViewAsType(source, R.id.rv_departmentlist, "field 'rv_departmentlist'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_sure_btn serves both as the tvSureBtn field and as a click source for onback.
    view = Utils.findRequiredView(source, R.id.tv_sure_btn, "field 'tvSureBtn' and method 'onback'");
    target.tvSureBtn = Utils.castView(view, R.id.tv_sure_btn, "field 'tvSureBtn'", TextView.class);
    tvSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback(v);
      }
    });
    // The back view only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onback'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDepartmentUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second unbind call fails on the null check.
    this.target = null;

    target.rv_fdepartlist = null;
    target.rv_departmentlist = null;
    target.tvTitle = null;
    target.tvSureBtn = null;

    // Listeners are removed so the views no longer call into the finished activity.
    tvSureBtnView.setOnClickListener(null);
    tvSureBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
