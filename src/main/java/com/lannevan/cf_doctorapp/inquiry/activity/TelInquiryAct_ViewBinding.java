/*
 * Wires TelInquiryAct's views through Butterknife. The constructor looks up each required view in
 * source, checks its type and stores it in the activity's field. It also routes clicks on rlback
 * to the activity's onback. unbind undoes both, and it may run only once after binding; a second
 * call throws.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.DragPointView;

public class TelInquiryAct_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private TelInquiryAct target;

  /**
   * Kept so unbind can remove the click listener set here.
   */
  private View view_rlback;

  @UiThread
  public TelInquiryAct_ViewBinding(final TelInquiryAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.rb_call_dwc = Utils.findRequiredViewAsType(source, R.id.rb_call_dwc, "field 'rb_call_dwc'", RadioButton.class);
    target.rb_call_jxz = Utils.findRequiredViewAsType(source, R.id.rb_call_jxz, "field 'rb_call_jxz'", RadioButton.class);
    target.rb_call_ywc = Utils.findRequiredViewAsType(source, R.id.rb_call_ywc, "field 'rb_call_ywc'", RadioButton.class);
    target.rb_call_yqx = Utils.findRequiredViewAsType(source, R.id.rb_call_yqx, "field 'rb_call_yqx'", RadioButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.radio_call = Utils.findRequiredViewAsType(source, R.id.radio_call, "field 'radio_call'", RadioGroup.class);
    target.sealNum = Utils.findRequiredViewAsType(source, R.id.seal_num, "field 'sealNum'", DragPointView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    view_rlback = view;
    // DebouncingOnClickListener drops clicks that arrive before the current one has been handled,
    // so a fast double tap calls onback once.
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
    TelInquiryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above instead of clearing
    // twice.
    this.target = null;

    target.rb_call_dwc = null;
    target.rb_call_jxz = null;
    target.rb_call_ywc = null;
    target.rb_call_yqx = null;
    target.viewpager = null;
    target.radio_call = null;
    target.sealNum = null;

    view_rlback.setOnClickListener(null);
    view_rlback = null;
  }
}
