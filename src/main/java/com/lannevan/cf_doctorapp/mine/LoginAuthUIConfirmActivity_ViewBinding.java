/*
 * Connects the views of a LoginAuthUIConfirmActivity layout to the activity's fields and sends
 * clicks on nine views to its onclick method, which must tell them apart by view id. The
 * constructor finds each view under the given root and casts it to the field's type. It also keeps
 * each clickable view in its own field so that unbind can later remove the listener. unbind clears
 * the activity's view fields and every listener, and works only once per binding; a second call
 * throws IllegalStateException.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class LoginAuthUIConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private LoginAuthUIConfirmActivity target;

  /**
   * The clickable views are held here only so unbind can remove the listeners set on them; the
   * activity gets its own reference only where it has a matching field.
   */
  private View viewTvDepartname;

  private View viewIvHandidcard;

  private View viewIvInidcard;

  private View viewIvDoccertificate;

  private View viewIvQualification;

  private View viewIvTitlecertificate;

  private View viewRlback;

  private View viewTextInter;

  private View viewTvSureBtn;

  @UiThread
  public LoginAuthUIConfirmActivity_ViewBinding(LoginAuthUIConfirmActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; if an
    // id is absent, findRequiredView throws instead of leaving a field null.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAuthUIConfirmActivity_ViewBinding(final LoginAuthUIConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing or
    // the view is of another type, so the layout and the field types must stay in step.
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_hosptail = Utils.findRequiredViewAsType(source, R.id.edit_hosptail, "field 'edit_hosptail'", EditText.class);
    // A view that is both a field and a click target is looked up once, then cast, then given a
    // listener; the quoted text names both uses so an error message points at either one.
    view = Utils.findRequiredView(source, R.id.tv_departname, "field 'tv_departname' and method 'onclick'");
    target.tv_departname = Utils.castView(view, R.id.tv_departname, "field 'tv_departname'", TextView.class);
    viewTvDepartname = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches onclick once;
    // each listener passes on the clicked view, and onclick branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.edit_icard = Utils.findRequiredViewAsType(source, R.id.edit_icard, "field 'edit_icard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_handidcard, "field 'iv_handidcard' and method 'onclick'");
    target.iv_handidcard = Utils.castView(view, R.id.iv_handidcard, "field 'iv_handidcard'", ImageView.class);
    viewIvHandidcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inidcard, "field 'iv_inidcard' and method 'onclick'");
    target.iv_inidcard = Utils.castView(view, R.id.iv_inidcard, "field 'iv_inidcard'", ImageView.class);
    viewIvInidcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doccertificate, "field 'iv_doccertificate' and method 'onclick'");
    target.iv_doccertificate = Utils.castView(view, R.id.iv_doccertificate, "field 'iv_doccertificate'", ImageView.class);
    viewIvDoccertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qualification, "field 'iv_qualification' and method 'onclick'");
    target.iv_qualification = Utils.castView(view, R.id.iv_qualification, "field 'iv_qualification'", ImageView.class);
    viewIvQualification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlecertificate, "field 'iv_titlecertificate' and method 'onclick'");
    target.iv_titlecertificate = Utils.castView(view, R.id.iv_titlecertificate, "field 'iv_titlecertificate'", ImageView.class);
    viewIvTitlecertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onclick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    viewRlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textInter, "field 'textInter' and method 'onclick'");
    target.textInter = Utils.castView(view, R.id.textInter, "field 'textInter'", TextView.class);
    viewTextInter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // tv_sure_btn has no field in the activity, so only its click is bound and the view is stored
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure_btn, "method 'onclick'");
    viewTvSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAuthUIConfirmActivity target = this.target;
    // Target is read and nulled before anything else, which makes every later call fail here
    // instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding assigned are cleared; the rest of the activity's state is left
    // as it is.
    target.edit_name = null;
    target.edit_hosptail = null;
    target.tv_departname = null;
    target.edit_icard = null;
    target.iv_handidcard = null;
    target.iv_inidcard = null;
    target.iv_doccertificate = null;
    target.iv_qualification = null;
    target.iv_titlecertificate = null;
    target.editPhone = null;
    target.rlback = null;
    target.textInter = null;

    // Each listener holds the activity through the captured target, so it is detached before the
    // stored view is dropped.
    viewTvDepartname.setOnClickListener(null);
    viewTvDepartname = null;
    viewIvHandidcard.setOnClickListener(null);
    viewIvHandidcard = null;
    viewIvInidcard.setOnClickListener(null);
    viewIvInidcard = null;
    viewIvDoccertificate.setOnClickListener(null);
    viewIvDoccertificate = null;
    viewIvQualification.setOnClickListener(null);
    viewIvQualification = null;
    viewIvTitlecertificate.setOnClickListener(null);
    viewIvTitlecertificate = null;
    viewRlback.setOnClickListener(null);
    viewRlback = null;
    viewTextInter.setOnClickListener(null);
    viewTextInter = null;
    viewTvSureBtn.setOnClickListener(null);
    viewTvSureBtn = null;
  }
}
