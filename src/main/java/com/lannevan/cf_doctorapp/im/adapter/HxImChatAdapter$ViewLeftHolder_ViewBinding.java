/*
 * Binds the views of the left chat row into the fields of HxImChatAdapter.ViewLeftHolder, and
 * clears them again when asked. The constructor finds each view by its resource id inside the
 * row's root view and stores it in the matching holder field. unbind nulls every field and drops
 * the holder. ButterKnife.bind in the holder's constructor creates this binding, so the
 * constructor runs once per inflated row and unbind may follow once.
 */
package com.lannevan.cf_doctorapp.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class HxImChatAdapter$ViewLeftHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HxImChatAdapter.ViewLeftHolder target;

  @UiThread
  public HxImChatAdapter$ViewLeftHolder_ViewBinding(HxImChatAdapter.ViewLeftHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, with the quoted field description in its message,
    // if the row has no view with that id or the view is not of the requested class. Every id
    // listed here must therefore exist in hx_item_chat_left, the layout the adapter inflates for
    // this holder.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tvConent, "field 'tvConent'", TextView.class);
    // audioAnttView and noticeline are fetched without a type check because the holder declares
    // them as plain View.
    target.audioAnttView = Utils.findRequiredView(source, R.id.audio_antt_view, "field 'audioAnttView'");
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeline = Utils.findRequiredView(source, R.id.noticeline, "field 'noticeline'");
    target.noticeLayout = Utils.findRequiredViewAsType(source, R.id.noticeLayout, "field 'noticeLayout'", RelativeLayout.class);
    target.nameTsv = Utils.findRequiredViewAsType(source, R.id.nameTsv, "field 'nameTsv'", TextView.class);
    target.patientDescTv = Utils.findRequiredViewAsType(source, R.id.patientDescTv, "field 'patientDescTv'", TextView.class);
    target.Image1 = Utils.findRequiredViewAsType(source, R.id.Image1, "field 'Image1'", ImageView.class);
    target.Image2 = Utils.findRequiredViewAsType(source, R.id.Image2, "field 'Image2'", ImageView.class);
    target.imageList = Utils.findRequiredViewAsType(source, R.id.imageList, "field 'imageList'", LinearLayout.class);
    target.imageNumTv = Utils.findRequiredViewAsType(source, R.id.imageNumTv, "field 'imageNumTv'", TextView.class);
    target.DescPatientLayout = Utils.findRequiredViewAsType(source, R.id.DescPatientLayout, "field 'DescPatientLayout'", RelativeLayout.class);
    target.ImageLayout = Utils.findRequiredViewAsType(source, R.id.ImageLayout, "field 'ImageLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HxImChatAdapter.ViewLeftHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.timeLayout = null;
    target.sdvImg = null;
    target.rl = null;
    target.tvConent = null;
    target.audioAnttView = null;
    target.tvVoice = null;
    target.voiceLayout = null;
    target.sdvPic = null;
    target.noticeTitle = null;
    target.noticeline = null;
    target.noticeLayout = null;
    target.nameTsv = null;
    target.patientDescTv = null;
    target.Image1 = null;
    target.Image2 = null;
    target.imageList = null;
    target.imageNumTv = null;
    target.DescPatientLayout = null;
    target.ImageLayout = null;
  }
}
