/*
 * Connects PublishVideoUI to its layout. It looks up the cover image, title, radio group and body
 * views by id and assigns them to the activity's fields, and it routes clicks on the left and
 * right title buttons to onclick. unbind reverses this by nulling the fields and removing the
 * listeners, after which those fields must not be used.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class PublishVideoUI_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses it to detect a second call.
     */
    private PublishVideoUI target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View viewTvLeft;
    private View viewTvRight;

    @UiThread
    public PublishVideoUI_ViewBinding(PublishVideoUI target) {
        // Uses the window's decor view as the root in which the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishVideoUI_ViewBinding(final PublishVideoUI target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if an id is missing or the view has another type, naming the
        // field in the message.
        target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
        target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
        target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onclick'");
        viewTvLeft = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onclick, which
        // branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onclick'");
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishVideoUI target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edit_title = null;
        target.radio_group = null;
        target.edit_content = null;
        target.iv_video = null;

        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
