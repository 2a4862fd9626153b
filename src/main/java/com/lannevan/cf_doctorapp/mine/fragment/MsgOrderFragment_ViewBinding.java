/*
 * Assigns MsgOrderFragment's three view fields from its inflated layout and clears them again on
 * unbind. The fields remain unset until the constructor has run. unbind may be called only once,
 * because the second call finds target null and throws.
 */
package com.lannevan.cf_doctorapp.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class MsgOrderFragment_ViewBinding implements Unbinder {
    private MsgOrderFragment target;

    @UiThread
    public MsgOrderFragment_ViewBinding(MsgOrderFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type, naming the field in the error.
        target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind fails at the null check.
        this.target = null;

        target.rv_msglist = null;
        target.tv_no_data = null;
        target.refreshlayout = null;
    }
}
