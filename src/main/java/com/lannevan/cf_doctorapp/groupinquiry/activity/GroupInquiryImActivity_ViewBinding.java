/*
 * Binds GroupInquiryImActivity's views to its fields, sends clicks on eight of those views to the
 * activity's single onClick method, and undoes both in unbind. The constructor looks up each id in
 * the source tree, casts the view to its declared class and stores it on the target. For each
 * clickable view it also keeps its own reference, so unbind can detach the listener after the
 * target's field has been cleared. Call unbind at most once; a second call throws because target
 * is already null.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.TalkView;

/**
 * Implements ButterKnife's Unbinder, so the activity releases all of its view references through
 * one unbind call.
 */
public class GroupInquiryImActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target is how unbind detects a repeated
   * call.
   */
  private GroupInquiryImActivity target;

  /**
   * Each of the eight View fields holds one clickable view so that unbind can remove its listener.
   * The two pick_image views are held only here, since the activity has no field for them.
   */
  private View view7f0901ee;

  private View view7f090582;

  private View view7f090581;

  private View view7f090494;

  private View view7f0909c4;

  private View view7f090656;

  private View view7f0905be;

  private View view7f0905bf;

  @UiThread
  public GroupInquiryImActivity_ViewBinding(GroupInquiryImActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // layout; the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInquiryImActivity_ViewBinding(final GroupInquiryImActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and the
    // method, so the error shows which binding needed the view.
    view = Utils.findRequiredView(source, R.id.voiceBtn, "field 'voiceBtn' and method 'onClick'");
    target.voiceBtn = Utils.castView(view, R.id.voiceBtn, "field 'voiceBtn'", ImageView.class);
    view7f0909c4 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener here passes the
    // clicked view to the same onClick on the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType throws when the id is missing or the view found is not of the stated
    // class, so a layout change surfaces here at bind time rather than later.
    target.txtInputLayout = Utils.findRequiredViewAsType(source, R.id.txtInputLayout, "field 'txtInputLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view7f090494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view7f090656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.chatRecycle = Utils.findRequiredViewAsType(source, R.id.chatRecycle, "field 'chatRecycle'", RecyclerView.class);
    // ivVoice is checked against the app's own TalkView class, not a platform widget.
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", TalkView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.defaultPic, "field 'defaultPic' and method 'onClick'");
    target.defaultPic = Utils.castView(view, R.id.defaultPic, "field 'defaultPic'", ImageView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
    target.bottomPopLayout = Utils.findRequiredViewAsType(source, R.id.bottom_pop_layout, "field 'bottomPopLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.push_contract_icon, "field 'pushIcon' and method 'onClick'");
    target.pushIcon = Utils.castView(view, R.id.push_contract_icon, "field 'pushIcon'", ImageView.class);
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.push_contract_text, "field 'pushText' and method 'onClick'");
    target.pushText = Utils.castView(view, R.id.push_contract_text, "field 'pushText'", TextView.class);
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for the click only: no activity field receives this view, so only view7f090581 refers
    // to it.
    view = Utils.findRequiredView(source, R.id.pick_image_icon, "method 'onClick'");
    view7f090581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pick_image_text, "method 'onClick'");
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInquiryImActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the activity no longer holds views once it is
    // unbound.
    target.voiceBtn = null;
    target.txtInputLayout = null;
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
    target.chatRecycle = null;
    target.ivVoice = null;
    target.etInput = null;
    target.defaultPic = null;
    target.llInput = null;
    target.baseLayout = null;
    target.bottomPopLayout = null;
    target.pushIcon = null;
    target.pushText = null;

    // Listeners are removed through this class's own references, since the target fields were
    // nulled above. Without this, the views would keep calling onClick on an unbound activity.
    view7f0909c4.setOnClickListener(null);
    view7f0909c4 = null;
    view7f090494.setOnClickListener(null);
    view7f090494 = null;
    view7f090656.setOnClickListener(null);
    view7f090656 = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f090581.setOnClickListener(null);
    view7f090581 = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
  }
}
