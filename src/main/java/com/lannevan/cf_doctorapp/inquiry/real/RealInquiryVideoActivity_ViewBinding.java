/*
 * Binds the views of RealInquiryVideoActivity's layout to the activity's fields and sends clicks
 * on seven of them to the activity's click(View) method, using Butter Knife's Utils lookups and
 * its debouncing listener. The constructor does every lookup in one pass against a root view. Each
 * clickable view is also kept in a private field so that unbind can later detach its listener.
 * unbind undoes the work: it nulls every field it set on the activity, then clears those
 * listeners, and it may run only once per binding.
 */
package com.lannevan.cf_doctorapp.inquiry.real;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;

/**
 * Implements Unbinder so the owner can release every binding made below with a single unbind call.
 */
public class RealInquiryVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * detects a second call.
   */
  private RealInquiryVideoActivity target;

  /**
   * Each of these seven fields keeps one clickable view so that unbind can remove the listener
   * installed on it; the code uses their names only as identifiers, and each one is paired with
   * exactly one lookup below.
   */
  private View view7f0900be;

  private View view7f090130;

  private View view7f09013d;

  private View view7f09013e;

  private View view7f09031d;

  private View view7f090271;

  private View view7f0904d0;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content view must
   * already be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public RealInquiryVideoActivity_ViewBinding(RealInquiryVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Finds every view under source, assigns it to the matching activity field and attaches the
   * click listeners. The quoted description strings only feed the exception message raised when an
   * id is missing or a view has the wrong type.
   */
  @UiThread
  public RealInquiryVideoActivity_ViewBinding(final RealInquiryVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast together, so a layout without this id,
    // or with a non-TextView under it, stops binding with an exception instead of leaving the
    // field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Views that also take clicks are fetched uncast first, so the same View reference can be cast
    // into the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'click'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f0900be = view;
    // target is final so the anonymous listener can capture it; that capture keeps the activity
    // reachable from the view until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same click(View), so that method has to tell the sources
        // apart itself, for example by v.getId().
        target.click(v);
      }
    });
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // No type argument is given here, so vHeadLine is bound as a plain View with no cast check.
    target.vHeadLine = Utils.findRequiredView(source, R.id.v_head_line, "field 'vHeadLine'");
    target.rlHeadBack = Utils.findRequiredViewAsType(source, R.id.rl_head_back, "field 'rlHeadBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'click'");
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", SimpleDraweeView.class);
    view7f09031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.nameAgeTv = Utils.findRequiredViewAsType(source, R.id.nameAgeTv, "field 'nameAgeTv'", TextView.class);
    target.typeDImV = Utils.findRequiredViewAsType(source, R.id.typeDImV, "field 'typeDImV'", ImageView.class);
    target.timeDevTv = Utils.findRequiredViewAsType(source, R.id.timeDevTv, "field 'timeDevTv'", TextView.class);
    target.descDevTv = Utils.findRequiredViewAsType(source, R.id.descDevTv, "field 'descDevTv'", TextView.class);
    target.lvImage = Utils.findRequiredViewAsType(source, R.id.lv_image, "field 'lvImage'", HorizontalListView.class);
    target.openMedTv = Utils.findRequiredViewAsType(source, R.id.openMedTv, "field 'openMedTv'", TextView.class);
    target.isOpenTv = Utils.findRequiredViewAsType(source, R.id.isOpenTv, "field 'isOpenTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.endInquTv = Utils.findRequiredViewAsType(source, R.id.endInquTv, "field 'endInquTv'", TextView.class);
    target.DecisionTv = Utils.findRequiredViewAsType(source, R.id.DecisionTv, "field 'DecisionTv'", TextView.class);
    target.suggestionTv = Utils.findRequiredViewAsType(source, R.id.suggestionTv, "field 'suggestionTv'", TextView.class);
    target.docSusTv = Utils.findRequiredViewAsType(source, R.id.docSusTv, "field 'docSusTv'", TextView.class);
    target.InquiryLayout = Utils.findRequiredViewAsType(source, R.id.InquiryLayout, "field 'InquiryLayout'", RelativeLayout.class);
    target.RecordInquiryTv = Utils.findRequiredViewAsType(source, R.id.RecordInquiryTv, "field 'RecordInquiryTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.startTv, "field 'startTv'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.svVideo = Utils.findRequiredViewAsType(source, R.id.sv_video, "field 'svVideo'", ScrollView.class);
    // btnTk, btnVideo and btnPush follow the same four steps as back: fetch, cast, remember for
    // unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.btn_tk, "field 'btnTk' and method 'click'");
    target.btnTk = Utils.castView(view, R.id.btn_tk, "field 'btnTk'", Button.class);
    view7f09013d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btnVideo' and method 'click'");
    target.btnVideo = Utils.castView(view, R.id.btn_video, "field 'btnVideo'", Button.class);
    view7f09013e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btnPush' and method 'click'");
    target.btnPush = Utils.castView(view, R.id.btn_push, "field 'btnPush'", Button.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.BottomLayout = Utils.findRequiredViewAsType(source, R.id.BottomLayout, "field 'BottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.medicineLayout, "field 'medicineLayout' and method 'click'");
    target.medicineLayout = Utils.castView(view, R.id.medicineLayout, "field 'medicineLayout'", RelativeLayout.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.diagnosisTv = Utils.findRequiredViewAsType(source, R.id.diagnosisTv, "field 'diagnosisTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.startTimeTv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.endTimeTv, "field 'endTimeTv'", TextView.class);
    target.inquiryRecordTv = Utils.findRequiredViewAsType(source, R.id.inquiryRecordTv, "field 'inquiryRecordTv'", TextView.class);
    target.recordLayout = Utils.findRequiredViewAsType(source, R.id.recordLayout, "field 'recordLayout'", RelativeLayout.class);
    target.isAlreadyOpenTv = Utils.findRequiredViewAsType(source, R.id.isAlreadyOpenTv, "field 'isAlreadyOpenTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endVideo, "field 'endVideo' and method 'click'");
    target.endVideo = Utils.castView(view, R.id.endVideo, "field 'endVideo'", Button.class);
    view7f090271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // If any earlier required view is missing, the exception stops the constructor before this
    // line, and the activity is left with only the fields assigned up to that point.
    target.endInquiryView = Utils.findRequiredViewAsType(source, R.id.endInquiryView, "field 'endInquiryView'", LinearLayout.class);
  }

  /**
   * Releases the activity's references to its views and removes the listeners that point back to
   * it. Call it at most once, on a binding whose constructor completed.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealInquiryVideoActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding itself no longer references the
    // activity.
    this.target = null;

    // After this block the activity holds no views, so any later code in the activity that reads
    // these fields gets null.
    target.tvTitle = null;
    target.back = null;
    target.cancle = null;
    target.tvTitleRight = null;
    target.ivRight = null;
    target.vHeadLine = null;
    target.rlHeadBack = null;
    target.headImg = null;
    target.nameAgeTv = null;
    target.typeDImV = null;
    target.timeDevTv = null;
    target.descDevTv = null;
    target.lvImage = null;
    target.openMedTv = null;
    target.isOpenTv = null;
    target.noticeTv = null;
    target.endInquTv = null;
    target.DecisionTv = null;
    target.suggestionTv = null;
    target.docSusTv = null;
    target.InquiryLayout = null;
    target.RecordInquiryTv = null;
    target.startTv = null;
    target.titleLayout = null;
    target.recyclerView = null;
    target.svVideo = null;
    target.btnTk = null;
    target.btnVideo = null;
    target.btnPush = null;
    target.BottomLayout = null;
    target.medicineLayout = null;
    target.diagnosisTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.inquiryRecordTv = null;
    target.recordLayout = null;
    target.isAlreadyOpenTv = null;
    target.endVideo = null;
    target.endInquiryView = null;

    // Removing each listener takes the anonymous listener, and the activity it captured, off the
    // view. The field is then nulled so the binding keeps no views either.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f09031d.setOnClickListener(null);
    view7f09031d = null;
    view7f09013d.setOnClickListener(null);
    view7f09013d = null;
    view7f09013e.setOnClickListener(null);
    view7f09013e = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f090271.setOnClickListener(null);
    view7f090271 = null;
  }
}
