/*
 * ButterKnife binder for MineUpdateHeadUI. It fills the head image field and sends clicks on the
 * update and back views to the activity's onclick through debounced listeners. unbind clears the
 * field and removes both listeners.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class MineUpdateHeadUI_ViewBinding implements Unbinder {
  private MineUpdateHeadUI target;

  private View tvUpdateheadView;

  private View rlbackView;

  @UiThread
  public MineUpdateHeadUI_ViewBinding(MineUpdateHeadUI target) {
    // Using the window's decor view as the root lets lookups reach any view in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineUpdateHeadUI_ViewBinding(final MineUpdateHeadUI target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.iv_headimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'iv_headimg'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.tv_updatehead, "method 'onclick'");
    tvUpdateheadView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineUpdateHeadUI target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_headimg = null;

    tvUpdateheadView.setOnClickListener(null);
    tvUpdateheadView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
