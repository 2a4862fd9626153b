/*
 * Connects MyYfReasonAdapter.ViewHolder's date and reason text fields to the views with ids dateTv
 * and ReasonTv in a row, and clears them again in unbind.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MyYfReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyYfReasonAdapter.ViewHolder target;

    @UiThread
    public MyYfReasonAdapter$ViewHolder_ViewBinding(MyYfReasonAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids must exist in the row and be TextViews, or construction throws an error that
        // names the field.
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
        target.ReasonTv = Utils.findRequiredViewAsType(source, R.id.ReasonTv, "field 'ReasonTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYfReasonAdapter.ViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTv = null;
        target.ReasonTv = null;
    }
}
