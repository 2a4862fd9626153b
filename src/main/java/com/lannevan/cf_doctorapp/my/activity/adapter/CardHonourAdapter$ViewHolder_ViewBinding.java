/*
 * Connects a card-image row holder to its views: the constructor looks up the image and
 * delete-button views in the row and stores them on the holder's fields, and unbind clears those
 * fields again so the holder no longer keeps the views.
 */
package com.lannevan.cf_doctorapp.my.activity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class CardHonourAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardHonourAdapter.ViewHolder target;

  @UiThread
  public CardHonourAdapter$ViewHolder_ViewBinding(CardHonourAdapter.ViewHolder target, View source) {
    this.target = target;

    target.card_img = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'card_img'", ImageView.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHonourAdapter.ViewHolder target = this.target;
    // unbind can run only once per binding; a second call finds target already null and throws
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_img = null;
    target.ll_delete = null;
  }
}
