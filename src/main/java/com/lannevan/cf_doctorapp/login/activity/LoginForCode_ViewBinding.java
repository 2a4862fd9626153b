/*
 * Wires LoginForCode's phone and code inputs, ten clickable views and a few plain views from a
 * layout root onto the activity's fields, routing every click to the activity's click(View)
 * method; unbind removes all of it. Lookups are required: a missing id or a view of the wrong type
 * makes the constructor throw IllegalStateException. Clickable views are also kept in private
 * view_ fields, because unbind nulls the activity fields first and still needs the views to detach
 * listeners. A second unbind throws.
 */
package com.lannevan.cf_doctorapp.login.activity;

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

public class LoginForCode_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views and clicks; null once unbound, which is how a repeated unbind is
   * caught.
   */
  private LoginForCode target;

  /**
   * One private reference per clickable view, read only by unbind to clear that view's listener.
   */
  private View view_btn_login;

  private View view_iv_chat;

  private View view_tv_question;

  private View view_tv_code;

  private View view_iv_del1;

  private View view_iv_del2;

  private View view_tv_accountLogin;

  private View view_tv_xy;

  private View view_iv_back;

  private View view_clickLayout;

  @UiThread
  public LoginForCode_ViewBinding(final LoginForCode target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: looked up once, cast for the
    // field, remembered in its view_ field, then given a listener.
    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description names both field and method, so an exception for a missing R.id.tv_code says
    // what relied on it.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'click'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view_tv_code = view;
    // Every listener here forwards to target.click, so that method must branch on the clicked
    // view; the debouncing base class ignores clicks that follow too quickly. The listener
    // captures target, which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tvXy' and method 'click'");
    target.tvXy = Utils.castView(view, R.id.tv_xy, "field 'tvXy'", TextView.class);
    view_tv_xy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'click'");
    // castView throws if the view at R.id.btn_login is not a Button.
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view_btn_login = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'click'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view_tv_question = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accountLogin, "field 'tvAccountLogin' and method 'click'");
    target.tvAccountLogin = Utils.castView(view, R.id.tv_accountLogin, "field 'tvAccountLogin'", TextView.class);
    view_tv_accountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'ivDel1' and method 'click'");
    target.ivDel1 = Utils.castView(view, R.id.iv_del1, "field 'ivDel1'", ImageView.class);
    view_iv_del1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del2, "field 'ivDel2' and method 'click'");
    target.ivDel2 = Utils.castView(view, R.id.iv_del2, "field 'ivDel2'", ImageView.class);
    view_iv_del2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // lineCo and linePh are typed only as View and login_check as CheckBox; none of the three gets
    // a listener, so they never call click.
    target.lineCo = Utils.findRequiredViewAsType(source, R.id.line_co, "field 'lineCo'", View.class);
    target.linePh = Utils.findRequiredViewAsType(source, R.id.line_ph, "field 'linePh'", View.class);
    target.login_check = Utils.findRequiredViewAsType(source, R.id.login_check, "field 'login_check'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'click'");
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", ImageView.class);
    view_iv_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The clickLayout container must be a LinearLayout, and a tap on it goes to click like the
    // nine other clickable views.
    view = Utils.findRequiredView(source, R.id.clickLayout, "field 'clickLayout' and method 'click'");
    target.clickLayout = Utils.castView(view, R.id.clickLayout, "field 'clickLayout'", LinearLayout.class);
    view_clickLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and nulling the field first means any further unbind call hits the null check
    // and throws.
    LoginForCode target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's hold on all fifteen bound views.
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvXy = null;
    target.btnLogin = null;
    target.tvQuestion = null;
    target.tvAccountLogin = null;
    target.ivBack = null;
    target.ivDel1 = null;
    target.ivDel2 = null;
    target.lineCo = null;
    target.linePh = null;
    target.login_check = null;
    target.ivChat = null;
    target.clickLayout = null;

    // Each view loses its listener and with it its path back to the captured activity; the view_
    // fields supply the views because the activity's own fields are already null.
    view_btn_login.setOnClickListener(null);
    view_btn_login = null;
    view_iv_chat.setOnClickListener(null);
    view_iv_chat = null;
    view_tv_question.setOnClickListener(null);
    view_tv_question = null;
    view_tv_code.setOnClickListener(null);
    view_tv_code = null;
    view_iv_del1.setOnClickListener(null);
    view_iv_del1 = null;
    view_iv_del2.setOnClickListener(null);
    view_iv_del2 = null;
    view_tv_accountLogin.setOnClickListener(null);
    view_tv_accountLogin = null;
    view_tv_xy.setOnClickListener(null);
    view_tv_xy = null;
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_clickLayout.setOnClickListener(null);
    view_clickLayout = null;
  }
}
