/*
 * Attaches an OnlinePrescriptionActivity2 to its layout. Forty-three required views are found
 * under the root, checked against their field types and stored on the activity, and eight views
 * send clicks through debouncing listeners to the activity's single onClick. Six of the clickable
 * views are also fields. rlback and tv_open_prescript are bound for clicks only, so their view_
 * fields are the only way unbind can reach them. The constructor runs once on the main thread.
 * Unbind, called at most once afterwards, nulls all 43 fields and then detaches each of the eight
 * listeners.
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

public class OnlinePrescriptionActivity2_ViewBinding implements Unbinder {
  private OnlinePrescriptionActivity2 target;

  /**
   * rlback has no activity field in this binding, so this is the only reference unbind can use to
   * clear its listener.
   */
  private View view_rlback;

  /**
   * The view_ fields for views that also have activity fields are still needed, because unbind
   * nulls those activity fields before it removes the listeners.
   */
  private View view_tv_select_store;

  private View view_tv_clear;

  private View view_tv_use_history;

  private View view_tv_open_special;

  private View view_tv_edit;

  /**
   * Like view_rlback, this is the sole reference to tv_open_prescript, which is bound only for
   * clicks.
   */
  private View view_tv_open_prescript;

  private View view_tv_detail;

  /**
   * Every lookup throws IllegalStateException if its id is missing under source or the view has
   * another type. The message names the quoted field, so any of the 43 views being absent or
   * retyped stops binding at that point. target is final because the eight anonymous listeners
   * capture it.
   */
  @UiThread
  public OnlinePrescriptionActivity2_ViewBinding(final OnlinePrescriptionActivity2 target, View source) {
    this.target = target;

    View view;
    target.ivHomehead = Utils.findRequiredViewAsType(source, R.id.iv_homehead, "field 'ivHomehead'", ImageView.class);
    // A clickable field view is found once, cast into its activity field, remembered in a view_
    // field for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view_tv_detail = view;
    // The debouncing listener ignores clicks until the main thread has run the re-enable step that
    // the first click posts, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners share this onClick and pass the tapped view, so the activity must
        // tell them apart by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_store, "field 'tvSelectStore' and method 'onClick'");
    target.tvSelectStore = Utils.castView(view, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    view_tv_select_store = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStoreOther = Utils.findRequiredViewAsType(source, R.id.tv_store_other, "field 'tvStoreOther'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'tvPatientName'", TextView.class);
    target.tvPatientSelx = Utils.findRequiredViewAsType(source, R.id.tv_patient_selx, "field 'tvPatientSelx'", TextView.class);
    target.tvPatientYear = Utils.findRequiredViewAsType(source, R.id.tv_patient_year, "field 'tvPatientYear'", TextView.class);
    // The cast is to TextView, so an EditText with this id also passes, since EditText extends
    // TextView.
    target.etSymptom = Utils.findRequiredViewAsType(source, R.id.et_symptom, "field 'etSymptom'", TextView.class);
    target.llMedicine = Utils.findRequiredViewAsType(source, R.id.ll_medicine, "field 'llMedicine'", WarpLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    view_tv_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_history, "field 'tvUseHistory' and method 'onClick'");
    target.tvUseHistory = Utils.castView(view, R.id.tv_use_history, "field 'tvUseHistory'", TextView.class);
    view_tv_use_history = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view_tv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six fields and etInfo, etDoctorTip and dayEt are cast to EditText. A plain TextView
    // with any of these ids makes the bind fail.
    target.etNormalOne = Utils.findRequiredViewAsType(source, R.id.et_normal_one, "field 'etNormalOne'", EditText.class);
    target.etNormalTwo = Utils.findRequiredViewAsType(source, R.id.et_normal_two, "field 'etNormalTwo'", EditText.class);
    target.etNormalThree = Utils.findRequiredViewAsType(source, R.id.et_normal_three, "field 'etNormalThree'", EditText.class);
    target.etSpcialOne = Utils.findRequiredViewAsType(source, R.id.et_spcial_one, "field 'etSpcialOne'", EditText.class);
    target.etSpcialTwo = Utils.findRequiredViewAsType(source, R.id.et_spcial_two, "field 'etSpcialTwo'", EditText.class);
    target.etSpcialThree = Utils.findRequiredViewAsType(source, R.id.et_spcial_three, "field 'etSpcialThree'", EditText.class);
    // rgUseStyle and rgWaterNum must be the app's LineWrapRadioGroup or a subclass, while
    // rgCreatStyle only needs to be a RadioGroup.
    target.rgUseStyle = Utils.findRequiredViewAsType(source, R.id.rg_use_style, "field 'rgUseStyle'", LineWrapRadioGroup.class);
    target.rgWaterNum = Utils.findRequiredViewAsType(source, R.id.rg_water_num, "field 'rgWaterNum'", LineWrapRadioGroup.class);
    target.rgCreatStyle = Utils.findRequiredViewAsType(source, R.id.rg_creat_style, "field 'rgCreatStyle'", RadioGroup.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.etDoctorTip = Utils.findRequiredViewAsType(source, R.id.et_doctor_tip, "field 'etDoctorTip'", EditText.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_special, "field 'tvOpenSpecial' and method 'onClick'");
    target.tvOpenSpecial = Utils.castView(view, R.id.tv_open_special, "field 'tvOpenSpecial'", TextView.class);
    view_tv_open_special = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.ll_special, "field 'llSpecial'", LinearLayout.class);
    // The field and id spellings differ, as with processFee and tv_process_fee below. Error
    // messages use the quoted field name, not the id.
    target.llDaiJian = Utils.findRequiredViewAsType(source, R.id.ll_daijian, "field 'llDaiJian'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.tvMoneyPrescript = Utils.findRequiredViewAsType(source, R.id.tv_money_prescript, "field 'tvMoneyPrescript'", TextView.class);
    // childCheck must be a CheckBox or a subclass, otherwise the cast throws.
    target.childCheck = Utils.findRequiredViewAsType(source, R.id.childCheck, "field 'childCheck'", CheckBox.class);
    target.dayEt = Utils.findRequiredViewAsType(source, R.id.dayEt, "field 'dayEt'", EditText.class);
    target.processFee = Utils.findRequiredViewAsType(source, R.id.tv_process_fee, "field 'processFee'", TextView.class);
    // mainLayout must be an androidx NestedScrollView or a subclass for the cast to pass.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", NestedScrollView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.tvHz = Utils.findRequiredViewAsType(source, R.id.tv_hz, "field 'tvHz'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvSm = Utils.findRequiredViewAsType(source, R.id.tv_sm, "field 'tvSm'", TextView.class);
    target.rlOutInfo = Utils.findRequiredViewAsType(source, R.id.rl_out_info, "field 'rlOutInfo'", RelativeLayout.class);
    // These two fields keep their underscore names. The quoted strings match them, so a failure
    // message names tv_right and ll_right.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    // Only the method is bound, so the view is found without a cast and is held solely in
    // view_rlback.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onClick'");
    view_rlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_open_prescript is found only to receive a listener. Its type is never checked, so any
    // view with this id works.
    view = Utils.findRequiredView(source, R.id.tv_open_prescript, "method 'onClick'");
    view_tv_open_prescript = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePrescriptionActivity2 target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 43 activity fields are nulled first. The listeners are then removed through the view_
    // fields, which still point at the eight clickable views.
    target.ivHomehead = null;
    target.tvDetail = null;
    target.tvSelectStore = null;
    target.tvStoreOther = null;
    target.tvStoreName = null;
    target.title = null;
    target.tvPatientName = null;
    target.tvPatientSelx = null;
    target.tvPatientYear = null;
    target.etSymptom = null;
    target.llMedicine = null;
    target.tvEdit = null;
    target.tvUseHistory = null;
    target.tvClear = null;
    target.etNormalOne = null;
    target.etNormalTwo = null;
    target.etNormalThree = null;
    target.etSpcialOne = null;
    target.etSpcialTwo = null;
    target.etSpcialThree = null;
    target.rgUseStyle = null;
    target.rgWaterNum = null;
    target.rgCreatStyle = null;
    target.etInfo = null;
    target.etDoctorTip = null;
    target.tvMoney = null;
    target.tvAllMoney = null;
    target.tvOpenSpecial = null;
    target.llSpecial = null;
    target.llDaiJian = null;
    target.llNormal = null;
    target.tvMoneyPrescript = null;
    target.childCheck = null;
    target.dayEt = null;
    target.processFee = null;
    target.mainLayout = null;
    target.bottomLayout = null;
    target.tvHz = null;
    target.tvTip = null;
    target.tvSm = null;
    target.rlOutInfo = null;
    target.tv_right = null;
    target.ll_right = null;

    // Each listener captures the activity. Detaching all eight keeps these views from holding it
    // after unbind, and the order of removal does not matter.
    view_rlback.setOnClickListener(null);
    view_rlback = null;
    view_tv_select_store.setOnClickListener(null);
    view_tv_select_store = null;
    view_tv_clear.setOnClickListener(null);
    view_tv_clear = null;
    view_tv_use_history.setOnClickListener(null);
    view_tv_use_history = null;
    view_tv_open_special.setOnClickListener(null);
    view_tv_open_special = null;
    view_tv_edit.setOnClickListener(null);
    view_tv_edit = null;
    view_tv_open_prescript.setOnClickListener(null);
    view_tv_open_prescript = null;
    view_tv_detail.setOnClickListener(null);
    view_tv_detail = null;
  }
}
