/*
 * Binds HosListActivity's title, hospital list and bottom layout fields, and sends clicks on the
 * back and submit views to the activity's click(View). unbind reverses every step, and it must be
 * called at most once.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HosListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HosListActivity target;

  /**
   * The two clicked views are kept so unbind can remove their listeners.
   */
  private View view_back;

  private View view_btn_sub;

  @UiThread
  public HosListActivity_ViewBinding(final HosListActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name when a required view is missing from the layout, or when
    // it is not of the given type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvHos = Utils.findRequiredViewAsType(source, R.id.lv_hos, "field 'lvHos'", SwipeRecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view_back = view;
    // Debouncing drops a click that closely follows another one, so a double tap does not run
    // click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sub, "method 'click'");
    view_btn_sub = view;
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
    HosListActivity target = this.target;
    // A second call fails at once instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvHos = null;
    target.bottomLayout = null;

    // Listeners are removed so the views stop holding the activity through these callbacks.
    view_back.setOnClickListener(null);
    view_back = null;
    view_btn_sub.setOnClickListener(null);
    view_btn_sub = null;
  }
}
