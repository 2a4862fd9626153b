/*
 * Wires the bank card screen's views to MineBankCardUI by hand, ButterKnife style. The constructor
 * looks up each view in the source layout by id and stores the typed ones in the activity's
 * fields. It sends clicks on tv_sure, rlback and tv_right to the single target.onclick, which must
 * tell them apart by view id. unbind reverses all of this, and calling it a second time throws.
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

public class MineBankCardUI_ViewBinding implements Unbinder {
  private MineBankCardUI target;

  /**
   * These views are kept here, even where the activity has no field for them, so that unbind can
   * remove their listeners.
   */
  private View view_rlback;

  private View view_tv_sure;

  private View view_tv_right;

  @UiThread
  public MineBankCardUI_ViewBinding(final MineBankCardUI target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookup throws if the id is missing from the layout or the view has
    // the wrong type. The quoted description is used in that error message, so every id here must
    // stay in the layout.
    target.edit_bankname = Utils.findRequiredViewAsType(source, R.id.edit_bankname, "field 'edit_bankname'", EditText.class);
    target.edit_banknum = Utils.findRequiredViewAsType(source, R.id.edit_banknum, "field 'edit_banknum'", EditText.class);
    target.edit_bankidcard = Utils.findRequiredViewAsType(source, R.id.edit_bankidcard, "field 'edit_bankidcard'", EditText.class);
    target.edit_bank = Utils.findRequiredViewAsType(source, R.id.edit_bank, "field 'edit_bank'", EditText.class);
    // One lookup serves both the tv_sure field and its click listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onclick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view_tv_sure = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    view_rlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onclick'");
    view_tv_right = view;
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
    MineBankCardUI target = this.target;
    // Clearing target first turns a second unbind into an explicit error instead of a null
    // dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_bankname = null;
    target.edit_banknum = null;
    target.edit_bankidcard = null;
    target.edit_bank = null;
    target.tv_sure = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it alive.
    view_rlback.setOnClickListener(null);
    view_rlback = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
    view_tv_right.setOnClickListener(null);
    view_tv_right = null;
  }
}
