/*
 * Binds the activity's four view fields by id, searching under the window's decor view unless
 * another root is given, and clears them in unbind.
 */
package com.lannevan.cf_doctorapp.mine.financial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class FreezeRecordsUI_ViewBinding implements Unbinder {
  private FreezeRecordsUI target;

  @UiThread
  public FreezeRecordsUI_ViewBinding(FreezeRecordsUI target) {
    // Searching from the decor view needs setContentView to have run first, which FreezeRecordsUI
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FreezeRecordsUI_ViewBinding(FreezeRecordsUI target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the view is missing or has another type.
    target.rsl_RefreshLayout = Utils.findRequiredViewAsType(source, R.id.rsl_RefreshLayout, "field 'rsl_RefreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreezeRecordsUI target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rsl_RefreshLayout = null;
    target.rv_list = null;
    target.tv_desc = null;
    target.tv_money = null;
  }
}
