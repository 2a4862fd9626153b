/*
 * Connects the chat activity's fields to views in its window by resource id. Clicks on five of
 * those views (voiceBtn, rlTitle, defaultPic, choosePic, btnSure) all go to the activity's single
 * onClick handler. Each lookup is required, so the layout must already be set and must contain
 * every id with a view of the expected type. The binding keeps the activity and the five clickable
 * views so that unbind can later null every bound field and detach the listeners. After that the
 * binding cannot be used again.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.TalkView;

public class HxImActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private HxImActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it; the four View fields below serve
   * the same purpose for their own views.
   */
  private View voiceBtnView;

  private View rlTitleView;

  private View defaultPicView;

  private View choosePicView;

  private View btnSureView;

  @UiThread
  public HxImActivity_ViewBinding(HxImActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HxImActivity_ViewBinding(final HxImActivity target, View source) {
    this.target = target;

    // Fields are filled in the order below; if one lookup throws, the fields before it are already
    // set and the rest stay null.
    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent; castView then checks that the view really is an ImageView and fails on a mismatch.
    view = Utils.findRequiredView(source, R.id.voiceBtn, "field 'voiceBtn' and method 'onClick'");
    target.voiceBtn = Utils.castView(view, R.id.voiceBtn, "field 'voiceBtn'", ImageView.class);
    voiceBtnView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind clears it. The debouncing base class drops a second click that arrives
    // before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share target.onClick, which has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step, for views that need
    // no listener.
    target.txtInputLayout = Utils.findRequiredViewAsType(source, R.id.txtInputLayout, "field 'txtInputLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    // The title bar is both a field and a click source, so it goes through the same two-step
    // lookup, cast and listener pattern as voiceBtn.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'onClick'");
    target.rlTitle = Utils.castView(view, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.chatRecycle = Utils.findRequiredViewAsType(source, R.id.chatRecycle, "field 'chatRecycle'", RecyclerView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.ivVoice, "field 'ivVoice'", TalkView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.defaultPic, "field 'defaultPic' and method 'onClick'");
    target.defaultPic = Utils.castView(view, R.id.defaultPic, "field 'defaultPic'", ImageView.class);
    defaultPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosePic, "field 'choosePic' and method 'onClick'");
    target.choosePic = Utils.castView(view, R.id.choosePic, "field 'choosePic'", ImageView.class);
    choosePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", RelativeLayout.class);
    target.defaultView = Utils.findRequiredViewAsType(source, R.id.defaultView, "field 'defaultView'", RecyclerView.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", LinearLayout.class);
    target.layoutViewPager = Utils.findRequiredViewAsType(source, R.id.layout_view_pager, "field 'layoutViewPager'", ViewPager.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.defaultSearchView = Utils.findRequiredViewAsType(source, R.id.defaultSearchView, "field 'defaultSearchView'", RecyclerView.class);
    target.sureLayout = Utils.findRequiredViewAsType(source, R.id.sureLayout, "field 'sureLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    // The target is copied into a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    HxImActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; any code that
    // touches these fields after unbind sees null.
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
    target.choosePic = null;
    target.addLayout = null;
    target.defaultView = null;
    target.llInput = null;
    target.baseLayout = null;
    target.layoutViewPager = null;
    target.switchLayout = null;
    target.defaultSearchView = null;
    target.sureLayout = null;
    target.btnSure = null;

    // Removing the listeners drops the views' references to the activity held through the captured
    // target.
    voiceBtnView.setOnClickListener(null);
    voiceBtnView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    defaultPicView.setOnClickListener(null);
    defaultPicView = null;
    choosePicView.setOnClickListener(null);
    choosePicView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
