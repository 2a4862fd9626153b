/*
 * Connects the view fields of MyCollectionLiveAdapter.ViewHolder to their views in an inflated
 * row, and clears them afterwards. The constructor looks up each id under source and stores the
 * typed view. unbind lets go of the holder and nulls the same fields; a second call on one
 * instance throws.
 */
package com.lannevan.cf_doctorapp.mine.collection.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class MyCollectionLiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectionLiveAdapter.ViewHolder target;

  @UiThread
  public MyCollectionLiveAdapter$ViewHolder_ViewBinding(MyCollectionLiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // The field tv_time is filled from the view with id tvTime; the message quotes the field name,
    // not the id.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tv_time'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tvReadCount, "field 'tvReadCount'", TextView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tvGoodCount, "field 'tvGoodCount'", TextView.class);
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", SimpleDraweeView.class);
    // Each lookup throws if the id is absent or the view's type doesn't match the field.
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.cb_choose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cb_choose'", CheckBox.class);
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionLiveAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.sdvImg = null;
    target.tvName = null;
    target.tv_time = null;
    target.tvReadCount = null;
    target.tvGoodCount = null;
    target.sdvPic = null;
    target.ll_choose = null;
    target.cb_choose = null;
    target.lin_item = null;
  }
}
