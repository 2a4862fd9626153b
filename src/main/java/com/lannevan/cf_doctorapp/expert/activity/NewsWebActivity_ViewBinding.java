/*
 * Binds NewsWebActivity's title text and right image, and sends clicks on that image and on the
 * back view to its click method. unbind nulls both fields and removes both listeners, and it
 * throws if repeated. The web view is not bound here; the activity finds it itself.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class NewsWebActivity_ViewBinding implements Unbinder {
  private NewsWebActivity target;

  private View ivRightView;

  private View backView;

  @UiThread
  public NewsWebActivity_ViewBinding(NewsWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsWebActivity_ViewBinding(final NewsWebActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // A single lookup gives both the ivRight field and its click listener; castView throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'click'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back view is kept only so that unbind can remove its listener.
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
    NewsWebActivity target = this.target;
    // A repeated unbind throws instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivRight = null;

    // Clearing the listeners drops their hold on the activity before the view references are
    // released.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
