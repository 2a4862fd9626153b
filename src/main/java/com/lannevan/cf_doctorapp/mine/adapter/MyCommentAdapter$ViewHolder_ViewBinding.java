/*
 * Binds the two comment TextViews of a MyCommentAdapter.ViewHolder from a view, throwing if either
 * id is missing or is not a TextView. unbind clears both fields, and a second unbind throws
 * because target is nulled first.
 */
package com.lannevan.cf_doctorapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCommentAdapter.ViewHolder target;

  @UiThread
  public MyCommentAdapter$ViewHolder_ViewBinding(MyCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // source is the view handed to ButterKnife.bind in the holder's reflectionView.
    target.tv_commnet_title = Utils.findRequiredViewAsType(source, R.id.tv_commnet_title, "field 'tv_commnet_title'", TextView.class);
    target.tv_commnet_content = Utils.findRequiredViewAsType(source, R.id.tv_commnet_content, "field 'tv_commnet_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_commnet_title = null;
    target.tv_commnet_content = null;
  }
}
