/*
 * Binds the appointment list screen's views to fields of the activity and wires three clickable
 * views. The constructor looks each id up in source and assigns the matching activity field.
 * rlback, doctorTvs and timeTvs all send their clicks to onback. Those three views are kept so
 * that unbind can detach their listeners. unbind then nulls every field and may run only once per
 * binding.
 */
package com.lannevan.cf_doctorapp.appointment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.lannevan.cf_doctorapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class InquiryRegisterOrderAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind sees null and throws.
   */
  private InquiryRegisterOrderAppointmentActivity target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view_rlback;

  private View view_doctorTvs;

  private View view_timeTvs;

  @UiThread
  public InquiryRegisterOrderAppointmentActivity_ViewBinding(final InquiryRegisterOrderAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onback'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view_rlback = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a fast double tap calls onback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.title_line, "field 'titleLine'", View.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvMsglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rvMsglist'", SwipeRecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // The doctor filter and the time filter use the same handler as back. onback gets the clicked
    // view, which is its only way to tell the three apart.
    view = Utils.findRequiredView(source, R.id.doctorTvs, "field 'doctorTvs' and method 'onback'");
    target.doctorTvs = Utils.castView(view, R.id.doctorTvs, "field 'doctorTvs'", TextView.class);
    view_doctorTvs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.dictorIv = Utils.findRequiredViewAsType(source, R.id.dictorIv, "field 'dictorIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.timeTvs, "field 'timeTvs' and method 'onback'");
    target.timeTvs = Utils.castView(view, R.id.timeTvs, "field 'timeTvs'", TextView.class);
    view_timeTvs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.timeIv = Utils.findRequiredViewAsType(source, R.id.timeIv, "field 'timeIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryRegisterOrderAppointmentActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so that the check above catches a
    // repeated call.
    this.target = null;

    target.llLeft = null;
    target.rlback = null;
    target.title = null;
    target.titleLine = null;
    target.rlTitle = null;
    target.llView = null;
    target.llRight = null;
    target.tabLayout = null;
    target.rvMsglist = null;
    target.refreshlayout = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.tvRight = null;
    target.ivRight = null;
    target.tvNoData = null;
    target.doctorTvs = null;
    target.dictorIv = null;
    target.timeTvs = null;
    target.timeIv = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view_rlback.setOnClickListener(null);
    view_rlback = null;
    view_doctorTvs.setOnClickListener(null);
    view_doctorTvs = null;
    view_timeTvs.setOnClickListener(null);
    view_timeTvs = null;
  }
}
