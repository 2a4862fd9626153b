/*
 * Connects ChatGroupDetails to its layout. It finds four required views by id, stores them in the
 * activity's fields, and sends clicks on the rlback view to onViewClicked through a debounced
 * listener. unbind nulls those fields and detaches the listener.
 */
package com.lannevan.cf_doctorapp.inquiry.chat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class ChatGroupDetails_ViewBinding implements Unbinder {
  private ChatGroupDetails target;

  private View rlbackView;

  @UiThread
  public ChatGroupDetails_ViewBinding(ChatGroupDetails target) {
    // Uses the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatGroupDetails_ViewBinding(final ChatGroupDetails target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.group_img = Utils.findRequiredViewAsType(source, R.id.group_img, "field 'group_img'", SimpleDraweeView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.rv_grouplist = Utils.findRequiredViewAsType(source, R.id.rv_grouplist, "field 'rv_grouplist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onViewClicked'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatGroupDetails target = this.target;
    // Throws on a second unbind, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtitle = null;
    target.group_img = null;
    target.tv_nickname = null;
    target.rv_grouplist = null;

    // Detaching drops the listener's hold on the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
