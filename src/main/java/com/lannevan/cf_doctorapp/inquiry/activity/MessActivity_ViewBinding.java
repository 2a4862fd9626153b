/*
 * Binds MessActivity's title, back icon and message list by resource ID and routes back-icon
 * clicks, debounced, to its onClick method. unbind nulls the fields and detaches the listener, and
 * it throws if it is called twice.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.XListView;

public class MessActivity_ViewBinding implements Unbinder {
  private MessActivity target;

  private View backView;

  @UiThread
  public MessActivity_ViewBinding(MessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessActivity_ViewBinding(final MessActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The back icon is found once and cast separately because the same view is both a field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lvMess = Utils.findRequiredViewAsType(source, R.id.lv_mess, "field 'lvMess'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessActivity target = this.target;
    // A null target means unbind already ran, and backView would then be null as well.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.back = null;
    target.lvMess = null;

    // Removes the listener through the saved view, since target.back was already nulled above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
