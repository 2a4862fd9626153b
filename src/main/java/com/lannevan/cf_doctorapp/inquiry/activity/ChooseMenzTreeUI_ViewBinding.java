/*
 * Connects a ChooseMenzTreeUI's two RecyclerView fields and two clickable views to the views found
 * under a root, and removes those connections in unbind. The constructor fills the target's fields
 * and keeps the clickable views in its own fields so unbind can later remove their listeners.
 * unbind works once; after it, the target's list fields are null.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class ChooseMenzTreeUI_ViewBinding implements Unbinder {
    private ChooseMenzTreeUI target;

    private View backView;
    private View sureBtnView;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    @UiThread
    public ChooseMenzTreeUI_ViewBinding(ChooseMenzTreeUI target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view is not of the requested type; the quoted
     * text names the field or method in that error message.
     */
    @UiThread
    public ChooseMenzTreeUI_ViewBinding(final ChooseMenzTreeUI target, View source) {
        this.target = target;

        View view;
        target.rv_fdepartlist = Utils.findRequiredViewAsType(source, R.id.rv_fdepartlist, "field 'rv_fdepartlist'", RecyclerView.class);
        target.rv_departmentlist = Utils.findRequiredViewAsType(source, R.id.rv_departmentlist, "field 'rv_departmentlist'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'onback'");
        backView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so onback is not run twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onback(v);
            }
        });

        // The confirm button also calls onback, passing the clicked view, so onback can tell the
        // two buttons apart through v.
        view = Utils.findRequiredView(source, R.id.tv_sure_btn, "method 'onback'");
        sureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onback(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseMenzTreeUI target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_fdepartlist = null;
        target.rv_departmentlist = null;

        // Listeners are removed because the anonymous listeners hold the activity, and the views
        // would otherwise keep it reachable.
        backView.setOnClickListener(null);
        backView = null;
        sureBtnView.setOnClickListener(null);
        sureBtnView = null;
    }
}
