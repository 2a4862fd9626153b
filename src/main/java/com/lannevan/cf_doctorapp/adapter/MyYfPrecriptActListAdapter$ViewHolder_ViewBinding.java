/*
 * Connects each view field of a MyYfPrecriptActListAdapter.ViewHolder to the view with the same id
 * inside one row. The constructor finds all ten views at once, so the holder's fields can be used
 * as soon as it returns. unbind sets the fields back to null and may run only once for each
 * binding object.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MyYfPrecriptActListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder until unbind runs; when this becomes null, the bindings count as cleared.
     */
    private MyYfPrecriptActListAdapter.ViewHolder target;

    @UiThread
    public MyYfPrecriptActListAdapter$ViewHolder_ViewBinding(MyYfPrecriptActListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given class. A missing
        // id or a wrong view type throws an error that names the quoted field, so the row layout
        // must contain all ten ids.
        target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.stateTv, "field 'stateTv'", TextView.class);
        target.IllnessTv = Utils.findRequiredViewAsType(source, R.id.IllnessTv, "field 'IllnessTv'", TextView.class);
        target.docNameTv = Utils.findRequiredViewAsType(source, R.id.docNameTv, "field 'docNameTv'", TextView.class);
        target.hospitalTv = Utils.findRequiredViewAsType(source, R.id.hospitalTv, "field 'hospitalTv'", TextView.class);
        // linBg maps to id lin_bg, the only place here where the field name and the id differ.
        target.linBg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'linBg'", RelativeLayout.class);
        target.backLayout = Utils.findRequiredViewAsType(source, R.id.backLayout, "field 'backLayout'", RelativeLayout.class);
        target.actRv = Utils.findRequiredViewAsType(source, R.id.actRv, "field 'actRv'", RecyclerView.class);
        target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reasonTv, "field 'reasonTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYfPrecriptActListAdapter.ViewHolder target = this.target;
        // A second unbind call fails here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.baseLayout = null;
        target.nameTv = null;
        target.stateTv = null;
        target.IllnessTv = null;
        target.docNameTv = null;
        target.hospitalTv = null;
        target.linBg = null;
        target.backLayout = null;
        target.actRv = null;
        target.reasonTv = null;
    }
}
