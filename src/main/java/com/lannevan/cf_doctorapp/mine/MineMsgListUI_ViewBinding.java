/*
 * Finds MineMsgListUI's three indicator views, the pager and the radio group in the layout, and
 * hooks rlback to onback. unbind later clears all five fields and the click listener. The
 * indicators are bound as plain View with no type check, while viewpager and radio_msg are checked
 * against their classes.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MineMsgListUI_ViewBinding implements Unbinder {
  private MineMsgListUI target;

  private View rlbackView;

  @UiThread
  public MineMsgListUI_ViewBinding(MineMsgListUI target) {
    // Looks up views from the decor view, so the layout has to be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineMsgListUI_ViewBinding(final MineMsgListUI target, View source) {
    this.target = target;

    target.v_indicator = Utils.findRequiredView(source, R.id.v_indicator, "field 'v_indicator'");
    target.v_indicator1 = Utils.findRequiredView(source, R.id.v_indicator1, "field 'v_indicator1'");
    target.v_indicator2 = Utils.findRequiredView(source, R.id.v_indicator2, "field 'v_indicator2'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.radio_msg = Utils.findRequiredViewAsType(source, R.id.radio_msg, "field 'radio_msg'", RadioGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    rlbackView = view;
    // Debounced, so clicks that arrive together call onback, and therefore finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineMsgListUI target = this.target;
    // Stops a second unbind; target is nulled before its fields are cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.v_indicator = null;
    target.v_indicator1 = null;
    target.v_indicator2 = null;
    target.viewpager = null;
    target.radio_msg = null;

    // Detaching the listener drops its reference to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
