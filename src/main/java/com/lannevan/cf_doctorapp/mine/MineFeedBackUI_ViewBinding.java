/*
 * Wires MineFeedBackUI's four bound fields and its two clickable views to the activity layout, and
 * reverses this in unbind. Both rlback and btn_ok route to the same onViewClicked method, which
 * tells them apart by view id. A lookup throws at once when a required view is absent. unbind
 * clears the fields and the listeners, and may be called only once.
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

public class MineFeedBackUI_ViewBinding implements Unbinder {
  private MineFeedBackUI target;

  private View rlbackView;

  private View btnOkView;

  @UiThread
  public MineFeedBackUI_ViewBinding(MineFeedBackUI target) {
    // Looks views up from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineFeedBackUI_ViewBinding(final MineFeedBackUI target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    target.mEdtNum = Utils.findRequiredViewAsType(source, R.id.edt_num, "field 'mEdtNum'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onViewClicked'");
    rlbackView = view;
    // Passes the clicked view on so onViewClicked can switch on its id. The debouncing listener
    // ignores a second click that arrives together with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFeedBackUI target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeat unbind hit the exception above.
    this.target = null;

    target.mTitle = null;
    target.mEdtContent = null;
    target.mEdtNum = null;
    target.mEdtPhone = null;

    // Removing the listeners stops the views from calling back into the activity they were bound
    // to.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
