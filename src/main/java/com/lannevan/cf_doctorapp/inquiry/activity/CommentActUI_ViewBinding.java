/*
 * Connects a CommentActUI's list, empty-state text and refresh layout fields to views under a
 * root, and makes rlback call onback. unbind clears these fields and the listener, and it may run
 * only once.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class CommentActUI_ViewBinding implements Unbinder {
    private CommentActUI target;

    private View rlbackView;

    /**
     * Uses the window's decor view as the root, so setContentView must already have run.
     */
    @UiThread
    public CommentActUI_ViewBinding(CommentActUI target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActUI_ViewBinding(final CommentActUI target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        View view;
        target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
        rlbackView = view;
        // Calls the no-argument onback, matching the activity's handler signature, and ignores
        // debounced repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentActUI target = this.target;
        // Unbinding twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_msglist = null;
        target.tv_no_data = null;
        target.refreshlayout = null;

        // Removing the listener releases the anonymous listener, which holds the activity.
        rlbackView.setOnClickListener(null);
        rlbackView = null;
    }
}
