/*
 * Binds ArtDetailAct's views in the ButterKnife style. The constructor looks up the WebView and
 * the progress bar into the activity's fields. It also attaches debounced click listeners on the
 * back, delete and share views, all of which call onclick. unbind reverses every step, and a
 * missing required view throws during lookup.
 */
package com.lannevan.cf_doctorapp.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

/**
 * The clicked views are kept so unbind can detach their listeners.
 */
public class ArtDetailAct_ViewBinding implements Unbinder {
  private ArtDetailAct target;

  private View rlbackView;

  private View ivDelView;

  private View ivShareView;

  @UiThread
  public ArtDetailAct_ViewBinding(ArtDetailAct target) {
    // Uses the window's decor view as the search root, so every bound view must be part of the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtDetailAct_ViewBinding(final ArtDetailAct target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onclick'");
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onclick'");
    ivShareView = view;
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
    ArtDetailAct target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.mProgressBar = null;

    // Removing the listeners stops the views from holding a reference to the activity through the
    // anonymous listeners.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    ivDelView.setOnClickListener(null);
    ivDelView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
