/*
 * Fills the view fields of GroupImChatAdapter.ViewRightHolder from a right chat row's inflated
 * layout and releases them again on unbind. Besides the views shared with left rows, it resolves
 * the sender name, the error icon, the progress bar and contentLayout. The constructor runs once
 * per holder when the holder calls ButterKnife.bind. unbind may run only once.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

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

import com.lannevan.cf_doctorapp.R;

public class GroupImChatAdapter$ViewRightHolder_ViewBinding implements Unbinder {
  private GroupImChatAdapter.ViewRightHolder target;

  @UiThread
  public GroupImChatAdapter$ViewRightHolder_ViewBinding(GroupImChatAdapter.ViewRightHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws here. Such a
    // mismatch stops the row from being created rather than leaving a null field.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", ImageView.class);
    target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
    target.sendError = Utils.findRequiredViewAsType(source, R.id.sendError, "field 'sendError'", ImageView.class);
    target.sendIngBar = Utils.findRequiredViewAsType(source, R.id.sendIngBar, "field 'sendIngBar'", ProgressBar.class);
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tvConent, "field 'tvConent'", TextView.class);
    // audioAnttView stays an untyped View. The adapter later treats its background as an
    // AnimationDrawable during playback.
    target.audioAnttView = Utils.findRequiredView(source, R.id.audio_antt_view, "field 'audioAnttView'");
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupImChatAdapter.ViewRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind throw "Bindings already cleared."
    this.target = null;

    target.timeLayout = null;
    target.sdvImg = null;
    target.docNameTv = null;
    target.sendError = null;
    target.sendIngBar = null;
    target.tvConent = null;
    target.audioAnttView = null;
    target.tvVoice = null;
    target.voiceLayout = null;
    target.sdvPic = null;
    target.contentLayout = null;
  }
}
