/*
 * Connects TeamSettingActivity's view fields to its layout and routes clicks on four views to the
 * activity's click(View). Views that are both fields and click targets are found once and then
 * cast. The four clickable views are kept here so that unbind can detach their listeners after
 * clearing the activity's fields; a second unbind throws.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class TeamSettingActivity_ViewBinding implements Unbinder {
  private TeamSettingActivity target;

  /**
   * Held only so that unbind can remove the listener from this view.
   */
  private View etTeamHfView;

  private View ivIsOpenView;

  private View backView;

  private View createView;

  @UiThread
  public TeamSettingActivity_ViewBinding(TeamSettingActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSettingActivity_ViewBinding(final TeamSettingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_teamName, "field 'etTeamName'", EditText.class);
    // The description field also takes taps, and click() answers them by opening SetTeamJsActivity
    // instead of editing in place.
    view = Utils.findRequiredView(source, R.id.et_teamHf, "field 'etTeamHf' and method 'click'");
    target.etTeamHf = Utils.castView(view, R.id.et_teamHf, "field 'etTeamHf'", EditText.class);
    etTeamHfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // These two amount fields are only bound and get no listener; getFSee and getASee read their
    // text directly.
    target.etMoney1 = Utils.findRequiredViewAsType(source, R.id.et_money1, "field 'etMoney1'", EditText.class);
    target.etMoney2 = Utils.findRequiredViewAsType(source, R.id.et_money2, "field 'etMoney2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_isOpen, "field 'ivIsOpen' and method 'click'");
    target.ivIsOpen = Utils.castView(view, R.id.iv_isOpen, "field 'ivIsOpen'", ImageView.class);
    ivIsOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'click'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamSettingActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTeamName = null;
    target.etTeamHf = null;
    target.etMoney1 = null;
    target.etMoney2 = null;
    target.ivIsOpen = null;

    // Each clickable view has its listener cleared before its reference is dropped, so it keeps no
    // callback into the finished activity.
    etTeamHfView.setOnClickListener(null);
    etTeamHfView = null;
    ivIsOpenView.setOnClickListener(null);
    ivIsOpenView = null;
    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
