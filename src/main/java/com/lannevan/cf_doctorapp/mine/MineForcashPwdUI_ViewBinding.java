/*
 * Binds MineForcashPwdUI's password field and routes clicks on rlback and tv_sure_btn to its
 * onclick method, which tells the two apart by view id. unbind clears the field and both
 * listeners, and may run only once.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MineForcashPwdUI_ViewBinding implements Unbinder {
  private MineForcashPwdUI target;

  private View rlbackView;

  private View tvSureBtnView;

  @UiThread
  public MineForcashPwdUI_ViewBinding(MineForcashPwdUI target) {
    // Resolves views under the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineForcashPwdUI_ViewBinding(final MineForcashPwdUI target, View source) {
    this.target = target;

    // Throws if edit_pwd is missing or is not an EditText, naming the field in the message.
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'edit_pwd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_btn, "method 'onclick'");
    tvSureBtnView = view;
    // Debounced, so clicks that arrive together on the confirm button call onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineForcashPwdUI target = this.target;
    // Guards against a second unbind; target is cleared before the fields are.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.edit_pwd = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
    tvSureBtnView.setOnClickListener(null);
    tvSureBtnView = null;
  }
}
