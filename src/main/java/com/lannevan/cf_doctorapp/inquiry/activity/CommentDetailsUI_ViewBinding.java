/*
 * Connects a CommentDetailsUI's score text, three RatingBars and content text to views under a
 * root, and makes rlback call onback. The constructor stores the back view so unbind can remove
 * its listener, and unbind nulls every bound field. A second unbind throws.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.RatingBar;

public class CommentDetailsUI_ViewBinding implements Unbinder {
    private CommentDetailsUI target;

    private View rlbackView;

    /**
     * Uses the window's decor view as the root, so the layout must already be set.
     */
    @UiThread
    public CommentDetailsUI_ViewBinding(CommentDetailsUI target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view is not of the requested class, for
     * example when rb_td is not the app's own RatingBar widget.
     */
    @UiThread
    public CommentDetailsUI_ViewBinding(final CommentDetailsUI target, View source) {
        this.target = target;

        View view;
        target.tv_stars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tv_stars'", TextView.class);
        target.rb_td = Utils.findRequiredViewAsType(source, R.id.rb_td, "field 'rb_td'", RatingBar.class);
        target.rb_zlxg = Utils.findRequiredViewAsType(source, R.id.rb_zlxg, "field 'rb_zlxg'", RatingBar.class);
        target.rb_xjb = Utils.findRequiredViewAsType(source, R.id.rb_xjb, "field 'rb_xjb'", RatingBar.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
        rlbackView = view;
        // Debounced listener that forwards to the no-argument onback.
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
        CommentDetailsUI target = this.target;
        // A cleared binding rejects a second unbind instead of dereferencing released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_stars = null;
        target.rb_td = null;
        target.rb_zlxg = null;
        target.rb_xjb = null;
        target.tv_content = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        rlbackView.setOnClickListener(null);
        rlbackView = null;
    }
}
