/*
 * ButterKnife binder for MineUpdatePhoneUI. It fills six view fields and sends clicks on the back,
 * code and submit views to the activity's onclick through debounced listeners. unbind nulls every
 * field and removes the three listeners so the views no longer reach the activity.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MineUpdatePhoneUI_ViewBinding implements Unbinder {
  private MineUpdatePhoneUI target;

  private View rlbackView;

  private View tvCodeView;

  private View tvSubmitView;

  @UiThread
  public MineUpdatePhoneUI_ViewBinding(MineUpdatePhoneUI target) {
    // The decor view root lets lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineUpdatePhoneUI_ViewBinding(final MineUpdatePhoneUI target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, then checked and cast by
    // castView. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onclick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // Plain fields use findRequiredViewAsType, which finds and casts in one call and throws if the
    // view is missing or of the wrong type.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.editPhone, "field 'editPhone'", EditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.editCode, "field 'editCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvcode' and method 'onclick'");
    target.tvcode = Utils.castView(view, R.id.tvCode, "field 'tvcode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onclick'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineUpdatePhoneUI target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlback = null;
    target.editPhone = null;
    target.editCode = null;
    target.tvcode = null;
    target.tvSubmit = null;
    target.title = null;

    // Removing each listener drops the anonymous callback that holds the activity reference.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
