/*
 * Butter Knife binding for DiscoverLiveFragment: the constructor finds the tab bar and the pager
 * in the root view and assigns them to the fragment's fields, and unbind clears those fields.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.CommonTabLayout;
import com.lannevan.cf_doctorapp.R;

public class DiscoverLiveFragment_ViewBinding implements Unbinder {
  private DiscoverLiveFragment target;

  @UiThread
  public DiscoverLiveFragment_ViewBinding(final DiscoverLiveFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, so the
    // layout must hold both ids.
    target.videoTab = Utils.findRequiredViewAsType(source, R.id.video_tab, "field 'videoTab'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverLiveFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTab = null;
    target.viewPager = null;
  }
}
