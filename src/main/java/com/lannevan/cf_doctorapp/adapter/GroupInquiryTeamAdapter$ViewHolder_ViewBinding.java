/*
 * Binds the eight view fields of a GroupInquiryTeamAdapter row holder to views in the row by id,
 * and clears them again. The constructor fills every field at once from the source view. unbind
 * may then run only once, after which each of the holder's fields is null.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class GroupInquiryTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupInquiryTeamAdapter.ViewHolder target;

  @UiThread
  public GroupInquiryTeamAdapter$ViewHolder_ViewBinding(GroupInquiryTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, and the
    // quoted field name goes into that error message.
    target.teamHead = Utils.findRequiredViewAsType(source, R.id.teamHead, "field 'teamHead'", ImageView.class);
    target.unreadTxtTv = Utils.findRequiredViewAsType(source, R.id.unreadTxtTv, "field 'unreadTxtTv'", TextView.class);
    target.teamNameTV = Utils.findRequiredViewAsType(source, R.id.teamNameTV, "field 'teamNameTV'", TextView.class);
    target.TeamTimeTv = Utils.findRequiredViewAsType(source, R.id.TeamTimeTv, "field 'TeamTimeTv'", TextView.class);
    target.TeamDescTv = Utils.findRequiredViewAsType(source, R.id.TeamDescTv, "field 'TeamDescTv'", TextView.class);
    target.BaseLayout = Utils.findRequiredViewAsType(source, R.id.BaseLayout, "field 'BaseLayout'", RelativeLayout.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
    // bottomLine is kept as a plain View, so only its presence is checked, not its type.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInquiryTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail at the check above.
    this.target = null;

    target.teamHead = null;
    target.unreadTxtTv = null;
    target.teamNameTV = null;
    target.TeamTimeTv = null;
    target.TeamDescTv = null;
    target.BaseLayout = null;
    target.nextIv = null;
    target.bottomLine = null;
  }
}
