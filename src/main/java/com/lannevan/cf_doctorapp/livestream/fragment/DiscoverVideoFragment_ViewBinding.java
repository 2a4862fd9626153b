/*
 * Binds DiscoverVideoFragment's four view fields to views looked up by id in the given root, and
 * clears them on unbind. The constructor must run on the UI thread once the layout exists, and
 * each lookup fails if an id is missing or its view has another type. unbind works once only: it
 * nulls target first, so a second call throws IllegalStateException.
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

public class DiscoverVideoFragment_ViewBinding implements Unbinder {
  private DiscoverVideoFragment target;

  @UiThread
  public DiscoverVideoFragment_ViewBinding(DiscoverVideoFragment target, View source) {
    this.target = target;

    // The field name is included in the message thrown when the view is absent or of the wrong
    // class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", WrapContentableSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    target.emptyRootLayout = Utils.findRequiredViewAsType(source, R.id.empty_root_layout, "field 'emptyRootLayout'", ConstraintLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree after unbinding.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyRootLayout = null;
    target.coordinatorLayout = null;
  }
}
