/*
 * Connects PatientAdapter.ViewHolder's avatar image and its name and age text fields to the row
 * views with ids iv_headimg, tv_nikename and tv_age, and clears them in unbind.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class PatientAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PatientAdapter.ViewHolder target;

    @UiThread
    public PatientAdapter$ViewHolder_ViewBinding(PatientAdapter.ViewHolder target, View source) {
        this.target = target;

        // The avatar must be a Fresco SimpleDraweeView, because the holder loads it from a URI.
        target.iv_headimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", SimpleDraweeView.class);
        target.tv_nikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tv_nikename'", TextView.class);
        target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientAdapter.ViewHolder target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_headimg = null;
        target.tv_nikename = null;
        target.tv_age = null;
    }
}
