/*
 * ButterKnife binding for AddHosActivity. The constructor looks up the title, hospital, department
 * and state labels and stores them in the activity's fields. It wires five views (department row,
 * hospital row, back, state row, save) to the activity's click method through debounced listeners.
 * unbind clears those fields and listeners and may run only once.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

/**
 * It holds the target only until unbind; after that the target is null and a second unbind throws.
 */
public class AddHosActivity_ViewBinding implements Unbinder {
  private AddHosActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners; back, state row and
   * save have no field in the activity.
   */
  private View viewLinDep;
  private View viewChooseHos;
  private View viewBack;
  private View viewLinState;
  private View viewBtnSave;

  @UiThread
  public AddHosActivity_ViewBinding(AddHosActivity target) {
    // With no source view given, the lookup starts at the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHosActivity_ViewBinding(final AddHosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the stated type, so a
    // layout change surfaces here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.hospitalTv_dep = Utils.findRequiredViewAsType(source, R.id.hospitalTv_dep, "field 'hospitalTv_dep'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_dep, "field 'linDep' and method 'click'");
    target.linDep = Utils.castView(view, R.id.lin_dep, "field 'linDep'", LinearLayout.class);
    viewLinDep = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
    // handled, so a double tap on save sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseHosLayout, "field 'chooseHosLayout' and method 'click'");
    target.chooseHosLayout = Utils.castView(view, R.id.chooseHosLayout, "field 'chooseHosLayout'", LinearLayout.class);
    viewChooseHos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These three ids are only click targets; the string names the method for the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_state, "method 'click'");
    viewLinState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'click'");
    viewBtnSave = view;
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
    AddHosActivity target = this.target;
    // Guards against a second unbind; the check comes before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.hospitalTv_dep = null;
    target.tvState = null;
    target.tvDep = null;
    target.linDep = null;
    target.chooseHosLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the finished activity.
    viewLinDep.setOnClickListener(null);
    viewLinDep = null;
    viewChooseHos.setOnClickListener(null);
    viewChooseHos = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLinState.setOnClickListener(null);
    viewLinState = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
