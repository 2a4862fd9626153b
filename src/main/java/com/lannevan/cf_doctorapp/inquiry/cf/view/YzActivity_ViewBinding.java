/*
 * Finds the views of YzActivity's layout, stores them in its annotated fields, and sends clicks on
 * tv_code, back and tv_send to its click method. The one-argument constructor takes the window's
 * decor view as the root, so the content view must already be set. unbind clears the fields and
 * listeners and may run only once.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class YzActivity_ViewBinding implements Unbinder {
  private YzActivity target;

  private View tvCodeView;

  private View backView;

  private View tvSendView;

  @UiThread
  public YzActivity_ViewBinding(YzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YzActivity_ViewBinding(final YzActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent from the
    // layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tvPhoneNum'", TextView.class);
    // tv_code is both a field and a click target, so one lookup serves both, and the raw view is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'click'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // DebouncingOnClickListener drops a click arriving before the previous one's reset is posted,
    // so fast double taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // back and tv_send have no fields; only their views are kept so unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'click'");
    tvSendView = view;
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
    YzActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhoneNum = null;
    target.tvCode = null;
    target.etCode = null;

    // Detaching the listeners releases the anonymous classes, which hold a reference to the
    // activity.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
