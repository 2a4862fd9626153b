/*
 * Connects FragmentTwo's fields to views in the inflated layout by id, and routes clicks on the
 * three header entries to FragmentTwo.onclick; unbind undoes both. The constructor runs on the UI
 * thread with the view root. unbind may be called only once, after which the fragment's view
 * fields are null.
 */
package com.lannevan.cf_doctorapp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.GridViewForScrollView;

public class FragmentTwo_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the fragment's fields. Setting it to null marks the bindings as
     * cleared.
     */
    private FragmentTwo target;

    /**
     * The three clickable views are held separately so unbind can still remove their listeners
     * after it has nulled the matching fields on target.
     */
    private View linFwszView;
    private View linJsxxView;
    private View linCodeView;

    /**
     * findRequiredView fails with an error naming the field if the layout lacks the id, and
     * castView fails if the view has another type. The string argument only feeds that error
     * message.
     */
    @UiThread
    public FragmentTwo_ViewBinding(final FragmentTwo target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sdvImg, "field 'sdvImg'");
        target.sdvImg = Utils.castView(view, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sr_layout, "field 'srLayout'");
        target.srLayout = Utils.castView(view, R.id.sr_layout, "field 'srLayout'", SwipeRefreshLayout.class);
        // lin_fwsz is bound as a TextView despite its prefix. The clicked view is passed through
        // unchanged, so onclick can tell the three sources apart by getId.
        view = Utils.findRequiredView(source, R.id.lin_fwsz, "field 'linFwsz' and method 'onclick'");
        target.linFwsz = Utils.castView(view, R.id.lin_fwsz, "field 'linFwsz'", TextView.class);
        linFwszView = view;
        // DebouncingOnClickListener ignores a rapid second click, so a double tap opens one screen
        // or one card request rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_jsxx, "field 'linJsxx' and method 'onclick'");
        target.linJsxx = Utils.castView(view, R.id.lin_jsxx, "field 'linJsxx'", TextView.class);
        linJsxxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_code, "field 'linCode' and method 'onclick'");
        target.linCode = Utils.castView(view, R.id.lin_code, "field 'linCode'", LinearLayout.class);
        linCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yh, "field 'tvYh'");
        target.tvYh = Utils.castView(view, R.id.tv_yh, "field 'tvYh'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ConnectLayout, "field 'ConnectLayout'");
        target.ConnectLayout = Utils.castView(view, R.id.ConnectLayout, "field 'ConnectLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.serviceLayout, "field 'serviceLayout'");
        target.serviceLayout = Utils.castView(view, R.id.serviceLayout, "field 'serviceLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.connectView, "field 'connectView'");
        target.connectView = Utils.castView(view, R.id.connectView, "field 'connectView'", GridViewForScrollView.class);
        view = Utils.findRequiredView(source, R.id.serviceView, "field 'serviceView'");
        target.serviceView = Utils.castView(view, R.id.serviceView, "field 'serviceView'", GridViewForScrollView.class);
    }

    /**
     * Throws IllegalStateException on a second call. Listeners are removed because each captures
     * target and would otherwise keep the fragment reachable from its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        FragmentTwo target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linCode = null;
        target.sdvImg = null;
        target.tvName = null;
        target.linFwsz = null;
        target.linJsxx = null;
        target.srLayout = null;
        target.ConnectLayout = null;
        target.serviceLayout = null;
        target.connectView = null;
        target.serviceView = null;
        target.tvYh = null;

        this.linFwszView.setOnClickListener(null);
        this.linFwszView = null;
        this.linJsxxView.setOnClickListener(null);
        this.linJsxxView = null;
        this.linCodeView.setOnClickListener(null);
        this.linCodeView = null;
    }
}
