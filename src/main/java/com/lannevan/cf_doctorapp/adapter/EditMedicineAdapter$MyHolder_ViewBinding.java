/*
 * Binds the twelve view fields of an EditMedicineAdapter.MyHolder to views found by id inside a
 * row's root view, and clears them again on unbind. The constructor must run first. Unbind works
 * only once, because it nulls the stored holder and a second call throws.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class EditMedicineAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private EditMedicineAdapter.MyHolder target;

  @UiThread
  public EditMedicineAdapter$MyHolder_ViewBinding(EditMedicineAdapter.MyHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so a layout change breaks binding at once instead of leaving a null
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvLackMed = Utils.findRequiredViewAsType(source, R.id.tv_lackMed, "field 'tvLackMed'", TextView.class);
    target.tvCreatStyle = Utils.findRequiredViewAsType(source, R.id.tv_creat_style, "field 'tvCreatStyle'", TextView.class);
    target.tvHistoryPrescript = Utils.findRequiredViewAsType(source, R.id.tv_history_prescript, "field 'tvHistoryPrescript'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", ImageView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", ImageView.class);
    target.llChangeNum = Utils.findRequiredViewAsType(source, R.id.ll_change_num, "field 'llChangeNum'", LinearLayout.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // clickArea is kept as a plain View, so only its presence is checked, not its type.
    target.clickArea = Utils.findRequiredView(source, R.id.click_area, "field 'clickArea'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMedicineAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail the check above.
    this.target = null;

    // Nulling the fields drops the holder's references to this row's views.
    target.tvName = null;
    target.tvNum = null;
    target.tvUnit = null;
    target.tvLackMed = null;
    target.tvCreatStyle = null;
    target.tvHistoryPrescript = null;
    target.tvSub = null;
    target.tvAdd = null;
    target.llChangeNum = null;
    target.cancelButton = null;
    target.rootLayout = null;
    target.clickArea = null;
  }
}
