/*
 * Binds MyClassRoomActivity's title text, right title view, TabLayout and ViewPager, and sends
 * clicks on the right title view and the back view to its click method. unbind nulls the four
 * fields and removes both listeners, and it throws if it is called again.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannevan.cf_doctorapp.R;

public class MyClassRoomActivity_ViewBinding implements Unbinder {
  private MyClassRoomActivity target;

  private View tvTitleRightView;

  private View backView;

  @UiThread
  public MyClassRoomActivity_ViewBinding(MyClassRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassRoomActivity_ViewBinding(final MyClassRoomActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // One lookup serves both a field and a click handler. findRequiredView fetches the view,
    // castView checks its type, and the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'click'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The back view has no field in the activity, only a click handler, so it is kept here just to
    // remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassRoomActivity target = this.target;
    // Guards against a second unbind, which would otherwise find the target already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Listeners are cleared so the views stop holding anonymous classes that capture the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
