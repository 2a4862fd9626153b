/*
 * Butter Knife binding for YfPrecriptActListAdapter.ViewHolder, which ButterKnife.bind finds by
 * its name. The constructor looks up each view by id in the row and assigns it to the holder's
 * matching field, and the holder's prepareData later uses those fields. unbind reverses this by
 * nulling every field and dropping the holder reference, so the holder no longer keeps its views
 * alive. The binding is one-shot: once unbind has run, a second call throws.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class YfPrecriptActListAdapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holder being filled; null after unbind, which is how a repeated unbind is detected.
     */
    private YfPrecriptActListAdapter.ViewHolder target;

    @UiThread
    public YfPrecriptActListAdapter$ViewHolder_ViewBinding(YfPrecriptActListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to exist under that id and be of the given class, and
        // otherwise fails with the quoted field name in the message. Because the lookup is by
        // type, the layout's views must match, for example a Button for passTv and a
        // RelativeLayout for lin_bg.
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
        target.IllnessTv = Utils.findRequiredViewAsType(source, R.id.IllnessTv, "field 'IllnessTv'", TextView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
        target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospitalTv, "field 'hospitalTv'", TextView.class);
        target.linBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'linBg'", RelativeLayout.class);
        target.actRv = Utils.findRequiredViewAsType(source, R.id.actRv, "field 'actRv'", RecyclerView.class);
        target.passTv = Utils.findRequiredViewAsType(source, R.id.passTv, "field 'passTv'", Button.class);
        target.nopassTv = Utils.findRequiredViewAsType(source, R.id.nopassTv, "field 'nopassTv'", Button.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", RelativeLayout.class);
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", RelativeLayout.class);
        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reasonTv, "field 'reasonTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YfPrecriptActListAdapter.ViewHolder target = this.target;
        // A second unbind has nothing left to clear, so it fails instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the binding stops pointing at the holder
        // even if a later step throws.
        this.target = null;

        target.nameTv = null;
        target.stateTv = null;
        target.IllnessTv = null;
        target.docNameTv = null;
        target.hospitalTv = null;
        target.linBg = null;
        target.actRv = null;
        target.passTv = null;
        target.nopassTv = null;
        target.btnLayout = null;
        target.baseLayout = null;
        target.backLayout = null;
        target.reasonTv = null;
    }
}
