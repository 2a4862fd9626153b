/*
 * Connects cfzActivity's layout to the activity. The constructor finds seven views by id into the
 * activity's fields and points the clicks of five views at its single click method, and unbind
 * undoes all of it. Bind once per layout and unbind once; a second unbind throws.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

public class cfzActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already gone.
   */
  private cfzActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, including back,
   * lin_result and tv_add, which have no field in the activity.
   */
  private View view_back;

  private View view_btn_kf;

  private View view_lin_result;

  private View view_tv_add;

  private View view_tv_title_right;

  @UiThread
  public cfzActivity_ViewBinding(final cfzActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout, or of another type, makes these lookups throw
    // IllegalStateException naming the field, so layout and fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_kf, "field 'btnKf' and method 'click'");
    target.btnKf = Utils.castView(view, R.id.btn_kf, "field 'btnKf'", Button.class);
    view_btn_kf = view;
    // The debouncing listener drops any further click, on any of these views, until the main
    // thread has run once more, so a quick double tap calls click only once; every click lands in
    // target.click, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvJb = Utils.findRequiredViewAsType(source, R.id.tv_jb, "field 'tvJb'", TextView.class);
    target.nlvCkz = Utils.findRequiredViewAsType(source, R.id.nlv_ckz, "field 'nlvCkz'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'click'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view_tv_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hlvJb = Utils.findRequiredViewAsType(source, R.id.hlv_jb, "field 'hlvJb'", HorizontalListView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_result, "method 'click'");
    view_lin_result = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'click'");
    view_tv_add = view;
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
    cfzActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields and listeners lets the activity and its views be freed without this
    // binding holding them.
    this.target = null;

    target.tvTitle = null;
    target.btnKf = null;
    target.tvJb = null;
    target.nlvCkz = null;
    target.tvTitleRight = null;
    target.hlvJb = null;
    target.tvPerson = null;

    view_back.setOnClickListener(null);
    view_back = null;
    view_btn_kf.setOnClickListener(null);
    view_btn_kf = null;
    view_lin_result.setOnClickListener(null);
    view_lin_result = null;
    view_tv_add.setOnClickListener(null);
    view_tv_add = null;
    view_tv_title_right.setOnClickListener(null);
    view_tv_title_right = null;
  }
}
