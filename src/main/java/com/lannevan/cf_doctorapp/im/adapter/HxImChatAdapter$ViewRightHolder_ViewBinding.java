/*
 * Binds each view of the hx_item_chat_right row to its HxImChatAdapter.ViewRightHolder field by
 * resource id, and releases them in unbind. Besides the content views it shares with the left row,
 * it resolves sendError and sendIngBar, whose visibility the adapter toggles from the message
 * status. It also resolves the recommendLayout views used for product cards. The constructor must
 * run before the holder is bound, and unbind is valid once.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class HxImChatAdapter$ViewRightHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private HxImChatAdapter.ViewRightHolder target;

  @UiThread
  public HxImChatAdapter$ViewRightHolder_ViewBinding(HxImChatAdapter.ViewRightHolder target,
      View source) {
    this.target = target;

    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    // sendError (ImageView) and sendIngBar (ProgressBar) must exist with these types. The
    // adapter's send-status code and the startProgress timer both switch their visibility.
    target.sendError = Utils.findRequiredViewAsType(source, R.id.sendError, "field 'sendError'", ImageView.class);
    target.sendIngBar = Utils.findRequiredViewAsType(source, R.id.sendIngBar, "field 'sendIngBar'", ProgressBar.class);
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tvConent, "field 'tvConent'", TextView.class);
    // This is a plain View lookup because the holder keeps audio_antt_view untyped; startPlay
    // later casts its background to AnimationDrawable.
    target.audioAnttView = Utils.findRequiredView(source, R.id.audio_antt_view, "field 'audioAnttView'");
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeline = Utils.findRequiredView(source, R.id.noticeline, "field 'noticeline'");
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", RelativeLayout.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.productIv, "field 'productIv'", ImageView.class);
    target.productTv = Utils.findRequiredViewAsType(source, R.id.productTv, "field 'productTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.recommendLayout, "field 'recommendLayout'", RelativeLayout.class);
    // contentLayout is checked as a LinearLayout; a mismatch throws IllegalStateException while
    // the row is being created.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HxImChatAdapter.ViewRightHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled, so the holder no longer refers to the row's
    // views.
    target.timeLayout = null;
    target.sdvImg = null;
    target.sendError = null;
    target.sendIngBar = null;
    target.tvConent = null;
    target.audioAnttView = null;
    target.tvVoice = null;
    target.voiceLayout = null;
    target.sdvPic = null;
    target.noticeTitle = null;
    target.noticeline = null;
    target.noticeLayout = null;
    target.detailTv = null;
    target.commentTv = null;
    target.productIv = null;
    target.productTv = null;
    target.timeTv = null;
    target.recommendLayout = null;
    target.contentLayout = null;
  }
}
