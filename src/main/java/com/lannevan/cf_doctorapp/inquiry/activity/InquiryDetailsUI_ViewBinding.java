/*
 * Binds the views of an inquiry details screen into an InquiryDetailsUI and wires its back
 * control, then releases them again. The constructor looks up fourteen required views by resource
 * id in a source view tree and assigns them straight into the target's fields. It also attaches a
 * click listener that forwards to the target's onback. unbind clears those fields and the listener
 * and may run only once per instance; a second call throws.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class InquiryDetailsUI_ViewBinding implements Unbinder {
  private InquiryDetailsUI target;

  /**
   * Holds the back control so unbind can detach its click listener later.
   */
  private View view7f090663;

  @UiThread
  public InquiryDetailsUI_ViewBinding(InquiryDetailsUI target) {
    // Uses the activity's window decor view as the search root, so lookups cover the whole
    // window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryDetailsUI_ViewBinding(final InquiryDetailsUI target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted name appears in that error message.
    target.iv_hospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'iv_hospital'", SimpleDraweeView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_hospitalname = Utils.findRequiredViewAsType(source, R.id.tv_hospitalname, "field 'tv_hospitalname'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_adeptdesc = Utils.findRequiredViewAsType(source, R.id.tv_adeptdesc, "field 'tv_adeptdesc'", TextView.class);
    target.tv_suggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tv_suggest'", TextView.class);
    target.tv_floktype = Utils.findRequiredViewAsType(source, R.id.tv_floktype, "field 'tv_floktype'", TextView.class);
    target.tv_kb = Utils.findRequiredViewAsType(source, R.id.tv_kb, "field 'tv_kb'", TextView.class);
    target.tv_cbzd = Utils.findRequiredViewAsType(source, R.id.tv_cbzd, "field 'tv_cbzd'", TextView.class);
    target.tv_doctorname = Utils.findRequiredViewAsType(source, R.id.tv_doctorname, "field 'tv_doctorname'", TextView.class);
    target.tv_departname = Utils.findRequiredViewAsType(source, R.id.tv_departname, "field 'tv_departname'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_flokname = Utils.findRequiredViewAsType(source, R.id.tv_flokname, "field 'tv_flokname'", TextView.class);
    target.iv_doctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'iv_doctor'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    view7f090663 = view;
    // The debouncing listener suppresses repeat clicks that arrive in quick succession, so onback
    // runs once for a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onback(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDetailsUI target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_hospital = null;
    target.tv_info = null;
    target.tv_hospitalname = null;
    target.tv_idcard = null;
    target.tv_adeptdesc = null;
    target.tv_suggest = null;
    target.tv_floktype = null;
    target.tv_kb = null;
    target.tv_cbzd = null;
    target.tv_doctorname = null;
    target.tv_departname = null;
    target.tv_time = null;
    target.tv_flokname = null;
    target.iv_doctor = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
  }
}
