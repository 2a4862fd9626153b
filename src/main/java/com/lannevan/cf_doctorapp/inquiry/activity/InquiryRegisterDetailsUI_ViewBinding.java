/*
 * Binds the register-details screen's views to the fields of an InquiryRegisterDetailsUI instance
 * and wires two click targets to its onback handler. The constructor looks up each view by
 * resource ID under a root view, casts it to the field's type and stores it on the activity. The
 * back container and the service label also get click listeners. unbind reverses this: it nulls
 * every bound field, detaches both listeners and then rejects any further call. It must therefore
 * run at most once per binding.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class InquiryRegisterDetailsUI_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is reset to null in unbind, and that null is how a
   * second unbind call is detected.
   */
  private InquiryRegisterDetailsUI target;

  /**
   * Kept only so unbind can remove the click listener from the back container after the activity's
   * own rlback field has been nulled.
   */
  private View rlbackView;

  /**
   * Kept for the same reason as rlbackView, for the service label's listener.
   */
  private View serviceTvView;

  @UiThread
  public InquiryRegisterDetailsUI_ViewBinding(InquiryRegisterDetailsUI target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryRegisterDetailsUI_ViewBinding(final InquiryRegisterDetailsUI target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that quotes the description string when the
    // ID is absent from the layout or the view has a different type, so a layout change that drops
    // any of these IDs breaks the whole binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The view is looked up once and then cast separately because the same instance serves both as
    // the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onback'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so onback is not re-entered by
    // a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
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
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tvIdCard, "field 'tvIdCard'", TextView.class);
    target.rlPatient = Utils.findRequiredViewAsType(source, R.id.rlPatient, "field 'rlPatient'", RelativeLayout.class);
    // The service label is routed to the same onback method as the back container, and the clicked
    // view is passed on as the argument.
    view = Utils.findRequiredView(source, R.id.serviceTv, "field 'serviceTv' and method 'onback'");
    target.serviceTv = Utils.castView(view, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    serviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    // The remaining lookups are field-only, and none of these views gets a listener here.
    target.inquryTv = Utils.findRequiredViewAsType(source, R.id.inquryTv, "field 'inquryTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.departmentTv, "field 'departmentTv'", TextView.class);
    target.docNamTv = Utils.findRequiredViewAsType(source, R.id.docNamTv, "field 'docNamTv'", TextView.class);
    target.inquryTimeTv = Utils.findRequiredViewAsType(source, R.id.inquryTimeTv, "field 'inquryTimeTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.payTypeTv, "field 'payTypeTv'", TextView.class);
    target.priceNumTv = Utils.findRequiredViewAsType(source, R.id.priceNumTv, "field 'priceNumTv'", TextView.class);
    target.priceTypeTv = Utils.findRequiredViewAsType(source, R.id.priceTypeTv, "field 'priceTypeTv'", TextView.class);
    target.copyBtn = Utils.findRequiredViewAsType(source, R.id.copyBtn, "field 'copyBtn'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.orderNumberTv, "field 'orderNumberTv'", TextView.class);
    target.payTimeTv = Utils.findRequiredViewAsType(source, R.id.payTimeTv, "field 'payTimeTv'", TextView.class);
    target.payTypeAgainTv = Utils.findRequiredViewAsType(source, R.id.payTypeAgainTv, "field 'payTypeAgainTv'", TextView.class);
    target.orderTypeBTv = Utils.findRequiredViewAsType(source, R.id.orderTypeBTv, "field 'orderTypeBTv'", TextView.class);
    target.priceNoteTypeTv = Utils.findRequiredViewAsType(source, R.id.priceNoteTypeTv, "field 'priceNoteTypeTv'", TextView.class);
    target.payTypeLayout = Utils.findRequiredViewAsType(source, R.id.payTypeLayout, "field 'payTypeLayout'", LinearLayout.class);
    target.orderNumberLayout = Utils.findRequiredViewAsType(source, R.id.orderNumberLayout, "field 'orderNumberLayout'", LinearLayout.class);
    target.priceNoteTypeLayout = Utils.findRequiredViewAsType(source, R.id.priceNoteTypeLayout, "field 'priceNoteTypeLayout'", LinearLayout.class);
    target.cancelTimeBTv = Utils.findRequiredViewAsType(source, R.id.cancelTimeBTv, "field 'cancelTimeBTv'", TextView.class);
    target.cancelTimeLayout = Utils.findRequiredViewAsType(source, R.id.cancelTimeLayout, "field 'cancelTimeLayout'", LinearLayout.class);
    target.cancelReasonTypeTv = Utils.findRequiredViewAsType(source, R.id.cancelReasonTypeTv, "field 'cancelReasonTypeTv'", TextView.class);
    target.cancelReasonLayout = Utils.findRequiredViewAsType(source, R.id.cancelReasonLayout, "field 'cancelReasonLayout'", LinearLayout.class);
    target.orderTimeLayout = Utils.findRequiredViewAsType(source, R.id.orderTimeLayout, "field 'orderTimeLayout'", LinearLayout.class);
    target.hospitalNameTv = Utils.findRequiredViewAsType(source, R.id.hospitalNameTv, "field 'hospitalNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryRegisterDetailsUI target = this.target;
    // Guards against a double unbind, since the listener removal below would otherwise dereference
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even a failure partway through leaves the binding marked as spent.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, and any code that reads
    // these fields after unbind sees null.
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
    target.tvStatus = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvIdCard = null;
    target.rlPatient = null;
    target.serviceTv = null;
    target.inquryTv = null;
    target.departmentTv = null;
    target.docNamTv = null;
    target.inquryTimeTv = null;
    target.payTypeTv = null;
    target.priceNumTv = null;
    target.priceTypeTv = null;
    target.copyBtn = null;
    target.orderNumberTv = null;
    target.payTimeTv = null;
    target.payTypeAgainTv = null;
    target.orderTypeBTv = null;
    target.priceNoteTypeTv = null;
    target.payTypeLayout = null;
    target.orderNumberLayout = null;
    target.priceNoteTypeLayout = null;
    target.cancelTimeBTv = null;
    target.cancelTimeLayout = null;
    target.cancelReasonTypeTv = null;
    target.cancelReasonLayout = null;
    target.orderTimeLayout = null;
    target.hospitalNameTv = null;

    // The saved view references are used here because the activity fields that pointed to the same
    // views were nulled above.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    serviceTvView.setOnClickListener(null);
    serviceTvView = null;
  }
}
