/*
 * Binds the inquiry intro screen's views into an InquiryIntroAct instance and releases them again.
 * The constructor looks up each required view by resource id under a root view and stores it, cast
 * to the field's declared type, in the matching field of the activity. unbind() reverses this by
 * clearing the stored activity and nulling every field the constructor filled. The two calls are
 * meant to pair up: bind once when the layout is in place, and unbind once when the views are no
 * longer needed.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.WarpLinearLayout;

/**
 * Implements Unbinder so the caller can keep the returned object and release all view references
 * through one unbind() call.
 */
public class InquiryIntroAct_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private InquiryIntroAct target;

  /**
   * Convenience form for an activity whose content view is already set: it searches from the
   * window's decor view, so every id below must exist somewhere in that window's hierarchy.
   */
  @UiThread
  public InquiryIntroAct_ViewBinding(InquiryIntroAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is "required": if an id is not found under source, Butter Knife's Utils
   * raises an IllegalStateException. The quoted text such as "field 'nowHisEtv'" names the field
   * in that error message.
   */
  @UiThread
  public InquiryIntroAct_ViewBinding(InquiryIntroAct target, View source) {
    // Stored before any lookup so that unbind() can later reach the same activity to clear its
    // fields.
    this.target = target;

    target.nowHisEtv = Utils.findRequiredViewAsType(source, R.id.nowHisEtv, "field 'nowHisEtv'", EditText.class);
    target.oldHisEt = Utils.findRequiredViewAsType(source, R.id.oldHisEt, "field 'oldHisEt'", EditText.class);
    target.allergyEt = Utils.findRequiredViewAsType(source, R.id.allergyEt, "field 'allergyEt'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // Uses the untyped lookup because this field is held as a plain View, so no cast check applies
    // to it.
    target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    target.zhusuTv = Utils.findRequiredViewAsType(source, R.id.zhusuTv, "field 'zhusuTv'", TextView.class);
    target.zhusuEtv = Utils.findRequiredViewAsType(source, R.id.zhusuEtv, "field 'zhusuEtv'", EditText.class);
    target.nowHisTv = Utils.findRequiredViewAsType(source, R.id.nowHisTv, "field 'nowHisTv'", TextView.class);
    target.oldHisTv = Utils.findRequiredViewAsType(source, R.id.oldHisTv, "field 'oldHisTv'", TextView.class);
    target.allergyTv = Utils.findRequiredViewAsType(source, R.id.allergyTv, "field 'allergyTv'", TextView.class);
    target.inquiryTvi = Utils.findRequiredViewAsType(source, R.id.inquiryTvi, "field 'inquiryTvi'", TextView.class);
    target.inquiryLine = Utils.findRequiredView(source, R.id.inquiryLine, "field 'inquiryLine'");
    // The field name differs from the layout id here: the view with id spinner1 is stored in
    // spinnertext and must be a Spinner.
    target.spinnertext = Utils.findRequiredViewAsType(source, R.id.spinner1, "field 'spinnertext'", Spinner.class);
    target.discDetailTv = Utils.findRequiredViewAsType(source, R.id.discDetailTv, "field 'discDetailTv'", EditText.class);
    // The target type is the app's own WarpLinearLayout widget, so the layout must declare that
    // exact class (or a subclass) for the cast check to pass.
    target.lld_symptom = Utils.findRequiredViewAsType(source, R.id.lld_symptom, "field 'lld_symptom'", WarpLinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.slowLayout = Utils.findRequiredViewAsType(source, R.id.slowLayout, "field 'slowLayout'", LinearLayout.class);
    target.inquirySuTv = Utils.findRequiredViewAsType(source, R.id.inquirySuTv, "field 'inquirySuTv'", TextView.class);
    target.inquirySugLine = Utils.findRequiredView(source, R.id.inquirySugLine, "field 'inquirySugLine'");
    target.suggestionTv = Utils.findRequiredViewAsType(source, R.id.suggestionTv, "field 'suggestionTv'", EditText.class);
    target.subTv = Utils.findRequiredViewAsType(source, R.id.subTv, "field 'subTv'", TextView.class);
    target.subLayout = Utils.findRequiredViewAsType(source, R.id.subLayout, "field 'subLayout'", RelativeLayout.class);
    target.linLayout = Utils.findRequiredViewAsType(source, R.id.linLayout, "field 'linLayout'", LinearLayout.class);
    target.MedicineLayout = Utils.findRequiredViewAsType(source, R.id.MedicineLayout, "field 'MedicineLayout'", LinearLayout.class);
    target.showMedicineTv = Utils.findRequiredViewAsType(source, R.id.showMedicineTv, "field 'showMedicineTv'", TextView.class);
    target.commentTrue = Utils.findRequiredViewAsType(source, R.id.commentTrue, "field 'commentTrue'", RadioButton.class);
    target.commentFalse = Utils.findRequiredViewAsType(source, R.id.commentFalse, "field 'commentFalse'", RadioButton.class);
    target.commentGroup = Utils.findRequiredViewAsType(source, R.id.commentGroup, "field 'commentGroup'", RadioGroup.class);
    target.slowTrue = Utils.findRequiredViewAsType(source, R.id.slowTrue, "field 'slowTrue'", RadioButton.class);
    target.slowFalse = Utils.findRequiredViewAsType(source, R.id.slowFalse, "field 'slowFalse'", RadioButton.class);
    target.slowGroup = Utils.findRequiredViewAsType(source, R.id.slowGroup, "field 'slowGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the activity after this.target is nulled.
    InquiryIntroAct target = this.target;
    // Makes unbinding strictly one-time: a second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field assigned in the constructor, so the activity no longer holds references
    // into the view hierarchy. Any code that reads these fields afterward gets null.
    target.nowHisEtv = null;
    target.oldHisEt = null;
    target.allergyEt = null;
    target.title = null;
    target.rlback = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.titleLine = null;
    target.rlTitle = null;
    target.llView = null;
    target.tv1 = null;
    target.tvName = null;
    target.tvAge = null;
    target.tvDepartment = null;
    target.rlInfo = null;
    target.zhusuTv = null;
    target.zhusuEtv = null;
    target.nowHisTv = null;
    target.oldHisTv = null;
    target.allergyTv = null;
    target.inquiryTvi = null;
    target.inquiryLine = null;
    target.spinnertext = null;
    target.discDetailTv = null;
    target.lld_symptom = null;
    target.commentLayout = null;
    target.slowLayout = null;
    target.inquirySuTv = null;
    target.inquirySugLine = null;
    target.suggestionTv = null;
    target.subTv = null;
    target.subLayout = null;
    target.linLayout = null;
    target.MedicineLayout = null;
    target.showMedicineTv = null;
    target.commentTrue = null;
    target.commentFalse = null;
    target.commentGroup = null;
    target.slowTrue = null;
    target.slowFalse = null;
    target.slowGroup = null;
  }
}
