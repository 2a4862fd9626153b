/*
 * Connects MineAuthUI's fields and click handler to its layout. The constructor finds each
 * required view by id, assigns it to the matching field, and attaches a debouncing listener that
 * forwards clicks to target.onclick. It keeps each clickable view so unbind can later detach its
 * listener and then null the fields. A second unbind throws.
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

public class MineAuthUI_ViewBinding implements Unbinder {
  private MineAuthUI target;

  /**
   * These are kept only so unbind can remove their listeners. rlback and tv_sure appear here even
   * though MineAuthUI has no fields for them.
   */
  private View departnameView;
  private View handidcardView;
  private View inidcardView;
  private View doccertificateView;
  private View qualificationView;
  private View titlecertificateView;
  private View rlbackView;
  private View sureBtnView;

  @UiThread
  public MineAuthUI_ViewBinding(MineAuthUI target) {
    // Searches from the window's decor view, so the activity must call setContentView before
    // binding, as MineAuthUI.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAuthUI_ViewBinding(final MineAuthUI target, View source) {
    this.target = target;

    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_hosptail = Utils.findRequiredViewAsType(source, R.id.edit_hosptail, "field 'edit_hosptail'", EditText.class);
    // ButterKnife's findRequiredView throws with this description if the id is missing from the
    // layout. The text names both the field and the method, because this one view serves both.
    View view = Utils.findRequiredView(source, R.id.tv_departname, "field 'tv_departname' and method 'onclick'");
    target.tv_departname = Utils.castView(view, R.id.tv_departname, "field 'tv_departname'", TextView.class);
    departnameView = view;
    // DebouncingOnClickListener ignores further clicks until a posted re-enable runs on the main
    // thread. A rapid double tap therefore triggers onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.edit_icard = Utils.findRequiredViewAsType(source, R.id.edit_icard, "field 'edit_icard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_handidcard, "field 'iv_handidcard' and method 'onclick'");
    target.iv_handidcard = Utils.castView(view, R.id.iv_handidcard, "field 'iv_handidcard'", ImageView.class);
    handidcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inidcard, "field 'iv_inidcard' and method 'onclick'");
    target.iv_inidcard = Utils.castView(view, R.id.iv_inidcard, "field 'iv_inidcard'", ImageView.class);
    inidcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doccertificate, "field 'iv_doccertificate' and method 'onclick'");
    target.iv_doccertificate = Utils.castView(view, R.id.iv_doccertificate, "field 'iv_doccertificate'", ImageView.class);
    doccertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qualification, "field 'iv_qualification' and method 'onclick'");
    target.iv_qualification = Utils.castView(view, R.id.iv_qualification, "field 'iv_qualification'", ImageView.class);
    qualificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_titlecertificate, "field 'iv_titlecertificate' and method 'onclick'");
    target.iv_titlecertificate = Utils.castView(view, R.id.iv_titlecertificate, "field 'iv_titlecertificate'", ImageView.class);
    titlecertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.authFail = Utils.findRequiredViewAsType(source, R.id.authFail, "field 'authFail'", RelativeLayout.class);
    target.failTxt = Utils.findRequiredViewAsType(source, R.id.failTxt, "field 'failTxt'", TextView.class);
    target.textInter = Utils.findRequiredViewAsType(source, R.id.textInter, "field 'textInter'", TextView.class);
    // This view is only a click target with no field, so the view is stored solely to detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_btn, "method 'onclick'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAuthUI target = this.target;
    // The target reference doubles as the bound flag: it is cleared at once, so a repeated call
    // fails here rather than on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.authFail = null;
    target.failTxt = null;
    target.textInter = null;

    // Listeners are removed before the stored views are dropped. Without this the views would keep
    // references to the old target through the anonymous listeners.
    departnameView.setOnClickListener(null);
    departnameView = null;
    handidcardView.setOnClickListener(null);
    handidcardView = null;
    inidcardView.setOnClickListener(null);
    inidcardView = null;
    doccertificateView.setOnClickListener(null);
    doccertificateView = null;
    qualificationView.setOnClickListener(null);
    qualificationView = null;
    titlecertificateView.setOnClickListener(null);
    titlecertificateView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
