/*
 * Binds the prescription screen's views into an OnlinePrescriptionActivity using the Butter Knife
 * library. The constructor looks up each required view in a source view by resource id, checks its
 * type and stores it in the activity's field. It then gives eight clickable views a debouncing
 * listener that forwards every click to the activity's single onClick. This object keeps
 * references to those eight views so that unbind can later detach their listeners and null every
 * field it set. Bind once per layout, then call unbind exactly once; a second unbind throws.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.LineWrapRadioGroup;
import com.lannevan.cf_doctorapp.widget.WarpLinearLayout;

/**
 * Holds the bound activity and the click-source views between binding and unbind; after
 * construction, only unbind does any work.
 */
public class OnlinePrescriptionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null here marks the bindings as
   * already released.
   */
  private OnlinePrescriptionActivity target;

  /**
   * Views that carry a listener installed below; the last two have no matching activity field and
   * can be cleaned up only through this object.
   */
  private View tvSelectStoreView;
  private View tvDetailView;
  private View tvUseHistoryView;
  private View tvEditView;
  private View tvClearView;
  private View tvOpenSpecialView;
  private View tvOpenPrescriptView;
  private View rlbackView;

  /**
   * Searches the activity's whole window, starting at the decor view, so the activity's content
   * view must already be set; otherwise the first required lookup throws.
   */
  @UiThread
  public OnlinePrescriptionActivity_ViewBinding(OnlinePrescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding runs top to bottom and stops at the first missing or wrongly typed view, so fields
   * bound before that point stay set, while later fields and all later listeners are never
   * assigned.
   */
  @UiThread
  public OnlinePrescriptionActivity_ViewBinding(final OnlinePrescriptionActivity target,
                                                View source) {
    this.target = target;

    // Scratch holder reused for each view that needs both a field and a listener, or only a
    // listener.
    View view;
    // Throws an IllegalStateException naming the field when the id is absent from source or the
    // view is not of the given class; the quoted text is used only in that message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tvHz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tvHz'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSelx = Utils.findRequiredViewAsType(source, R.id.tv_patient_selx, "field 'tvPatientSelx'", TextView.class);
    target.tvPatientYear = Utils.findRequiredViewAsType(source, R.id.tv_patient_year, "field 'tvPatientYear'", TextView.class);
    // Checked only as a TextView, so an EditText under this id also passes, since EditText extends
    // TextView.
    target.etSymptom = Utils.findRequiredViewAsType(source, R.id.et_symptom, "field 'etSymptom'", TextView.class);
    target.llMedicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'llMedicine'", WarpLinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreOther = Utils.findRequiredViewAsType(source, R.id.tv_store_other, "field 'tvStoreOther'", TextView.class);
    // Found and cast in two steps, unlike the plain fields, because the same view object must also
    // receive the listener and be kept for unbind; a missing view is reported with both the field
    // and the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.tv_select_store, "field 'tvSelectStore' and method 'onClick'");
    target.tvSelectStore = Utils.castView(view, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    tvSelectStoreView = view;
    // The listener ignores a click that arrives before an earlier one has been re-enabled by its
    // posted runnable, so a fast double tap reaches onClick once; every handler here passes the
    // clicked view, so onClick must tell the eight sources apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor's final parameter captured by this listener, so the view keeps
        // the activity reachable until unbind removes the listener.
        target.onClick(p0);
      }
    });
    target.ivHomehead = Utils.findRequiredViewAsType(source, R.id.iv_homehead, "field 'ivHomehead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_history, "field 'tvUseHistory' and method 'onClick'");
    target.tvUseHistory = Utils.castView(view, R.id.tv_use_history, "field 'tvUseHistory'", TextView.class);
    tvUseHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_special, "field 'tvOpenSpecial' and method 'onClick'");
    target.tvOpenSpecial = Utils.castView(view, R.id.tv_open_special, "field 'tvOpenSpecial'", TextView.class);
    tvOpenSpecialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etNormalOne = Utils.findRequiredViewAsType(source, R.id.et_normal_one, "field 'etNormalOne'", EditText.class);
    target.etNormalTwo = Utils.findRequiredViewAsType(source, R.id.et_normal_two, "field 'etNormalTwo'", EditText.class);
    target.etNormalThree = Utils.findRequiredViewAsType(source, R.id.et_normal_three, "field 'etNormalThree'", EditText.class);
    target.etSpcialOne = Utils.findRequiredViewAsType(source, R.id.et_spcial_one, "field 'etSpcialOne'", EditText.class);
    target.etSpcialTwo = Utils.findRequiredViewAsType(source, R.id.et_spcial_two, "field 'etSpcialTwo'", EditText.class);
    target.etSpcialThree = Utils.findRequiredViewAsType(source, R.id.et_spcial_three, "field 'etSpcialThree'", EditText.class);
    target.rlOutInfo = Utils.findRequiredViewAsType(source, R.id.rl_out_info, "field 'rlOutInfo'", RelativeLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etDoctorTip = Utils.findRequiredViewAsType(source, R.id.et_doctor_tip, "field 'etDoctorTip'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.llDaiJian = Utils.findRequiredViewAsType(source, R.id.ll_daijian, "field 'llDaiJian'", LinearLayout.class);
    // Requires the app's LineWrapRadioGroup class, whereas rgCreatStyle on the next line is
    // checked only as a RadioGroup.
    target.rgUseStyle = Utils.findRequiredViewAsType(source, R.id.rg_use_style, "field 'rgUseStyle'", LineWrapRadioGroup.class);
    target.rgCreatStyle = Utils.findRequiredViewAsType(source, R.id.rg_creat_style, "field 'rgCreatStyle'", RadioGroup.class);
    target.rgWaterNum = Utils.findRequiredViewAsType(source, R.id.rg_water_num, "field 'rgWaterNum'", LineWrapRadioGroup.class);
    target.tvMoneyPrescript = Utils.findRequiredViewAsType(source, R.id.tv_money_prescript, "field 'tvMoneyPrescript'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.processFee = Utils.findRequiredViewAsType(source, R.id.tv_process_fee, "field 'processFee'", TextView.class);
    target.childCheck = Utils.findRequiredViewAsType(source, R.id.childCheck, "field 'childCheck'", CheckBox.class);
    target.dayEt = Utils.findRequiredViewAsType(source, R.id.dayEt, "field 'dayEt'", EditText.class);
    // Bound for its click only, with no activity field, so the error message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_open_prescript, "method 'onClick'");
    tvOpenPrescriptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back control is likewise listener-only; its clicks go to the same onClick as all the
    // others.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onClick'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases in a fixed order: take and clear the target, null the activity's view fields, then
   * detach and drop each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    OnlinePrescriptionActivity target = this.target;
    // A second call finds the target already null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the object counts as released even if a later step throws.
    this.target = null;

    // Nulling the fields stops the activity from holding views after teardown; any activity code
    // that reads these fields after unbind sees null.
    target.title = null;
    target.ll_right = null;
    target.tv_right = null;
    target.tvHz = null;
    target.tvPatientName = null;
    target.tvPatientSelx = null;
    target.tvPatientYear = null;
    target.etSymptom = null;
    target.llMedicine = null;
    target.tvStoreName = null;
    target.tvStoreOther = null;
    target.tvSelectStore = null;
    target.ivHomehead = null;
    target.tvDetail = null;
    target.tvUseHistory = null;
    target.tvEdit = null;
    target.tvClear = null;
    target.tvOpenSpecial = null;
    target.llNormal = null;
    target.llSpecial = null;
    target.tvSm = null;
    target.etInfo = null;
    target.etNormalOne = null;
    target.etNormalTwo = null;
    target.etNormalThree = null;
    target.etSpcialOne = null;
    target.etSpcialTwo = null;
    target.etSpcialThree = null;
    target.rlOutInfo = null;
    target.tvTip = null;
    target.etDoctorTip = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.llDaiJian = null;
    target.rgUseStyle = null;
    target.rgCreatStyle = null;
    target.rgWaterNum = null;
    target.tvMoneyPrescript = null;
    target.mainLayout = null;
    target.bottomLayout = null;
    target.processFee = null;
    target.childCheck = null;
    target.dayEt = null;

    // Removing each listener breaks the path from the view back to the activity through the
    // captured target; the view reference is dropped right after.
    tvSelectStoreView.setOnClickListener(null);
    tvSelectStoreView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvUseHistoryView.setOnClickListener(null);
    tvUseHistoryView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvOpenSpecialView.setOnClickListener(null);
    tvOpenSpecialView = null;
    tvOpenPrescriptView.setOnClickListener(null);
    tvOpenPrescriptView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
