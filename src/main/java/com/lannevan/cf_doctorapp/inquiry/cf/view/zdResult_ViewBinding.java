/*
 * Connects zdResult to its layout. It finds each required view by id under a root view, stores it
 * in the activity's matching field, and attaches debounced click listeners that send the
 * title-right button, the back view and the search view to click. unbind reverses this by nulling
 * the fields and detaching the three listeners it kept references to.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.HorizontalListView;
import com.lannevan.cf_doctorapp.widget.SideBar;
import com.lannevan.cf_doctorapp.widget.TouchableRecyclerView;
import com.lannevan.cf_doctorapp.widget.XListView;

public class zdResult_ViewBinding implements Unbinder {
  private zdResult target;

  private View tvTitleRightView;

  private View backView;

  private View linSearchView;

  @UiThread
  public zdResult_ViewBinding(zdResult target) {
    // Without an explicit root, views are looked up under the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zdResult_ViewBinding(final zdResult target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these ids fails here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is looked up once, then cast for the field and kept in tvTitleRightView so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'click'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.hlvJb = Utils.findRequiredViewAsType(source, R.id.hlv_jb, "field 'hlvJb'", HorizontalListView.class);
    target.contactDialog = Utils.findRequiredViewAsType(source, R.id.contact_dialog, "field 'contactDialog'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_member, "field 'mRecyclerView'", TouchableRecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.contact_sidebar, "field 'mSideBar'", SideBar.class);
    target.lvJb = Utils.findRequiredViewAsType(source, R.id.lv_jb, "field 'lvJb'", XListView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_search, "method 'click'");
    linSearchView = view;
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
    zdResult target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTitleRight = null;
    target.hlvJb = null;
    target.contactDialog = null;
    target.mRecyclerView = null;
    target.mSideBar = null;
    target.lvJb = null;

    // Removing the listeners drops their references to the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    linSearchView.setOnClickListener(null);
    linSearchView = null;
  }
}
