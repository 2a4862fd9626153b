/*
 * Wires an InvitationResultActivity to its layout. The constructor finds each required view by id
 * and stores it in the activity's fields. It attaches a debouncing click listener to four views,
 * and every listener forwards the tapped view to the activity's click method. Those four views are
 * also kept in this object's own fields so that unbind can detach their listeners later.
 * Construction needs the activity's content view to be in place already; unbind is the single
 * teardown step, and calling it twice throws.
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

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.XListView;

public class InvitationResultActivity_ViewBinding implements Unbinder {
  private InvitationResultActivity target;

  private View view7f0900be;

  private View view7f090450;

  private View view7f090451;

  private View view7f090961;

  /**
   * Searches the window's decor view, so a view anywhere in the activity's hierarchy can be
   * matched.
   */
  @UiThread
  public InvitationResultActivity_ViewBinding(InvitationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationResultActivity_ViewBinding(final InvitationResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws IllegalStateException, quoting the description string, when the id
    // is absent from source; castView throws the same way when the found view has the wrong class.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900be = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, and passing the
    // clicked view lets click tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vHeadLine = Utils.findRequiredView(source, R.id.v_head_line, "field 'vHeadLine'");
    target.rlHeadBack = Utils.findRequiredViewAsType(source, R.id.rl_head_back, "field 'rlHeadBack'", RelativeLayout.class);
    target.tvYh = Utils.findRequiredViewAsType(source, R.id.tv_yh, "field 'tvYh'", TextView.class);
    target.lineYh = Utils.findRequiredViewAsType(source, R.id.line_yh, "field 'lineYh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_yh, "field 'linYh' and method 'click'");
    target.linYh = Utils.castView(view, R.id.lin_yh, "field 'linYh'", LinearLayout.class);
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.tvYs = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tvYs'", TextView.class);
    target.lineYs = Utils.findRequiredViewAsType(source, R.id.line_ys, "field 'lineYs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_ys, "field 'linYs' and method 'click'");
    target.linYs = Utils.castView(view, R.id.lin_ys, "field 'linYs'", LinearLayout.class);
    view7f090451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", XListView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tvAllNum'", TextView.class);
    target.linBlock = Utils.findRequiredViewAsType(source, R.id.lin_block, "field 'linBlock'", LinearLayout.class);
    // tv_yq gets only a listener and no activity field, but it is still held in view7f090961 so
    // unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_yq, "method 'click'");
    view7f090961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationResultActivity target = this.target;
    // Nulling target before anything else makes a second unbind fail at once; the activity's view
    // fields are then emptied so it stops referencing its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.back = null;
    target.cancle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.vHeadLine = null;
    target.rlHeadBack = null;
    target.tvYh = null;
    target.lineYh = null;
    target.linYh = null;
    target.tvYs = null;
    target.lineYs = null;
    target.linYs = null;
    target.lvResult = null;
    target.tvAllNum = null;
    target.linBlock = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping the activity reachable.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f090451.setOnClickListener(null);
    view7f090451 = null;
    view7f090961.setOnClickListener(null);
    view7f090961 = null;
  }
}
