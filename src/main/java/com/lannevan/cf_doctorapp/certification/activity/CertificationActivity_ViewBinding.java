/*
 * Finds the activity's views by id, stores them in its fields, and routes clicks on the back and
 * save views to its click method. The constructor does all the wiring at once; unbind undoes it
 * and may run only once, since the target is cleared and a second call throws.
 */
package com.lannevan.cf_doctorapp.certification.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View view7f0900be;

  private View view7f090134;

  @UiThread
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // With no root given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
    // The save view is both kept as a field and given a click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'click'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f090134 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has finished
    // with the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.linSave = Utils.findRequiredViewAsType(source, R.id.lin_save, "field 'linSave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view7f0900be = view;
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
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etName = null;
    target.etIdCard = null;
    target.btnSave = null;
    target.linSave = null;

    // Listeners are removed as well as references dropped, so the views no longer call back into
    // the activity.
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
