/*
 * Looks up six views of a GroupInquiryTeamDetailAdapter.ViewHolder row by id and stores them in
 * the holder's fields. unbind sets those fields back to null; no click listeners are involved.
 */
package com.lannevan.cf_doctorapp.groupinquiry.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class GroupInquiryTeamDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupInquiryTeamDetailAdapter.ViewHolder target;

    @UiThread
    public GroupInquiryTeamDetailAdapter$ViewHolder_ViewBinding(GroupInquiryTeamDetailAdapter.ViewHolder target,
            View source) {
        // The holder is kept so that unbind knows which fields to clear.
        this.target = target;

        // Each lookup throws if the row layout lacks the id or holds a different view class, so
        // after binding the holder has no null fields.
        target.teamHead = Utils.findRequiredViewAsType(source, R.id.teamHead, "field 'teamHead'", ImageView.class);
        target.teamNameTV = Utils.findRequiredViewAsType(source, R.id.teamNameTV, "field 'teamNameTV'", TextView.class);
        // teamNameTV and TeamNameTv are separate ids and separate fields whose names differ only
        // in letter case.
        target.TeamNameTv = Utils.findRequiredViewAsType(source, R.id.TeamNameTv, "field 'TeamNameTv'", TextView.class);
        target.TeamDescTv = Utils.findRequiredViewAsType(source, R.id.TeamDescTv, "field 'TeamDescTv'", TextView.class);
        target.BaseLayout = Utils.findRequiredViewAsType(source, R.id.BaseLayout, "field 'BaseLayout'", RelativeLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'rootLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupInquiryTeamDetailAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.teamHead = null;
        target.teamNameTV = null;
        target.TeamNameTv = null;
        target.TeamDescTv = null;
        target.BaseLayout = null;
        target.rootLayout = null;
    }
}
