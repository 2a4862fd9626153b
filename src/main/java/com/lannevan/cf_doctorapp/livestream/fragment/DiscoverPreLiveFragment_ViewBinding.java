/*
 * Wires DiscoverPreLiveFragment's refresh layout, recycler, empty layout and coordinator fields
 * from the given root view, and clears them through ButterKnife's Unbinder. Each lookup is
 * required, so a missing id or a mismatched view class throws during construction instead of
 * leaving a null field.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.utils.WrapContentableSwipeRefreshLayout;

/**
 * @Desc 发现-直播-未开始-ViewBinding
 */

public class DiscoverPreLiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null as the cleared marker.
   */
  private DiscoverPreLiveFragment target;

  @UiThread
  public DiscoverPreLiveFragment_ViewBinding(DiscoverPreLiveFragment target,
                                                    View source) {
    this.target = target;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", WrapContentableSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.emptyRootLayout = Utils.findRequiredViewAsType(source, R.id.empty_root_layout, "field 'emptyRootLayout'", ConstraintLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverPreLiveFragment target = this.target;
    // A second unbind reaches this check and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment keeps no view references, so its old layout can be released.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyRootLayout = null;
    target.coordinatorLayout = null;
  }
}
