/*
 * Binds InputActivity's title, title-right, header and input fields from its layout, and sends
 * clicks on tv_title_right and back to its click method. The back view has a listener but no
 * field, so it is kept only in backView for unbind to detach.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class InputActivity_ViewBinding implements Unbinder {
  private InputActivity target;

  private View titleRightView;

  private View backView;

  @UiThread
  public InputActivity_ViewBinding(InputActivity target) {
    // This form uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputActivity_ViewBinding(final InputActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'click'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlHeadBack = Utils.findRequiredViewAsType(source, R.id.rl_head_back, "field 'rlHeadBack'", RelativeLayout.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // back is looked up only for its click listener; InputActivity has no field for it.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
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
    InputActivity target = this.target;
    // The null check makes unbind one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rlHeadBack = null;
    target.etInput = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by these
    // views.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
