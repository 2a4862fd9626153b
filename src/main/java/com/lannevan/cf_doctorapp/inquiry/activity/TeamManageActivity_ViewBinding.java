/*
 * Connects TeamManageActivity's view fields to the views in its layout and sends clicks on three
 * views to the activity's single click(View) method. The constructor looks up each id under the
 * source view, assigns the typed fields, keeps the clickable views in its own fields and attaches
 * debouncing listeners. unbind undoes both steps and may run only once.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.XListView;

public class TeamManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TeamManageActivity target;

  private View tvTitleRightView;

  private View backView;

  private View createView;

  @UiThread
  public TeamManageActivity_ViewBinding(TeamManageActivity target) {
    // For an activity, the window's decor view is the root that holds every view of its content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamManageActivity_ViewBinding(final TeamManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvTeam = Utils.findRequiredViewAsType(source, R.id.lv_team, "field 'lvTeam'", XListView.class);
    target.linBlock = Utils.findRequiredViewAsType(source, R.id.lin_block, "field 'linBlock'", LinearLayout.class);
    // This view is both a field and a click source, so it is looked up once untyped and then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'click'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    // All three listeners call the same click(v), so the activity has to tell them apart by v's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'click'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamManageActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvTeam = null;
    target.linBlock = null;
    target.tvTitleRight = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    backView.setOnClickListener(null);
    backView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
