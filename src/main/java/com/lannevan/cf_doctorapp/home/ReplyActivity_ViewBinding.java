/*
 * Connects ReplyActivity's annotated fields and click handler to its layout views, and undoes that
 * connection in unbind. Constructing it looks up the two fields and the two clickable views by id
 * and attaches debouncing listeners that forward to the activity's onclick. The activity's switch
 * on view id then separates back from commit.
 */
package com.lannevan.cf_doctorapp.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View rlbackView;

  private View tvCommitView;

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Binds against the window's decor view, so the layout must already be set, as ReplyActivity
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap on commit from
    // sending the reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'onclick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.title = null;

    // Detaching the listeners drops their references to the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
