/*
 * Butter Knife binder for ChooseDocTitleUI. It fills the activity's list field from the layout and
 * sends clicks on the back and save views to onback through debouncing listeners. unbind clears
 * the field and both listeners, and throws on a second call.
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

public class ChooseDocTitleUI_ViewBinding implements Unbinder {
  private ChooseDocTitleUI target;

  private View rlbackView;

  private View tvSaveBtnView;

  @UiThread
  public ChooseDocTitleUI_ViewBinding(ChooseDocTitleUI target) {
    // Lookups start from the decor view, so every id in the window is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDocTitleUI_ViewBinding(final ChooseDocTitleUI target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the view is missing or not a RecyclerView.
    target.rv_doctitlelist = Utils.findRequiredViewAsType(source, R.id.rv_doctitlelist, "field 'rv_doctitlelist'", RecyclerView.class);
    // Only the click listener is kept for back and save; the activity has no fields for these
    // views.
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
    ChooseDocTitleUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.rv_doctitlelist = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
    tvSaveBtnView.setOnClickListener(null);
    tvSaveBtnView = null;
  }
}
