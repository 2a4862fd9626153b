/*
 * Attaches LoginActivity's views, found under a layout root, to the activity's fields and sends
 * clicks on ten of them to the activity's one onClick(View) method; unbind reverses both. Every
 * lookup is required, so the constructor throws IllegalStateException if an id is missing from the
 * layout or holds a widget of the wrong type. Each clickable view is held twice: in the activity
 * field and in a private view_ field here. The second copy is needed because unbind clears the
 * activity fields before it detaches the listeners. unbind can succeed only once.
 */
package com.lannevan.cf_doctorapp.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is what makes a second unbind throw.
   */
  private LoginActivity target;

  /**
   * Private references to the ten clickable views, one per listener, read only by unbind to remove
   * those listeners.
   */
  private View view_iv_back;

  private View view_tv_xy;

  private View view_iv_pwd;

  private View view_iv_del1;

  private View view_iv_eye;

  private View view_tv_phonelogin;

  private View view_iv_weixin;

  private View view_tv_vip_login;

  private View view_tv_forgetpwd;

  private View view_clickLayout;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Scratch variable for each view that needs both a field and a listener: found once, cast for
    // the field, saved in its view_ field, then given the listener.
    View view;
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // The description string becomes part of the exception text if R.id.iv_del1 is absent, naming
    // the field and method that need it.
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'onClick'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    view_iv_del1 = view;
    // All ten listeners forward to the same target.onClick, so the activity has to tell views
    // apart by the View it receives; the debouncing base class drops quick repeated clicks. Each
    // anonymous listener captures target, and unbind breaks that link by clearing the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edPwd = Utils.findRequiredViewAsType(source, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd' and method 'onClick'");
    target.ivPwd = Utils.castView(view, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    view_iv_pwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onClick'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    view_tv_forgetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vip_login, "field 'tvVipLogin' and method 'onClick'");
    // Cast to Button despite the tv prefix; castView throws if the view at R.id.tv_vip_login is
    // not a Button.
    target.tvVipLogin = Utils.castView(view, R.id.tv_vip_login, "field 'tvVipLogin'", Button.class);
    view_tv_vip_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'onClick'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    view_tv_xy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two take only the View type, so any widget at these ids is accepted, and neither gets
    // a click listener.
    target.linePh = Utils.findRequiredViewAsType(source, R.id.line_ph, "field 'linePh'", View.class);
    target.linPed = Utils.findRequiredViewAsType(source, R.id.lin_ped, "field 'linPed'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view_iv_eye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    view_iv_weixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phonelogin, "field 'tvPhonelogin' and method 'onClick'");
    target.tvPhonelogin = Utils.castView(view, R.id.tv_phonelogin, "field 'tvPhonelogin'", TextView.class);
    view_tv_phonelogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clickLayout, "field 'clickLayout' and method 'onClick'");
    target.clickLayout = Utils.castView(view, R.id.clickLayout, "field 'clickLayout'", LinearLayout.class);
    view_clickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so checking or unchecking it never reaches onClick.
    target.login_check = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'login_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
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
    // Copied to a local so the field can be nulled before any cleanup; a later call then finds
    // null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, clickable or not.
    target.etUsername = null;
    target.ivDel1 = null;
    target.edPwd = null;
    target.ivPwd = null;
    target.tvForgetpwd = null;
    target.tvVipLogin = null;
    target.tvXy = null;
    target.linePh = null;
    target.linPed = null;
    target.ivEye = null;
    target.ivWeixin = null;
    target.tvPhonelogin = null;
    target.clickLayout = null;
    target.login_check = null;
    target.ivBack = null;

    // Detaching each listener removes the link from the view to the captured activity; the private
    // view_ fields are used here because the activity fields were nulled above.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_xy.setOnClickListener(null);
    view_tv_xy = null;
    view_iv_pwd.setOnClickListener(null);
    view_iv_pwd = null;
    view_iv_del1.setOnClickListener(null);
    view_iv_del1 = null;
    view_iv_eye.setOnClickListener(null);
    view_iv_eye = null;
    view_tv_phonelogin.setOnClickListener(null);
    view_tv_phonelogin = null;
    view_iv_weixin.setOnClickListener(null);
    view_iv_weixin = null;
    view_tv_vip_login.setOnClickListener(null);
    view_tv_vip_login = null;
    view_tv_forgetpwd.setOnClickListener(null);
    view_tv_forgetpwd = null;
    view_clickLayout.setOnClickListener(null);
    view_clickLayout = null;
  }
}
