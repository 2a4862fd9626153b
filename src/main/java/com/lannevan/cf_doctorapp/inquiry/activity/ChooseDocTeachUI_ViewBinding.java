/*
 * Butter Knife binder for ChooseDocTeachUI. It stores the title list view in the activity's field
 * and sends clicks on the back and save views to onback through debouncing listeners. unbind
 * clears the field and both listeners, and throws if called again.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class ChooseDocTeachUI_ViewBinding implements Unbinder {
  private ChooseDocTeachUI target;

  private View rlbackView;

  private View tvSaveBtnView;

  @UiThread
  public ChooseDocTeachUI_ViewBinding(ChooseDocTeachUI target) {
    // The decor view is the lookup root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDocTeachUI_ViewBinding(final ChooseDocTeachUI target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes this lookup throw.
    target.rv_doctitlelist = Utils.findRequiredViewAsType(source, R.id.rv_doctitlelist, "field 'rv_doctitlelist'", RecyclerView.class);
    // Back and save are only click sources; neither view is stored in an activity field.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "method 'onback'");
    tvSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onback(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDocTeachUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the already-cleared check.
    this.target = null;

    target.rv_doctitlelist = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
    tvSaveBtnView.setOnClickListener(null);
    tvSaveBtnView = null;
  }
}
