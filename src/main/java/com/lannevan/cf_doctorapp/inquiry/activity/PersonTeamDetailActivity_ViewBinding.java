package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.ExpandTextView;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

/**
 * Binds PersonTeamDetailActivity's views into its fields and sends clicks on tv_jj, tv_ty, tv_exit
 * and back to its click method.
 */
public class PersonTeamDetailActivity_ViewBinding implements Unbinder {
  private PersonTeamDetailActivity target;

  private View view_tv_jj;

  private View view_tv_ty;

  private View view_tv_exit;

  private View view_back;

  /**
   * Must run on the main thread, after the activity's layout is set, so the ids can be found in
   * source.
   */
  @UiThread
  public PersonTeamDetailActivity_ViewBinding(final PersonTeamDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_TeamName, "field 'tvTeamName'", TextView.class);
    target.ivIsOpen = Utils.findRequiredViewAsType(source, R.id.iv_isOpen, "field 'ivIsOpen'", ImageView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tv_teamNum, "field 'tvTeamNum'", TextView.class);
    target.lvTeamDoctor = Utils.findRequiredViewAsType(source, R.id.lv_teamDoctor, "field 'lvTeamDoctor'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_jj, "field 'tvJj' and method 'click'");
    target.tvJj = Utils.castView(view, R.id.tv_jj, "field 'tvJj'", TextView.class);
    view_tv_jj = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ty, "field 'tvTy' and method 'click'");
    target.tvTy = Utils.castView(view, R.id.tv_ty, "field 'tvTy'", TextView.class);
    view_tv_ty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'click'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    view_tv_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.cusTextView = Utils.findRequiredViewAsType(source, R.id.cusTextView, "field 'cusTextView'", ExpandTextView.class);
    // Back has no field, only the click; its view is kept just so unbind can drop the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view_back = view;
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
    PersonTeamDetailActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTeamName = null;
    target.ivIsOpen = null;
    target.tvMoney1 = null;
    target.tvMoney2 = null;
    target.tvTeamNum = null;
    target.lvTeamDoctor = null;
    target.tvJj = null;
    target.tvTy = null;
    target.tvExit = null;
    target.linBottom = null;
    target.cusTextView = null;

    // The listeners refer to the activity, so they are cleared to stop the views holding it after
    // unbind.
    view_tv_jj.setOnClickListener(null);
    view_tv_jj = null;
    view_tv_ty.setOnClickListener(null);
    view_tv_ty = null;
    view_tv_exit.setOnClickListener(null);
    view_tv_exit = null;
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
