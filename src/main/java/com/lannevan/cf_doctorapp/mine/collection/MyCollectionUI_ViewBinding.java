/*
 * Binds MyCollectionUI's tab strip, pager and title fields to views found in the activity window,
 * and routes clicks on rlback to its onclick method. unbind undoes this once: it nulls the fields,
 * detaches the click listener and drops the stored view, and it throws if called again.
 */
package com.lannevan.cf_doctorapp.mine.collection;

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

public class MyCollectionUI_ViewBinding implements Unbinder {
  private MyCollectionUI target;

  private View rlbackView;

  @UiThread
  public MyCollectionUI_ViewBinding(MyCollectionUI target) {
    // The one-argument form searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionUI_ViewBinding(final MyCollectionUI target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The view is kept in rlbackView so that unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
    target.title = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
