/*
 * Binds DrugsDetailActivity's views to its fields. The constructor looks up each required view
 * under source, casts it and stores it on the activity. Every clickable view gets a debouncing
 * listener that calls the activity's single click method, which receives the tapped view. A
 * reference to each clickable view is kept so that unbind can remove its listener after nulling
 * the activity's fields.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;

public class DrugsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. Its being null marks the bindings as
   * already released.
   */
  private DrugsDetailActivity target;

  /**
   * Kept only to clear its listener in unbind. Back, lin_tj, lin_time and lin_yf get click
   * handling but no activity field.
   */
  private View view_back;

  private View view_lin_tj;

  private View view_lin_time;

  private View view_lin_yf;

  private View view_tv_add1;

  private View view_tv_red1;

  private View view_tv_red2;

  private View view_tv_red3;

  private View view_tv_add2;

  private View view_tv_add3;

  private View view_tv_open;

  private View view_iv_xl;

  /**
   * Must run on the UI thread after the layout is set. findRequiredView throws if an id is absent
   * from source, and castView throws if the view has another type. The description strings name
   * the field or method in that error message.
   */
  @UiThread
  public DrugsDetailActivity_ViewBinding(final DrugsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The add and subtract buttons come in three pairs (tv_add1/tv_red1 up to tv_add3/tv_red3),
    // each next to an editable count field.
    view = Utils.findRequiredView(source, R.id.tv_add1, "field 'tvAdd1' and method 'click'");
    target.tvAdd1 = Utils.castView(view, R.id.tv_add1, "field 'tvAdd1'", TextView.class);
    view_tv_add1 = view;
    // A DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound button goes to the same click method, which must tell the buttons apart by
        // the view it receives.
        target.click(p0);
      }
    });
    // Bound as EditText, so the count can also be typed, not only changed with the buttons.
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_red1, "field 'tvRed1' and method 'click'");
    target.tvRed1 = Utils.castView(view, R.id.tv_red1, "field 'tvRed1'", TextView.class);
    view_tv_red1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_tj, "field 'tvTj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add2, "field 'tvAdd2' and method 'click'");
    target.tvAdd2 = Utils.castView(view, R.id.tv_add2, "field 'tvAdd2'", TextView.class);
    view_tv_add2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_red2, "field 'tvRed2' and method 'click'");
    target.tvRed2 = Utils.castView(view, R.id.tv_red2, "field 'tvRed2'", TextView.class);
    view_tv_red2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add3, "field 'tvAdd3' and method 'click'");
    target.tvAdd3 = Utils.castView(view, R.id.tv_add3, "field 'tvAdd3'", TextView.class);
    view_tv_add3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_red3, "field 'tvRed3' and method 'click'");
    target.tvRed3 = Utils.castView(view, R.id.tv_red3, "field 'tvRed3'", TextView.class);
    view_tv_red3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'click'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    view_tv_open = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.etBc = Utils.findRequiredViewAsType(source, R.id.et_bc, "field 'etBc'", EditText.class);
    target.tvDw = Utils.findRequiredViewAsType(source, R.id.tv_dw, "field 'tvDw'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unitTv, "field 'unitTv'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
    // The field keeps the capitalised name IvXl as declared in the activity.
    view = Utils.findRequiredView(source, R.id.iv_xl, "field 'IvXl' and method 'click'");
    target.IvXl = Utils.castView(view, R.id.iv_xl, "field 'IvXl'", ImageView.class);
    view_iv_xl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYf = Utils.findRequiredViewAsType(source, R.id.tv_yf, "field 'tvYf'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Back is wired to click like the other controls, so closing the screen is handled there too.
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tj, "method 'click'");
    view_lin_tj = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_time, "method 'click'");
    view_lin_time = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yf, "method 'click'");
    view_lin_yf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Call once, when the activity's views go away. Afterwards the activity's view fields are null,
   * so code that runs later must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    DrugsDetailActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call is rejected.
    this.target = null;

    target.tvAdd1 = null;
    target.tvNum1 = null;
    target.tvRed1 = null;
    target.tvTitle = null;
    target.tvTj = null;
    target.tvAdd2 = null;
    target.tvNum2 = null;
    target.tvRed2 = null;
    target.tvAdd3 = null;
    target.tvNum3 = null;
    target.tvRed3 = null;
    target.tvOpen = null;
    target.etBc = null;
    target.tvDw = null;
    target.unitTv = null;
    target.tvStock = null;
    target.IvXl = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvYf = null;
    target.tvTime = null;
    target.tvCompany = null;

    // Removing each listener means a view that outlives the binding can no longer call back into
    // the activity.
    view_back.setOnClickListener(null);
    view_back = null;
    view_lin_tj.setOnClickListener(null);
    view_lin_tj = null;
    view_lin_time.setOnClickListener(null);
    view_lin_time = null;
    view_lin_yf.setOnClickListener(null);
    view_lin_yf = null;
    view_tv_add1.setOnClickListener(null);
    view_tv_add1 = null;
    view_tv_red1.setOnClickListener(null);
    view_tv_red1 = null;
    view_tv_red2.setOnClickListener(null);
    view_tv_red2 = null;
    view_tv_red3.setOnClickListener(null);
    view_tv_red3 = null;
    view_tv_add2.setOnClickListener(null);
    view_tv_add2 = null;
    view_tv_add3.setOnClickListener(null);
    view_tv_add3 = null;
    view_tv_open.setOnClickListener(null);
    view_tv_open = null;
    view_iv_xl.setOnClickListener(null);
    view_iv_xl = null;
  }
}
