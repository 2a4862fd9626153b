/*
 * Connects ImCommentActivity's fields to views in its window by resource id and sends clicks on
 * the back area to the activity's onclick method. Each lookup is required, so construction throws
 * if the layout lacks one of these ids or holds a view of a different type. Only the back view
 * gets a listener, and it is the only view kept. unbind can then detach that listener after
 * nulling every bound field. A second unbind throws.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.RatingBar;

public class ImCommentActivity_ViewBinding implements Unbinder {
  private ImCommentActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View rlbackView;

  @UiThread
  public ImCommentActivity_ViewBinding(ImCommentActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImCommentActivity_ViewBinding(final ImCommentActivity target, View source) {
    this.target = target;

    // Fields are filled in the order below; if a lookup throws, the earlier fields are set and the
    // later ones stay null.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onclick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one quick double tap runs onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards to onclick (lower case), the handler that lists rlback in the activity's
        // OnClick annotation.
        target.onclick(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // Must be a SimpleDraweeView, because the activity loads the commenter's image into it with
    // setImageURI.
    target.comImg = Utils.findRequiredViewAsType(source, R.id.comImg, "field 'comImg'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.comDescTv = Utils.findRequiredViewAsType(source, R.id.comDescTv, "field 'comDescTv'", TextView.class);
    target.comHosTv = Utils.findRequiredViewAsType(source, R.id.comHosTv, "field 'comHosTv'", TextView.class);
    target.comDocHosTv = Utils.findRequiredViewAsType(source, R.id.comDocHosTv, "field 'comDocHosTv'", TextView.class);
    target.inquiryTypeTv = Utils.findRequiredViewAsType(source, R.id.inquiryTypeTv, "field 'inquiryTypeTv'", TextView.class);
    target.inquiryNumTv = Utils.findRequiredViewAsType(source, R.id.inquiryNumTv, "field 'inquiryNumTv'", TextView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.commentTv, "field 'commentTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.serviceTv, "field 'serviceTv'", TextView.class);
    // RatingBar here is the app's own widget class, not the platform one, so the layout must use
    // that same class or the type check fails.
    target.serviceBar = Utils.findRequiredViewAsType(source, R.id.serviceBar, "field 'serviceBar'", RatingBar.class);
    target.treatTv = Utils.findRequiredViewAsType(source, R.id.treatTv, "field 'treatTv'", TextView.class);
    target.treatBar = Utils.findRequiredViewAsType(source, R.id.treatBar, "field 'treatBar'", RatingBar.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.priceBar = Utils.findRequiredViewAsType(source, R.id.priceBar, "field 'priceBar'", RatingBar.class);
    target.commentTw = Utils.findRequiredViewAsType(source, R.id.commentTw, "field 'commentTw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its fields can still be
    // nulled below.
    ImCommentActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views; later use of them
    // sees null.
    target.title = null;
    target.rlback = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.llView = null;
    target.comImg = null;
    target.nameTv = null;
    target.comDescTv = null;
    target.comHosTv = null;
    target.comDocHosTv = null;
    target.inquiryTypeTv = null;
    target.inquiryNumTv = null;
    target.commentTv = null;
    target.serviceTv = null;
    target.serviceBar = null;
    target.treatTv = null;
    target.treatBar = null;
    target.priceTv = null;
    target.priceBar = null;
    target.commentTw = null;

    // Removing the listener drops the back view's reference to the activity held through the
    // captured target.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
