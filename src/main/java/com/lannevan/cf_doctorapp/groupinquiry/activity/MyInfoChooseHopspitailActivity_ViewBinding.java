/*
 * Connects the annotated view fields of MyInfoChooseHopspitailActivity to views found in its
 * layout, and routes clicks on iv_back and tv_sure_btn to onback. unbind undoes all of it and can
 * run only once.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MyInfoChooseHopspitailActivity_ViewBinding implements Unbinder {
    private MyInfoChooseHopspitailActivity target;

    private View ivBackView;
    private View tvSureBtnView;

    @UiThread
    public MyInfoChooseHopspitailActivity_ViewBinding(MyInfoChooseHopspitailActivity target) {
        // Views are searched from the window's decor view, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoChooseHopspitailActivity_ViewBinding(final MyInfoChooseHopspitailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view of another class, makes this throw; the quoted text names the
        // field in the error message.
        target.rv_hospitail = Utils.findRequiredViewAsType(source, R.id.rv_hospitail, "field 'rv_hospitail'", RecyclerView.class);
        target.et_sreach = Utils.findRequiredViewAsType(source, R.id.et_sreach, "field 'et_sreach'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onback'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Kept so that unbind can still reach the view and remove its listener after the target
        // fields are nulled.
        ivBackView = view;
        // Both buttons call the same onback method, which tells them apart by view id; the
        // debouncing listener drops a repeat click posted in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onback(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure_btn, "field 'tv_sure_btn' and method 'onback'");
        target.tv_sure_btn = Utils.castView(view, R.id.tv_sure_btn, "field 'tv_sure_btn'", TextView.class);
        tvSureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onback(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoChooseHopspitailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_hospitail = null;
        target.et_sreach = null;
        target.iv_back = null;
        target.tv_sure_btn = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the activity reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSureBtnView.setOnClickListener(null);
        tvSureBtnView = null;
    }
}
