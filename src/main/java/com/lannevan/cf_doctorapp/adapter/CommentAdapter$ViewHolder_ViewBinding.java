/*
 * Connects a CommentAdapter.ViewHolder to the consultation type, rating bar, star text and content
 * views of a doctor comment row. The constructor looks them up by id and casts them, and unbind
 * nulls them again.
 */
package com.lannevan.cf_doctorapp.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.RatingBar;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The layout id ratingbar feeds the field named ec_ratingbar, which is typed as the project's
    // own RatingBar widget rather than Android's.
    target.ec_ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ec_ratingbar'", RatingBar.class);
    target.tv_stars = Utils.findRequiredViewAsType(source, R.id.tv_stars, "field 'tv_stars'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // Because the first unbind clears target, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_type = null;
    target.ec_ratingbar = null;
    target.tv_stars = null;
    target.tv_content = null;

    this.target = null;
  }
}
