/*
 * Binds InquiryRegisterUI's calendar, labels and record lists by resource ID and routes clicks on
 * the month label and the back container to its onback method. unbind nulls the seven fields and
 * removes both listeners. A second unbind call throws.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.MyRecyclerView;
import com.lannevan.cf_doctorapp.widget.calendar.CalendarView;

public class InquiryRegisterUI_ViewBinding implements Unbinder {
  private InquiryRegisterUI target;

  /**
   * Saved so unbind can detach the month label's listener after the tv_month field is nulled.
   */
  private View tvMonthView;

  private View rlbackView;

  @UiThread
  public InquiryRegisterUI_ViewBinding(InquiryRegisterUI target) {
    // Roots the lookup at the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InquiryRegisterUI_ViewBinding(final InquiryRegisterUI target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    target.titledate = Utils.findRequiredViewAsType(source, R.id.titledate, "field 'titledate'", TextView.class);
    View view;
    // The month label is both a field and a click source, so it is found once and cast separately.
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onback'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.tv_morning_count = Utils.findRequiredViewAsType(source, R.id.tv_morning_count, "field 'tv_morning_count'", TextView.class);
    target.tv_afternoon_count = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_count, "field 'tv_afternoon_count'", TextView.class);
    target.mrv_morning_records = Utils.findRequiredViewAsType(source, R.id.mrv_morning_records, "field 'mrv_morning_records'", MyRecyclerView.class);
    target.mrv_afternoon_records = Utils.findRequiredViewAsType(source, R.id.mrv_afternoon_records, "field 'mrv_afternoon_records'", MyRecyclerView.class);
    // The back container has no field on the activity, so the view is only found and kept here for
    // its listener.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryRegisterUI target = this.target;
    // Rejects a second unbind, since rlbackView and tvMonthView would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.titledate = null;
    target.tv_month = null;
    target.tv_morning_count = null;
    target.tv_afternoon_count = null;
    target.mrv_morning_records = null;
    target.mrv_afternoon_records = null;

    // Listeners are removed through the saved views, because the activity holds no reference to
    // rlback.
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
