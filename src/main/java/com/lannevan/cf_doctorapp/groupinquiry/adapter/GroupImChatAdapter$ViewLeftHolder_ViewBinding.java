/*
 * Fills the view fields of GroupImChatAdapter.ViewLeftHolder from a left chat row's inflated
 * layout and later releases them. ButterKnife.bind in the holder's constructor creates this object
 * with the row's root view. The constructor resolves each field by its resource id. unbind then
 * nulls the same fields and the stored target.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class GroupImChatAdapter$ViewLeftHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind uses null here to detect a repeated
   * call.
   */
  private GroupImChatAdapter.ViewLeftHolder target;

  @UiThread
  public GroupImChatAdapter$ViewLeftHolder_ViewBinding(GroupImChatAdapter.ViewLeftHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws at bind time if the layout lacks the id or the view has another
    // type. Layout ids and holder field types must therefore change together.
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.timeLayout, "field 'timeLayout'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.groupNameTv, "field 'groupNameTv'", TextView.class);
    target.tvConent = Utils.findRequiredViewAsType(source, R.id.tvConent, "field 'tvConent'", TextView.class);
    // Looked up without a cast, because the holder declares audioAnttView as a plain View.
    target.audioAnttView = Utils.findRequiredView(source, R.id.audio_antt_view, "field 'audioAnttView'");
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tvVoice, "field 'tvVoice'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voiceLayout, "field 'voiceLayout'", RelativeLayout.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupImChatAdapter.ViewLeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any second unbind throws rather than silently
    // repeating.
    this.target = null;

    target.timeLayout = null;
    target.sdvImg = null;
    target.rl = null;
    target.groupNameTv = null;
    target.tvConent = null;
    target.audioAnttView = null;
    target.tvVoice = null;
    target.voiceLayout = null;
    target.sdvPic = null;
  }
}
