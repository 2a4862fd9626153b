/*
 * Sends clicks on rlback and tv_back of a MineAuthSuccessUI to its onclick. It assigns no activity
 * fields, so the two views are stored here only so that unbind can detach their listeners. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MineAuthSuccessUI_ViewBinding implements Unbinder {
  private MineAuthSuccessUI target;

  private View viewRlback;

  private View viewTvBack;

  @UiThread
  public MineAuthSuccessUI_ViewBinding(MineAuthSuccessUI target) {
    // Searching from the decor view requires the layout to be set first; onCreate calls
    // ButterKnife.bind right after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAuthSuccessUI_ViewBinding(final MineAuthSuccessUI target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    viewRlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Binding runs before onCreate hides tv_back; a view set to GONE is still in the hierarchy, so
    // the lookup succeeds and the listener stays attached.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onclick'");
    viewTvBack = view;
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
    MineAuthSuccessUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is cleared before its view is dropped, which releases the activity held
    // through the captured target.
    viewRlback.setOnClickListener(null);
    viewRlback = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
