/*
 * Binds the settings screen's views to MineSettingUI by hand, ButterKnife style. The constructor
 * fills the activity's view fields by id. It attaches a debouncing click listener to each
 * clickable row or button, and all of them call the same target.onclick, which decides by view id.
 * Some views are only fields, some only clickable, and some both. unbind clears the fields and
 * detaches every listener, and throws if bindings were already cleared. Each lookup is required,
 * so removing any of these ids from the layout makes binding throw when the screen opens.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class MineSettingUI_ViewBinding implements Unbinder {
  private MineSettingUI target;

  /**
   * Clickable views are held here so unbind can remove their listeners. Some of them, such as
   * tv_exit and rlback, have no field in the activity.
   */
  private View view_rl_zx;

  private View view_rl_phone;

  private View view_tv_exit;

  private View view_rlback;

  private View view_rlHeadPic;

  private View view_tv_bindphone;

  private View view_rl_updatepwd;

  private View view_rl_bind;

  private View view_rl_card;

  private View view_rl_updatecard;

  private View view_rl_version;

  private View view_rl_us;

  private View view_rl_ys;

  @UiThread
  public MineSettingUI_ViewBinding(final MineSettingUI target, View source) {
    this.target = target;

    View view;
    // Field names do not always match ids: tvName comes from tv_name, tvPhone from tv_phone, and
    // toBingWx from tv_TOBindWx. The type check throws if the view in the layout is a different
    // class.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // rl_zx is both stored in a field and made clickable from the same lookup.
    view = Utils.findRequiredView(source, R.id.rl_zx, "field 'rl_zx' and method 'onclick'");
    target.rl_zx = Utils.castView(view, R.id.rl_zx, "field 'rl_zx'", RelativeLayout.class);
    view_rl_zx = view;
    // Clicks arriving before the previous one has been handled on the main thread are dropped, so
    // a double tap opens at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The id rl_phone is stored in the field rlPhone, and the same view also gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onclick'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    view_rl_phone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These views are display only and get no listener, so taps on them reach nothing here.
    target.tv_isbind = Utils.findRequiredViewAsType(source, R.id.tv_isbind, "field 'tv_isbind'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.toBingWx = Utils.findRequiredViewAsType(source, R.id.tv_TOBindWx, "field 'toBingWx'", TextView.class);
    target.BingWx = Utils.findRequiredViewAsType(source, R.id.BingWx, "field 'BingWx'", TextView.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.baseLayout, "field 'baseLayout'", RelativeLayout.class);
    // Exit has no field. Only its click is bound, and it goes to the shared onclick.
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onclick'");
    view_tv_exit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Back, head picture and the remaining rows below follow the same pattern: a required lookup,
    // the view kept for unbind, and clicks forwarded to onclick.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    view_rlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHeadPic, "method 'onclick'");
    view_rlHeadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // 2131297871 has no name in R: ButterKnife binds no view to it
    view = Utils.findRequiredView(source, R.id.tv_bindphone, "method 'onclick'");
    view_tv_bindphone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updatepwd, "method 'onclick'");
    view_rl_updatepwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bind, "method 'onclick'");
    view_rl_bind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card, "method 'onclick'");
    view_rl_card = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_updatecard, "method 'onclick'");
    view_rl_updatecard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onclick'");
    view_rl_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_us, "method 'onclick'");
    view_rl_us = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ys, "method 'onclick'");
    view_rl_ys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // 2131297860 has no name in R: ButterKnife binds no view to it
  }

  /**
   * It must be called at most once. A second call finds target already null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineSettingUI target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a failure partway through still marks the
    // bindings as gone.
    this.target = null;

    // Nulling the activity's fields stops it from using views after they are released.
    target.ivPhoto = null;
    target.tvName = null;
    target.tv_sex = null;
    target.tvPhone = null;
    target.tv_version = null;
    target.rl_zx = null;
    target.rlPhone = null;
    target.tv_isbind = null;
    target.tv_tel = null;
    target.toBingWx = null;
    target.BingWx = null;
    target.baseLayout = null;

    // Every listener added in the constructor is removed here. A new clickable view needs a
    // matching pair of lines in both places.
    view_rl_zx.setOnClickListener(null);
    view_rl_zx = null;
    view_rl_phone.setOnClickListener(null);
    view_rl_phone = null;
    view_tv_exit.setOnClickListener(null);
    view_tv_exit = null;
    view_rlback.setOnClickListener(null);
    view_rlback = null;
    view_rlHeadPic.setOnClickListener(null);
    view_rlHeadPic = null;
    view_tv_bindphone.setOnClickListener(null);
    view_tv_bindphone = null;
    view_rl_updatepwd.setOnClickListener(null);
    view_rl_updatepwd = null;
    view_rl_bind.setOnClickListener(null);
    view_rl_bind = null;
    view_rl_card.setOnClickListener(null);
    view_rl_card = null;
    view_rl_updatecard.setOnClickListener(null);
    view_rl_updatecard = null;
    view_rl_version.setOnClickListener(null);
    view_rl_version = null;
    view_rl_us.setOnClickListener(null);
    view_rl_us = null;
    view_rl_ys.setOnClickListener(null);
    view_rl_ys = null;
  }
}
