/*
 * Butter Knife binder that links CreateLiveUI's view fields to its layout and sends clicks on four
 * views to its onclick method. The constructor looks up each required view by id and throws,
 * naming the field or method, if a view is missing or has the wrong type. unbind nulls those
 * fields, removes the listeners and may run only once per binding.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.FlowTagLayout;

public class CreateLiveUI_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the click listeners can reach the activity. It is nulled there, which
   * also marks the bindings as cleared.
   */
  private CreateLiveUI target;

  /**
   * Only the clickable views are kept as fields, because unbind needs them to remove their
   * listeners.
   */
  private View imgBtnView;

  private View rlbackView;

  private View rlTimeView;

  private View tvSureView;

  @UiThread
  public CreateLiveUI_ViewBinding(CreateLiveUI target) {
    // The window's decor view is the search root, so every view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateLiveUI_ViewBinding(final CreateLiveUI target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast. A layout
    // change therefore fails at bind time instead of leaving a null field.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.iv_imgurl = Utils.findRequiredViewAsType(source, R.id.iv_imgurl, "field 'iv_imgurl'", ImageView.class);
    target.flow_tag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flow_tag'", FlowTagLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'edit_title'", EditText.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_btn, "method 'onclick'");
    imgBtnView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler; the activity tells them apart by the passed view's id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onclick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onclick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateLiveUI target = this.target;
    // A second unbind throws here instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtitle = null;
    target.iv_imgurl = null;
    target.flow_tag = null;
    target.tv_time = null;
    target.edit_title = null;
    target.edit_content = null;
    target.radio_group = null;

    // Removing each listener drops the anonymous class that holds the activity, before the view
    // reference itself is released.
    imgBtnView.setOnClickListener(null);
    imgBtnView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
