/*
 * Connects InvitationResult2Activity to its layout. The constructor looks up each bound view under
 * a root view and stores it in the activity's field. It also attaches click listeners to the users
 * tab, doctors tab and back button that forward to the activity's click method. unbind reverses
 * this by nulling the activity's fields and removing those three listeners. The three clickable
 * views are kept in fields here because unbind needs them to clear their listeners.
 */
package com.lannevan.cf_doctorapp.mine.InvitationResult;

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
import com.lannevan.cf_doctorapp.widget.XListView;

public class InvitationResult2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private InvitationResult2Activity target;

  private View view7f090450;

  private View view7f090451;

  private View view7f0900be;

  @UiThread
  public InvitationResult2Activity_ViewBinding(InvitationResult2Activity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationResult2Activity_ViewBinding(InvitationResult2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.lineYh = Utils.findRequiredViewAsType(source, R.id.line_yh, "field 'lineYh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yh, "field 'linYh' and method 'click'");
    target.linYh = Utils.castView(view, R.id.lin_yh, "field 'linYh'", LinearLayout.class);
    view7f090450 = view;
    // The debouncing listener drops clicks that arrive in quick succession, then passes the view
    // to click, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.lineYs = Utils.findRequiredViewAsType(source, R.id.line_ys, "field 'lineYs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ys, "field 'linYs' and method 'click'");
    target.linYs = Utils.castView(view, R.id.lin_ys, "field 'linYs'", LinearLayout.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", XListView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // vHeadLine is declared as a plain View, so it needs no typed lookup.
    target.vHeadLine = Utils.findRequiredView(source, R.id.v_head_line, "field 'vHeadLine'");
    target.rlHeadBack = Utils.findRequiredViewAsType(source, R.id.rl_head_back, "field 'rlHeadBack'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.linBlock = Utils.findRequiredViewAsType(source, R.id.lin_block, "field 'linBlock'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationResult2Activity target = this.target;
    // Calling unbind a second time fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYh = null;
    target.lineYh = null;
    target.linYh = null;
    target.tvYs = null;
    target.lineYs = null;
    target.linYs = null;
    target.lvResult = null;
    target.tvTitle = null;
    target.back = null;
    target.cancle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.vHeadLine = null;
    target.rlHeadBack = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvNum = null;
    target.linBlock = null;

    // Listeners are removed so the views stop referring back to the activity through their click
    // callbacks.
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
