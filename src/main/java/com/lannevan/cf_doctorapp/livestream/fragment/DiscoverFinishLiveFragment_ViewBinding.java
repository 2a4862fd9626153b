/*
 * Fills DiscoverFinishLiveFragment's four view fields from a root view and clears them again,
 * implementing ButterKnife's Unbinder. The constructor looks up each id with
 * findRequiredViewAsType, which throws if a view is missing or has the wrong class. unbind works
 * only once: a second call finds target null and throws.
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
 * @Desc DiscoverFinishLiveFragment_ViewBinding
 */

public class DiscoverFinishLiveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the bindings as cleared.
   */
  private DiscoverFinishLiveFragment target;

  @UiThread
  public DiscoverFinishLiveFragment_ViewBinding(DiscoverFinishLiveFragment target,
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
    DiscoverFinishLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the discarded layout.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyRootLayout = null;
    target.coordinatorLayout = null;
  }
}
