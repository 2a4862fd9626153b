/*
 * Binds tv_price and edit_price of a MineApplyForcashUI and sends clicks on rlback and tv_sure_btn
 * to its onclick. Both clickable views are kept here only so that unbind can remove their
 * listeners. unbind also nulls the two activity fields and throws IllegalStateException if called
 * a second time.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MineApplyForcashUI_ViewBinding implements Unbinder {
  private MineApplyForcashUI target;

  private View viewRlback;

  private View viewTvSureBtn;

  @UiThread
  public MineApplyForcashUI_ViewBinding(MineApplyForcashUI target) {
    // Searches from the decor view, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineApplyForcashUI_ViewBinding(final MineApplyForcashUI target, View source) {
    this.target = target;

    View view;
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.edit_price = Utils.findRequiredViewAsType(source, R.id.edit_price, "field 'edit_price'", EditText.class);
    // rlback and tv_sure_btn are click targets only; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    viewRlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_btn, "method 'onclick'");
    viewTvSureBtn = view;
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
    MineApplyForcashUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_price = null;
    target.edit_price = null;

    // Removing the listeners drops their hold on the activity, which they reach through the
    // captured target.
    viewRlback.setOnClickListener(null);
    viewRlback = null;
    viewTvSureBtn.setOnClickListener(null);
    viewTvSureBtn = null;
  }
}
