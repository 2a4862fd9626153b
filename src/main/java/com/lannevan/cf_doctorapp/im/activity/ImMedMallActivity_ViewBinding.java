/*
 * Binds ImMedMallActivity's annotated fields to views found in a source view, and routes clicks on
 * rlback and sendPatientBtn to the activity's onClick. The constructor looks up each view by id
 * and fails if a required view is missing or has the wrong type. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind clears every bound field and works only once
 * per binding.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.View;
import android.widget.EditText;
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

public class ImMedMallActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null here means the bindings were already cleared.
   */
  private ImMedMallActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View rlbackClickView;

  private View sendPatientBtnClickView;

  @UiThread
  public ImMedMallActivity_ViewBinding(ImMedMallActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImMedMallActivity_ViewBinding(final ImMedMallActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched untyped first so the same reference can serve both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    // ButterKnife's DebouncingOnClickListener lets only one of several near-simultaneous clicks
    // through, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.searchIv, "field 'searchIv'", ImageView.class);
    target.mallRecycle = Utils.findRequiredViewAsType(source, R.id.mallRecycle, "field 'mallRecycle'", RecyclerView.class);
    target.mallSumTv = Utils.findRequiredViewAsType(source, R.id.mallSumTv, "field 'mallSumTv'", TextView.class);
    target.mallSumFlagTv = Utils.findRequiredViewAsType(source, R.id.mallSumFlagTv, "field 'mallSumFlagTv'", TextView.class);
    target.mallSumMoneyTv = Utils.findRequiredViewAsType(source, R.id.mallSumMoneyTv, "field 'mallSumMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendPatientBtn, "field 'sendPatientBtn' and method 'onClick'");
    target.sendPatientBtn = Utils.castView(view, R.id.sendPatientBtn, "field 'sendPatientBtn'", TextView.class);
    sendPatientBtnClickView = view;
    // The send button gets the same debounced routing, and onClick tells the two views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.EditTv = Utils.findRequiredViewAsType(source, R.id.EditTv, "field 'EditTv'", EditText.class);
    target.SearchLayout = Utils.findRequiredViewAsType(source, R.id.SearchLayout, "field 'SearchLayout'", RelativeLayout.class);
    target.rslRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rsl_RefreshLayout, "field 'rslRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImMedMallActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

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
    target.searchIv = null;
    target.mallRecycle = null;
    target.mallSumTv = null;
    target.mallSumFlagTv = null;
    target.mallSumMoneyTv = null;
    target.sendPatientBtn = null;
    target.EditTv = null;
    target.SearchLayout = null;
    target.rslRefreshLayout = null;

    // Listeners are removed so these views no longer hold references back to the activity.
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    sendPatientBtnClickView.setOnClickListener(null);
    sendPatientBtnClickView = null;
  }
}
