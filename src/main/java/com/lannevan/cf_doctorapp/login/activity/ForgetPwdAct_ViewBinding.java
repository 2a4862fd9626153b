/*
 * Wires ForgetPwdAct's layout to the activity. Each required view is found by id, cast and stored
 * in the matching field, and the six clickable views get a debouncing listener that forwards to
 * target.onClick. The binding keeps its own references to those six views, so unbind can remove
 * their listeners after clearing the target's fields. unbind may run only once; a second call
 * throws.
 */
package com.lannevan.cf_doctorapp.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class ForgetPwdAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private ForgetPwdAct target;

  /**
   * Held apart from the target's fields because unbind nulls those first but still needs these
   * views to clear their listeners.
   */
  private View ivBackClickView;

  private View ivDel1ClickView;

  private View ivDel2ClickView;

  private View tvCodeClickView;

  private View tvQuestionClickView;

  private View tvSubmitClickView;

  @UiThread
  public ForgetPwdAct_ViewBinding(ForgetPwdAct target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdAct_ViewBinding(final ForgetPwdAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has another
    // type, so a layout mismatch fails here rather than later as a null field. The message strings
    // name the field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks and passes the view to onClick, which
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etForgetname = Utils.findRequiredViewAsType(source, R.id.et_forgetname, "field 'etForgetname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onClick'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    ivDel1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linePh and lineCo stay plain View, since the activity only changes their background.
    target.linePh = Utils.findRequiredView(source, R.id.line_ph, "field 'linePh'");
    target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'onClick'");
    target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    ivDel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineCo = Utils.findRequiredView(source, R.id.line_co, "field 'lineCo'");
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'onClick'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    tvQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdAct target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etForgetname = null;
    target.ivDel1 = null;
    target.linePh = null;
    target.edCode = null;
    target.ivDel2 = null;
    target.tvCode = null;
    target.lineCo = null;
    target.tvQuestion = null;
    target.tvSubmit = null;

    // Listeners are removed from the saved views so the views stop holding the anonymous
    // listeners, which reference the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivDel1ClickView.setOnClickListener(null);
    ivDel1ClickView = null;
    ivDel2ClickView.setOnClickListener(null);
    ivDel2ClickView = null;
    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvQuestionClickView.setOnClickListener(null);
    tvQuestionClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
