/*
 * Connects AnnounceLiveActivity's annotated fields and its onClick method to the views under a
 * given root. Each field is looked up by id and cast, and the five clickable views forward clicks
 * to target.onClick through debouncing listeners. unbind reverses this by nulling the fields and
 * removing the listeners, and it may be called only once.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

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

public class AnnounceLiveActivity_ViewBinding implements Unbinder {
    private AnnounceLiveActivity target;

    /**
     * These click views are kept here so that unbind can still detach their listeners after the
     * activity's fields have been nulled.
     */
    private View setBackgroundImageView;
    private View liveTimeEditView;
    private View calendarImageView;
    private View commitBtnView;
    private View backBtnView;

    @UiThread
    public AnnounceLiveActivity_ViewBinding(AnnounceLiveActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be inside the
        // activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnounceLiveActivity_ViewBinding(final AnnounceLiveActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has the wrong class, and the
        // message names the field. A layout mismatch therefore fails here at bind time rather than
        // later on use.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.liveBackgroundImage = Utils.findRequiredViewAsType(source, R.id.live_background_image, "field 'liveBackgroundImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.set_background_image, "field 'setBackgroundImage' and method 'onClick'");
        target.setBackgroundImage = Utils.castView(view, R.id.set_background_image, "field 'setBackgroundImage'", TextView.class);
        setBackgroundImageView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the
        // main thread. This comes on top of the ClickUtil check inside onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.typeList = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'typeList'", RecyclerView.class);
        target.liveNameEdit = Utils.findRequiredViewAsType(source, R.id.live_name_edit, "field 'liveNameEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.live_time_edit, "field 'liveTimeEdit' and method 'onClick'");
        target.liveTimeEdit = Utils.castView(view, R.id.live_time_edit, "field 'liveTimeEdit'", EditText.class);
        liveTimeEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar_image, "field 'calendarImage' and method 'onClick'");
        target.calendarImage = Utils.castView(view, R.id.calendar_image, "field 'calendarImage'", ImageView.class);
        calendarImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.liveIntroductionEdit = Utils.findRequiredViewAsType(source, R.id.live_introduction_edit, "field 'liveIntroductionEdit'", EditText.class);
        target.addLiveTypeEdit = Utils.findRequiredViewAsType(source, R.id.add_live_type_edit, "field 'addLiveTypeEdit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
        target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
        commitBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back_btn has no field in the activity, so only the view needed to attach the listener is
        // kept.
        backBtnView = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
        backBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnounceLiveActivity target = this.target;
        // A second call throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleText = null;
        target.liveBackgroundImage = null;
        target.setBackgroundImage = null;
        target.typeList = null;
        target.liveNameEdit = null;
        target.liveTimeEdit = null;
        target.calendarImage = null;
        target.liveIntroductionEdit = null;
        target.addLiveTypeEdit = null;
        target.commitBtn = null;

        // Listeners are removed through the views stored here, since the target's fields were
        // nulled just above.
        setBackgroundImageView.setOnClickListener(null);
        setBackgroundImageView = null;
        liveTimeEditView.setOnClickListener(null);
        liveTimeEditView = null;
        calendarImageView.setOnClickListener(null);
        calendarImageView = null;
        commitBtnView.setOnClickListener(null);
        commitBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
