/*
 * Does the same for VideoListFragment: it binds refreshLayout and the SwipeRecyclerView field
 * videoList from refresh_layout and video_list, and nulls both on unbind. Because target is
 * cleared first, a repeated unbind throws IllegalStateException.
 */
package com.lannevan.cf_doctorapp.livestream.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.utils.WrapContentableSwipeRefreshLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  @UiThread
  public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", WrapContentableSwipeRefreshLayout.class);
    // Here videoList is a recycler view, not a data list.
    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.videoList = null;
  }
}
