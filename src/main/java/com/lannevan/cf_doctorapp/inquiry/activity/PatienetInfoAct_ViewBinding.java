package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

/**
 * Binds this activity's views and the rlback click handler. unbind() undoes both.
 */
public class PatienetInfoAct_ViewBinding implements Unbinder {
  private PatienetInfoAct target;

  private View rlbackView;

  @UiThread
  public PatienetInfoAct_ViewBinding(PatienetInfoAct target) {
    // The window decor view is the lookup root, so this constructor must run after setContentView
    // or the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatienetInfoAct_ViewBinding(final PatienetInfoAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or is not a TextView.
    // Every field bound here must therefore exist in act_patient_info.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.tvReleationship = Utils.findRequiredViewAsType(source, R.id.tvReleationship, "field 'tvReleationship'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tvTel, "field 'tvTel'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.tvDisHistory = Utils.findRequiredViewAsType(source, R.id.tvDisHistory, "field 'tvDisHistory'", TextView.class);
    target.tvAllergyHistory = Utils.findRequiredViewAsType(source, R.id.tvAllergyHistory, "field 'tvAllergyHistory'", TextView.class);
    target.tvSurgery = Utils.findRequiredViewAsType(source, R.id.tvSurgery, "field 'tvSurgery'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tvCardType, "field 'tvCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    rlbackView = view;
    // The debouncing listener swallows rapid repeat taps, so onback runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatienetInfoAct target = this.target;
    // Bindings can be cleared only once. A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvReleationship = null;
    target.tvCity = null;
    target.tvTel = null;
    target.tvIdCard = null;
    target.tvCard = null;
    target.tvDisHistory = null;
    target.tvAllergyHistory = null;
    target.tvSurgery = null;
    target.tvCardType = null;

    // Clearing the listener drops the anonymous class's reference to target, so the activity can
    // be released.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
