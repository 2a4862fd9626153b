/*
 * Connects the four text fields of MyCollectionForumAdapter.ViewHolder to their views in a row,
 * and clears them later. The constructor finds each id under source and stores it as a TextView.
 * unbind nulls the fields and throws if it is called a second time on the same instance.
 */
package com.lannevan.cf_doctorapp.mine.collection.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class MyCollectionForumAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionForumAdapter.ViewHolder target;

  @UiThread
  public MyCollectionForumAdapter$ViewHolder_ViewBinding(MyCollectionForumAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view isn't a TextView.
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionForumAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_orderno = null;
    target.tv_desc = null;
    target.tv_money = null;
    target.tv_time = null;
  }
}
