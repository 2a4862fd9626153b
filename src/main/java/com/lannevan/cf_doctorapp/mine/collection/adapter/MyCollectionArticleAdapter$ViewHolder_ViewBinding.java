/*
 * Connects each view field of MyCollectionArticleAdapter.ViewHolder to its view in an inflated
 * row, and clears those fields again later. The constructor looks up every id under the given
 * source view and stores the typed result in the holder's matching field. unbind lets go of the
 * holder and nulls the same fields, and it can run only once on each instance.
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

public class MyCollectionArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private MyCollectionArticleAdapter.ViewHolder target;

  @UiThread
  public MyCollectionArticleAdapter$ViewHolder_ViewBinding(
      MyCollectionArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different type; the
    // quoted field name appears in that message.
    target.sdvPic = Utils.findRequiredViewAsType(source, R.id.sdvPic, "field 'sdvPic'", SimpleDraweeView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCommitCount = Utils.findRequiredViewAsType(source, R.id.tvCommitCount, "field 'tvCommitCount'", TextView.class);
    target.tvGoodCount = Utils.findRequiredViewAsType(source, R.id.tvGoodCount, "field 'tvGoodCount'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tvReadCount, "field 'tvReadCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.cb_choose = Utils.findRequiredViewAsType(source, R.id.cb_choose, "field 'cb_choose'", CheckBox.class);
    target.lin_item = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'lin_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionArticleAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here rather than silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the holder even if a later step
    // fails.
    this.target = null;

    target.sdvPic = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvName = null;
    target.tvCommitCount = null;
    target.tvGoodCount = null;
    target.tvReadCount = null;
    target.tvTime = null;
    target.sdvImg = null;
    target.ll_choose = null;
    target.cb_choose = null;
    target.lin_item = null;
  }
}
