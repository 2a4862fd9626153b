/*
 * Connects CreateTeamActivity's three annotated view fields and routes clicks on back and tv_yq to
 * its click method; unbind reverses all of it.
 */
package com.lannevan.cf_doctorapp.inquiry.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.widget.SearchView;

public class CreateTeamActivity_ViewBinding implements Unbinder {
  private CreateTeamActivity target;

  private View view7f0900be;

  private View view7f090961;

  @UiThread
  public CreateTeamActivity_ViewBinding(CreateTeamActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTeamActivity_ViewBinding(final CreateTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvDoctor = Utils.findRequiredViewAsType(source, R.id.lv_doctor, "field 'lvDoctor'", ListView.class);
    target.searchPlate = Utils.findRequiredViewAsType(source, R.id.search_plate, "field 'searchPlate'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'click'");
    view7f0900be = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // runs click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yq, "method 'click'");
    view7f090961 = view;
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
    CreateTeamActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvDoctor = null;
    target.searchPlate = null;

    // Click listeners are cleared so the views no longer hold the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f090961.setOnClickListener(null);
    view7f090961 = null;
  }
}
