package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

/**
 * Binds the list, the no-data text, the refresh layout and the rlback click.
 */
public class PatientActUI_ViewBinding implements Unbinder {
  private PatientActUI target;

  private View rlbackView;

  @UiThread
  public PatientActUI_ViewBinding(PatientActUI target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientActUI_ViewBinding(final PatientActUI target, View source) {
    this.target = target;

    View view;
    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    // The layout must hold a SmartRefreshLayout under refreshlayout, or binding throws.
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    rlbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientActUI target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;

    // Removing the listener releases its hold on the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
