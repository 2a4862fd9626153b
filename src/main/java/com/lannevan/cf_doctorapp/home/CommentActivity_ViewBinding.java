/*
 * Binds CommentActivity's views in the ButterKnife style. It looks up the text field, the picture
 * grid and the add-picture image into the activity's fields. It binds the commit view both as a
 * field and as a click target, and sends back-view clicks to oncclick too. unbind clears the
 * fields and detaches both listeners.
 */
package com.lannevan.cf_doctorapp.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private CommentActivity target;

  private View tvCommitView;

  private View rlbackView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Searches from the window's decor view, so all bound views must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.picRecyclerView = Utils.findRequiredViewAsType(source, R.id.picRecyclerView, "field 'picRecyclerView'", RecyclerView.class);
    target.iv_add_pic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'iv_add_pic'", ImageView.class);
    // One lookup serves both the tvCommit field and its click listener. castView checks that the
    // view really is a TextView.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'oncclick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debounced, so rapid repeat taps on commit are filtered before reaching oncclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlback, "method 'oncclick'");
    rlbackView = view;
    // The back view has no field and is bound for its click only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.picRecyclerView = null;
    target.iv_add_pic = null;
    target.tvCommit = null;

    // Detaching the listeners stops the views from keeping the activity reachable through them.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
