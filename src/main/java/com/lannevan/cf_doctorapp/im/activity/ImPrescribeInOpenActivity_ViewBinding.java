/*
 * Binds the views of an ImPrescribeInOpenActivity layout into that activity's fields, wires four
 * click handlers, and later undoes both. The constructor looks up each required id under a root
 * view, checks its type and assigns it to the matching field on the target. For the back bar,
 * EditOpen, inquiryBtn and chooseIv it also keeps the view, so unbind can detach the listener. The
 * back bar forwards to onback(); the other three all forward to click(View). unbind clears every
 * field and listener and may run only once per binding.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

public class ImPrescribeInOpenActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity; setting it to null in unbind is what marks the bindings
   * as cleared.
   */
  private ImPrescribeInOpenActivity target;

  /**
   * Keeps the back-bar view so unbind can remove its listener; the three fields below do the same
   * for EditOpen, inquiryBtn and chooseIv.
   */
  private View view7f090663;

  private View view7f090018;

  private View view7f090380;

  private View view7f09017a;

  @UiThread
  public ImPrescribeInOpenActivity_ViewBinding(ImPrescribeInOpenActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    // The content view must already be set, or findRequiredView throws on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImPrescribeInOpenActivity_ViewBinding(final ImPrescribeInOpenActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fetched as a plain View first because it is both a field and a click target; castView then
    // checks its type. The message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onback'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f090663 = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // pending, so a quick double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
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
    target.diagnoseTv = Utils.findRequiredViewAsType(source, R.id.diagnoseTv, "field 'diagnoseTv'", TextView.class);
    target.patientTv = Utils.findRequiredViewAsType(source, R.id.patientTv, "field 'patientTv'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patientNameTv, "field 'patientNameTv'", TextView.class);
    target.patientSexTv = Utils.findRequiredViewAsType(source, R.id.patientSexTv, "field 'patientSexTv'", TextView.class);
    target.patientInfoLayout = Utils.findRequiredViewAsType(source, R.id.patientInfoLayout, "field 'patientInfoLayout'", RelativeLayout.class);
    target.discTv = Utils.findRequiredViewAsType(source, R.id.discTv, "field 'discTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.openTv, "field 'openTv'", TextView.class);
    target.medPic = Utils.findRequiredViewAsType(source, R.id.medPic, "field 'medPic'", ImageView.class);
    // Bound as a plain View, so no type check is made for this id.
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    target.rTv = Utils.findRequiredViewAsType(source, R.id.rTv, "field 'rTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.medListView = Utils.findRequiredViewAsType(source, R.id.medListView, "field 'medListView'", NoScrollListView.class);
    // EditOpen, inquiryBtn and chooseIv all call the same click(View), so the activity has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.EditOpen, "field 'EditOpen' and method 'click'");
    target.EditOpen = Utils.castView(view, R.id.EditOpen, "field 'EditOpen'", TextView.class);
    view7f090018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    target.medPriceTv = Utils.findRequiredViewAsType(source, R.id.medPriceTv, "field 'medPriceTv'", TextView.class);
    target.medSumTv = Utils.findRequiredViewAsType(source, R.id.medSumTv, "field 'medSumTv'", TextView.class);
    target.medSumFlagTv = Utils.findRequiredViewAsType(source, R.id.medSumFlagTv, "field 'medSumFlagTv'", TextView.class);
    target.AllSumTv = Utils.findRequiredViewAsType(source, R.id.AllSumTv, "field 'AllSumTv'", TextView.class);
    target.AllSumFlagTv = Utils.findRequiredViewAsType(source, R.id.AllSumFlagTv, "field 'AllSumFlagTv'", TextView.class);
    target.AllTv = Utils.findRequiredViewAsType(source, R.id.AllTv, "field 'AllTv'", TextView.class);
    target.noticeAllTv = Utils.findRequiredViewAsType(source, R.id.noticeAllTv, "field 'noticeAllTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.inquiryBtn, "field 'inquiryBtn' and method 'click'");
    target.inquiryBtn = Utils.castView(view, R.id.inquiryBtn, "field 'inquiryBtn'", Button.class);
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.sendLayout, "field 'sendLayout'", RelativeLayout.class);
    target.discDetailTv = Utils.findRequiredViewAsType(source, R.id.discDetailTv, "field 'discDetailTv'", TextView.class);
    target.storeTv = Utils.findRequiredViewAsType(source, R.id.storeTv, "field 'storeTv'", TextView.class);
    target.storeDescTv = Utils.findRequiredViewAsType(source, R.id.storeDescTv, "field 'storeDescTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chooseIv, "field 'chooseIv' and method 'click'");
    // castView requires the view with this id to be a TextView and throws otherwise.
    target.chooseIv = Utils.castView(view, R.id.chooseIv, "field 'chooseIv'", TextView.class);
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // If any id in this chain is missing, binding stops with an exception, and only the fields
    // bound before it are assigned.
    target.childCheck = Utils.findRequiredViewAsType(source, R.id.childCheck, "field 'childCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing. A second unbind
    // therefore hits the null check and throws instead of clearing twice.
    ImPrescribeInOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling releases the views held by the activity. Any activity code that reads these fields
    // after unbind gets null.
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
    target.diagnoseTv = null;
    target.patientTv = null;
    target.patientNameTv = null;
    target.patientSexTv = null;
    target.patientInfoLayout = null;
    target.discTv = null;
    target.openTv = null;
    target.medPic = null;
    target.dividerLine = null;
    target.rTv = null;
    target.noticeTv = null;
    target.medListView = null;
    target.EditOpen = null;
    target.detailTv = null;
    target.medPriceTv = null;
    target.medSumTv = null;
    target.medSumFlagTv = null;
    target.AllSumTv = null;
    target.AllSumFlagTv = null;
    target.AllTv = null;
    target.noticeAllTv = null;
    target.inquiryBtn = null;
    target.sendLayout = null;
    target.discDetailTv = null;
    target.storeTv = null;
    target.storeDescTv = null;
    target.chooseIv = null;
    target.childCheck = null;

    // Removing the listeners drops the anonymous handlers, which keep a reference to the target,
    // from the views.
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
    view7f090018.setOnClickListener(null);
    view7f090018 = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
