/*
 * Connects the views of the middle chat row to HxImChatAdapter.ViewMiddleHolder. The constructor
 * resolves 21 views by resource id from the inflated row and assigns them to the holder's fields.
 * unbind sets those same fields back to null and detaches the holder, so the binding cannot be
 * reused. The adapter's onBindViewHolder reads these fields, so they must be filled from the
 * constructor until unbind runs.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class HxImChatAdapter$ViewMiddleHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. It becomes null after unbind, which makes a repeated unbind throw.
   */
  private HxImChatAdapter.ViewMiddleHolder target;

  @UiThread
  public HxImChatAdapter$ViewMiddleHolder_ViewBinding(HxImChatAdapter.ViewMiddleHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing from hx_item_chat_mid or the view is not of the requested class. A layout change
    // that drops or retypes one of these views therefore fails when the row is created, not later
    // in onBindViewHolder.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", TextView.class);
    target.noticeText = Utils.findRequiredViewAsType(source, R.id.noticeText, "field 'noticeText'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.endTv, "field 'endTv'", TextView.class);
    target.TitleLayout = Utils.findRequiredViewAsType(source, R.id.TitleLayout, "field 'TitleLayout'", RelativeLayout.class);
    target.statusTypeIm = Utils.findRequiredViewAsType(source, R.id.statusTypeIm, "field 'statusTypeIm'", ImageView.class);
    target.ideaIm = Utils.findRequiredViewAsType(source, R.id.ideaIm, "field 'ideaIm'", ImageView.class);
    target.ideaTitleTv = Utils.findRequiredViewAsType(source, R.id.ideaTitleTv, "field 'ideaTitleTv'", TextView.class);
    target.ideaTimeTv = Utils.findRequiredViewAsType(source, R.id.ideaTimeTv, "field 'ideaTimeTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'infoTv'", TextView.class);
    target.infoDiaTv = Utils.findRequiredViewAsType(source, R.id.infoDiaTv, "field 'infoDiaTv'", TextView.class);
    // inquiryBtn must be a Button; the adapter sets its text and click handler for type 8
    // messages.
    target.inquiryBtn = Utils.findRequiredViewAsType(source, R.id.inquiryBtn, "field 'inquiryBtn'", Button.class);
    target.ideaLayout = Utils.findRequiredViewAsType(source, R.id.ideaLayout, "field 'ideaLayout'", RelativeLayout.class);
    target.inSumPic = Utils.findRequiredViewAsType(source, R.id.inSumPic, "field 'inSumPic'", ImageView.class);
    target.inSumTv = Utils.findRequiredViewAsType(source, R.id.inSumTv, "field 'inSumTv'", TextView.class);
    target.inDetailTv = Utils.findRequiredViewAsType(source, R.id.inDetailTv, "field 'inDetailTv'", TextView.class);
    target.inquirySumLayout = Utils.findRequiredViewAsType(source, R.id.inquirySumLayout, "field 'inquirySumLayout'", RelativeLayout.class);
    target.imRefuseTv = Utils.findRequiredViewAsType(source, R.id.imRefuseTv, "field 'imRefuseTv'", TextView.class);
    target.inquiryRefuseLayout = Utils.findRequiredViewAsType(source, R.id.inquiryRefuseLayout, "field 'inquiryRefuseLayout'", RelativeLayout.class);
    target.jumpTv = Utils.findRequiredViewAsType(source, R.id.jumpTv, "field 'jumpTv'", TextView.class);
    target.imRefuseContent = Utils.findRequiredViewAsType(source, R.id.imRefuseContent, "field 'imRefuseContent'", TextView.class);
    target.descImText = Utils.findRequiredViewAsType(source, R.id.descImText, "field 'descImText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HxImChatAdapter.ViewMiddleHolder target = this.target;
    // Guards against a second unbind, since the binding holds no target once it has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the holder stops pointing at the
    // row's views.
    target.timeLayout = null;
    target.noticeText = null;
    target.endTv = null;
    target.TitleLayout = null;
    target.statusTypeIm = null;
    target.ideaIm = null;
    target.ideaTitleTv = null;
    target.ideaTimeTv = null;
    target.infoTv = null;
    target.infoDiaTv = null;
    target.inquiryBtn = null;
    target.ideaLayout = null;
    target.inSumPic = null;
    target.inSumTv = null;
    target.inDetailTv = null;
    target.inquirySumLayout = null;
    target.imRefuseTv = null;
    target.inquiryRefuseLayout = null;
    target.jumpTv = null;
    target.imRefuseContent = null;
    target.descImText = null;
  }
}
