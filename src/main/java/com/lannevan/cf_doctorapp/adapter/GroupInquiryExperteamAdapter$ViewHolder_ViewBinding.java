/*
 * Connects the expert-team holder's eight view fields to the views in a row and clears them on
 * unbind. The constructor stores the target and looks up each id in source. unbind nulls the same
 * fields and throws if run a second time, because the target reference is released before the
 * fields are cleared.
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

public class GroupInquiryExperteamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupInquiryExperteamAdapter.ViewHolder target;

  @UiThread
  public GroupInquiryExperteamAdapter$ViewHolder_ViewBinding(
      GroupInquiryExperteamAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the field, if the id is absent from source or the view is
    // not of the given class.
    target.teamHead = Utils.findRequiredViewAsType(source, R.id.teamHead, "field 'teamHead'", ImageView.class);
    target.unreadTxtTv = Utils.findRequiredViewAsType(source, R.id.unreadTxtTv, "field 'unreadTxtTv'", TextView.class);
    target.teamNameTV = Utils.findRequiredViewAsType(source, R.id.teamNameTV, "field 'teamNameTV'", TextView.class);
    target.TeamTimeTv = Utils.findRequiredViewAsType(source, R.id.TeamTimeTv, "field 'TeamTimeTv'", TextView.class);
    target.TeamDescTv = Utils.findRequiredViewAsType(source, R.id.TeamDescTv, "field 'TeamDescTv'", TextView.class);
    target.BaseLayout = Utils.findRequiredViewAsType(source, R.id.BaseLayout, "field 'BaseLayout'", RelativeLayout.class);
    target.nextIv = Utils.findRequiredViewAsType(source, R.id.nextIv, "field 'nextIv'", ImageView.class);
    // bottomLine is fetched as a plain View with no type check, so any widget with this id is
    // accepted. A missing id still fails.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInquiryExperteamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
