/*
 * Binds the sign-up screen's views by id into DoctorSignUpActivity fields and clears them again in
 * unbind. Each lookup is required and casts the view to the field's type. No click listeners are
 * attached here; the activity sets its own back-button handler. unbind can run only once.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class DoctorSignUpActivity_ViewBinding implements Unbinder {

    private DoctorSignUpActivity target;

    @UiThread
    public DoctorSignUpActivity_ViewBinding(DoctorSignUpActivity target) {
        // Searches from the window's decor view, so the content layout must already be set or a
        // required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorSignUpActivity_ViewBinding(DoctorSignUpActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.vHeadLine = Utils.findRequiredView(source, R.id.v_head_line, "field 'vHeadLine'");
        target.rlHeadBack = Utils.findRequiredViewAsType(source, R.id.rl_head_back, "field 'rlHeadBack'", RelativeLayout.class);
        // The activity also calls findViewById for this WebView after binding, which yields the
        // same view.
        target.webHs = Utils.findRequiredViewAsType(source, R.id.web_hs, "field 'webHs'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorSignUpActivity target = this.target;
        // Nulling target on the first call makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.back = null;
        target.cancle = null;
        target.tvTitleRight = null;
        target.ivRight = null;
        target.vHeadLine = null;
        target.rlHeadBack = null;
        target.webHs = null;
        target.mProgressBar = null;
    }
}
