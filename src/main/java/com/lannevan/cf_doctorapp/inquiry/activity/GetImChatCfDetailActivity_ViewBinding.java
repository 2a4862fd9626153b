/*
 * Connects the @BindView fields of GetImChatCfDetailActivity to views in its layout and sends
 * clicks on back, passTv and nopassTv to its click method. The constructor looks up each required
 * view by id and casts it to the field type. It keeps the three clickable views so unbind can
 * remove their listeners. unbind clears every field and listener and can run only once; a second
 * call throws.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class GetImChatCfDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  private GetImChatCfDetailActivity target;

  private View backView;

  private View passView;

  private View noPassView;

  @UiThread
  public GetImChatCfDetailActivity_ViewBinding(GetImChatCfDetailActivity target) {
    // This form searches the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetImChatCfDetailActivity_ViewBinding(final GetImChatCfDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is not in the layout, and the quoted text names the field
    // in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on passTv opens one popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vHeadLine = Utils.findRequiredView(source, R.id.v_head_line, "field 'vHeadLine'");
    target.rlHeadBack = Utils.findRequiredViewAsType(source, R.id.rl_head_back, "field 'rlHeadBack'", RelativeLayout.class);
    target.tvCause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tvCause'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ImageView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.passTv, "field 'passTv' and method 'click'");
    target.passTv = Utils.castView(view, R.id.passTv, "field 'passTv'", Button.class);
    passView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nopassTv, "field 'nopassTv' and method 'click'");
    target.nopassTv = Utils.castView(view, R.id.nopassTv, "field 'nopassTv'", Button.class);
    noPassView = view;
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
    GetImChatCfDetailActivity target = this.target;
    // This check makes unbind one-shot; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.back = null;
    target.cancle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.vHeadLine = null;
    target.rlHeadBack = null;
    target.tvCause = null;
    target.web = null;
    target.btnLayout = null;
    target.passTv = null;
    target.nopassTv = null;

    // Listeners are removed as well as fields cleared, so the views no longer reach the activity
    // through their click callbacks.
    backView.setOnClickListener(null);
    backView = null;
    passView.setOnClickListener(null);
    passView = null;
    noPassView.setOnClickListener(null);
    noPassView = null;
  }
}
