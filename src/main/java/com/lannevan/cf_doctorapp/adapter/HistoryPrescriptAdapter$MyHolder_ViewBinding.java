/*
 * Binds the six view fields of a HistoryPrescriptAdapter row holder to views in item_prescript by
 * id, and clears them again. MyHolder's constructor calls ButterKnife.bind, which creates this
 * binding, and unbind may run only once.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class HistoryPrescriptAdapter$MyHolder_ViewBinding implements Unbinder {
  private HistoryPrescriptAdapter.MyHolder target;

  @UiThread
  public HistoryPrescriptAdapter$MyHolder_ViewBinding(HistoryPrescriptAdapter.MyHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong view type makes this throw, naming the quoted field in the message.
    target.ivSelectStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_status, "field 'ivSelectStatus'", ImageView.class);
    target.tvPrescribeName = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_name, "field 'tvPrescribeName'", TextView.class);
    target.tvOpenStatus = Utils.findRequiredViewAsType(source, R.id.tv_open_status, "field 'tvOpenStatus'", TextView.class);
    target.tvPrescribeTime = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_time, "field 'tvPrescribeTime'", TextView.class);
    target.tvPrescribeContent = Utils.findRequiredViewAsType(source, R.id.tv_prescribe_content, "field 'tvPrescribeContent'", TextView.class);
    // viewLine needs no cast, so only its presence is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPrescriptAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into the exception above instead of a silent
    // no-op.
    this.target = null;

    target.ivSelectStatus = null;
    target.tvPrescribeName = null;
    target.tvOpenStatus = null;
    target.tvPrescribeTime = null;
    target.tvPrescribeContent = null;
    target.viewLine = null;
  }
}
