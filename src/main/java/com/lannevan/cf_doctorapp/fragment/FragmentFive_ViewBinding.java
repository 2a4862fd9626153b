/*
 * Binds FragmentFive's profile and account views from a root view and sends every clickable item
 * to the fragment's single onclick method through a DebouncingOnClickListener. The constructor
 * finds twelve views for fragment fields and twelve more as click targets, which it keeps in
 * fields here. unbind clears the fragment fields and the listeners; calling it a second time
 * throws IllegalStateException.
 */
package com.lannevan.cf_doctorapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

/**
 * Holds the target fragment and the click views, so unbind can detach exactly the listeners it
 * attached.
 */
public class FragmentFive_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the check there uses this to detect a second call.
   */
  private FragmentFive target;

  /**
   * Each view_ field keeps a click target found in the constructor, because unbind needs it later
   * to remove the listener.
   */
  private View view_tvVipRule;

  private View view_ivMsg;

  private View view_ivSet;

  private View view_rl_ischeck;

  private View view_lin_scan;

  private View view_lin_user;

  private View view_lin_comment;

  private View view_lin_sc;

  private View view_rl_help;

  private View view_iv_customer;

  private View view_rl_customer;

  private View view_rl_tel;

  @UiThread
  public FragmentFive_ViewBinding(final FragmentFive target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // for example, tvLevel must be an ImageView and ivNewMsg a TextView.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", ImageView.class);
    target.ivNewMsg = Utils.findRequiredViewAsType(source, R.id.ivNewMsg, "field 'ivNewMsg'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.tv_freezeMoney = Utils.findRequiredViewAsType(source, R.id.tv_freezeMoney, "field 'tv_freezeMoney'", TextView.class);
    target.tv_freezecount = Utils.findRequiredViewAsType(source, R.id.tv_freezecount, "field 'tv_freezecount'", TextView.class);
    target.tv_notpaymoney = Utils.findRequiredViewAsType(source, R.id.tv_notpaymoney, "field 'tv_notpaymoney'", TextView.class);
    target.tv_notpaycount = Utils.findRequiredViewAsType(source, R.id.tv_notpaycount, "field 'tv_notpaycount'", TextView.class);
    target.servicePhoneSub = Utils.findRequiredViewAsType(source, R.id.servicePhoneSub, "field 'servicePhoneSub'", TextView.class);
    target.servicePhone = Utils.findRequiredViewAsType(source, R.id.servicePhone, "field 'servicePhone'", TextView.class);
    // 2131297945 has no name in R: ButterKnife binds no view to it
    view = Utils.findRequiredView(source, R.id.tvVipRule, "method 'onclick'");
    view_tvVipRule = view;
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // on the next main-thread post, so a quick double tap calls onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target reaches the same onclick, which has to tell them apart by the id of
        // the view it receives.
        target.onclick(p0);
      }
    });
    // 2131297339 has no name in R: ButterKnife binds no view to it
    view = Utils.findRequiredView(source, R.id.ivMsg, "method 'onclick'");
    view_ivMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // 2131297412 has no name in R: ButterKnife binds no view to it
    // 2131297414 has no name in R: ButterKnife binds no view to it
    view = Utils.findRequiredView(source, R.id.ivSet, "method 'onclick'");
    view_ivSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // rl_ischeck through rl_tel follow the same steps: find the view, keep it in its field, and
    // set a debouncing listener that calls onclick.
    view = Utils.findRequiredView(source, R.id.rl_ischeck, "method 'onclick'");
    view_rl_ischeck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_scan, "method 'onclick'");
    view_lin_scan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_user, "method 'onclick'");
    view_lin_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_comment, "method 'onclick'");
    view_lin_comment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_sc, "method 'onclick'");
    view_lin_sc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_help, "method 'onclick'");
    view_rl_help = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onclick'");
    view_iv_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer, "method 'onclick'");
    view_rl_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tel, "method 'onclick'");
    view_rl_tel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method clear the
    // fragment's fields after the binding has dropped its own reference.
    FragmentFive target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the twelve fragment fields so the fragment holds no views after unbind.
    target.sdvImg = null;
    target.tvName = null;
    target.tvLevel = null;
    target.ivNewMsg = null;
    target.tv_status = null;
    target.tv_balance = null;
    target.tv_freezeMoney = null;
    target.tv_freezecount = null;
    target.tv_notpaymoney = null;
    target.tv_notpaycount = null;
    target.servicePhoneSub = null;
    target.servicePhone = null;

    // Each listener is removed before its field is cleared, because clearing the field first would
    // lose the reference this call needs.
    view_tvVipRule.setOnClickListener(null);
    view_tvVipRule = null;
    view_ivMsg.setOnClickListener(null);
    view_ivMsg = null;
    view_ivSet.setOnClickListener(null);
    view_ivSet = null;
    view_rl_ischeck.setOnClickListener(null);
    view_rl_ischeck = null;
    view_lin_scan.setOnClickListener(null);
    view_lin_scan = null;
    view_lin_user.setOnClickListener(null);
    view_lin_user = null;
    view_lin_comment.setOnClickListener(null);
    view_lin_comment = null;
    view_lin_sc.setOnClickListener(null);
    view_lin_sc = null;
    view_rl_help.setOnClickListener(null);
    view_rl_help = null;
    view_iv_customer.setOnClickListener(null);
    view_iv_customer = null;
    view_rl_customer.setOnClickListener(null);
    view_rl_customer = null;
    view_rl_tel.setOnClickListener(null);
    view_rl_tel = null;
  }
}
