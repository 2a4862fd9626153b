/*
 * Connects the fields of an inquiry row holder to the views of one inflated row, and clears them
 * again. The constructor finds each id under the source view and casts it to the field's type.
 * unbind later sets the same fields back to null. Each instance serves a single holder, and unbind
 * may run only once.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class DefaultInquiryActAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this fills. unbind sets it to null, which is how a finished binding is
   * recognised.
   */
  private DefaultInquiryActAdapter.ViewHolder target;

  @UiThread
  public DefaultInquiryActAdapter$ViewHolder_ViewBinding(DefaultInquiryActAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view has a different
    // class. The quoted text names the field in that error.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    target.readNumTv = Utils.findRequiredViewAsType(source, R.id.readNumTv, "field 'readNumTv'", TextView.class);
    target.nameInquiryTV = Utils.findRequiredViewAsType(source, R.id.nameInquiryTV, "field 'nameInquiryTV'", TextView.class);
    target.ageOrSexInquiryTV = Utils.findRequiredViewAsType(source, R.id.ageOrSexInquiryTV, "field 'ageOrSexInquiryTV'", TextView.class);
    target.creTimeTv = Utils.findRequiredViewAsType(source, R.id.creTimeTv, "field 'creTimeTv'", TextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.descLayout, "field 'descLayout'", TextView.class);
    target.BaseLayout = Utils.findRequiredViewAsType(source, R.id.BaseLayout, "field 'BaseLayout'", RelativeLayout.class);
    // No cast is needed here because lineBottom is declared as a plain View.
    target.lineBottom = Utils.findRequiredView(source, R.id.lineBottom, "field 'lineBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultInquiryActAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.readNumTv = null;
    target.nameInquiryTV = null;
    target.ageOrSexInquiryTV = null;
    target.creTimeTv = null;
    target.typeTv = null;
    target.descLayout = null;
    target.BaseLayout = null;
    target.lineBottom = null;
  }
}
