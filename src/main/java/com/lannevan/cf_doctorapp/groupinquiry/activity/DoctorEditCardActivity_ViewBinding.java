/*
 * Binds the edit-card screen's views into DoctorEditCardActivity fields and wires two click
 * handlers, then undoes both in unbind. The constructor looks up each view by id under the given
 * root and casts it to the field's type. Both the back image and the save button send debounced
 * clicks to the activity's onback method, passing the clicked view. The two clicked views are kept
 * so unbind can detach their listeners, and unbind works only once.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class DoctorEditCardActivity_ViewBinding implements Unbinder {

    private DoctorEditCardActivity target;
    /**
     * Holds the back view so unbind can clear its click listener after the target field is nulled.
     */
    private View view7f0900be;
    /**
     * Holds the save button for the same reason as the back view.
     */
    private View view7f090686;

    @UiThread
    public DoctorEditCardActivity_ViewBinding(DoctorEditCardActivity target) {
        // Searches the whole window from the decor view, so the layout must already be set; a
        // required lookup fails if an id is absent.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorEditCardActivity_ViewBinding(final DoctorEditCardActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onback'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f0900be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onback(p0);
            }
        });
        target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.vHeadLine = Utils.findRequiredView(source, R.id.v_head_line, "field 'vHeadLine'");
        target.rlHeadBack = Utils.findRequiredViewAsType(source, R.id.rl_head_back, "field 'rlHeadBack'", RelativeLayout.class);
        // The save button is routed to the same onback handler as the back image; the clicked view
        // is its only distinguishing argument.
        view = Utils.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'onback'");
        target.saveBtn = Utils.castView(view, R.id.saveBtn, "field 'saveBtn'", Button.class);
        view7f090686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onback(p0);
            }
        });
        target.inputTxt = Utils.findRequiredViewAsType(source, R.id.inputTxt, "field 'inputTxt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorEditCardActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.back = null;
        target.cancle = null;
        target.tvTitleRight = null;
        target.ivRight = null;
        target.vHeadLine = null;
        target.rlHeadBack = null;
        target.saveBtn = null;
        target.inputTxt = null;

        // Clearing the listeners drops the anonymous listeners' references to the activity held by
        // these views.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f090686.setOnClickListener(null);
        view7f090686 = null;
    }
}
