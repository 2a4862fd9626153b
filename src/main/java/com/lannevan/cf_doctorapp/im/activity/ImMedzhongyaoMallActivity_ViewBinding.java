/*
 * Connects ImMedzhongyaoMallActivity's bound fields to views in a layout tree and routes three of
 * them to its onClick. The constructor looks up each id under source, casts the view to the
 * field's type and stores it on the activity, attaching a click listener wherever a click is
 * bound. unbind later reverses every assignment. Binding must happen before the activity reads any
 * of these fields, and unbind may run only once.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class ImMedzhongyaoMallActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ImMedzhongyaoMallActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View rlbackView;

  private View sendPatientBtnView;

  private View ll2View;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public ImMedzhongyaoMallActivity_ViewBinding(ImMedzhongyaoMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImMedzhongyaoMallActivity_ViewBinding(final ImMedzhongyaoMallActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type; the text argument is used only in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // For clickable views the raw view is looked up first, so the same instance can be cast into
    // the field and also be given a listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap on back or send reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.mallRecycle = Utils.findRequiredViewAsType(source, R.id.mallRecycle, "field 'mallRecycle'", RecyclerView.class);
    target.mallSumTv = Utils.findRequiredViewAsType(source, R.id.mallSumTv, "field 'mallSumTv'", TextView.class);
    target.mallSumFlagTv = Utils.findRequiredViewAsType(source, R.id.mallSumFlagTv, "field 'mallSumFlagTv'", TextView.class);
    target.mallSumMoneyTv = Utils.findRequiredViewAsType(source, R.id.mallSumMoneyTv, "field 'mallSumMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendPatientBtn, "field 'sendPatientBtn' and method 'onClick'");
    target.sendPatientBtn = Utils.castView(view, R.id.sendPatientBtn, "field 'sendPatientBtn'", TextView.class);
    sendPatientBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ll2 opens the pharmacy picker through the same onClick.
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.ivTwo, "field 'ivTwo'", CheckBox.class);
    // tv_no_data is typed only as ViewGroup, so any container layout passes the cast.
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", ViewGroup.class);
    target.SearchLayout = Utils.findRequiredViewAsType(source, R.id.SearchLayout, "field 'SearchLayout'", RelativeLayout.class);
    target.rslRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rsl_RefreshLayout, "field 'rslRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImMedzhongyaoMallActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references into the view tree.
    target.title = null;
    target.rlback = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.llView = null;
    target.mallRecycle = null;
    target.mallSumTv = null;
    target.mallSumFlagTv = null;
    target.mallSumMoneyTv = null;
    target.sendPatientBtn = null;
    target.ll2 = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.tv_no_data = null;
    target.SearchLayout = null;
    target.rslRefreshLayout = null;

    // Listeners are detached so the views no longer hold the anonymous listeners that refer back
    // to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    sendPatientBtnView.setOnClickListener(null);
    sendPatientBtnView = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
  }
}
