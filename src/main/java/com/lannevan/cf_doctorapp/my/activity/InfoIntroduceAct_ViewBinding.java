/*
 * Looks up every view that InfoIntroduceAct uses from a layout, stores each one in the activity's
 * fields, and hooks eleven of them to clicks. It then undoes all of that in unbind. The
 * constructor runs first. It searches each id under the given root with ButterKnife's Utils. For
 * each clickable view it keeps a private reference and installs a DebouncingOnClickListener that
 * forwards to target.onback. unbind may run only once after construction. It nulls the activity's
 * view fields and removes those listeners, so the views no longer reach back into the activity.
 */
package com.lannevan.cf_doctorapp.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevan.cf_doctorapp.R;

public class InfoIntroduceAct_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that the bindings were
   * already cleared.
   */
  private InfoIntroduceAct target;

  /**
   * Each *ClickView field keeps the exact view that received a listener, so unbind can detach it
   * without searching the hierarchy again.
   */
  private View adeptdescClickView;

  private View eductdescClickView;

  private View rlbackClickView;

  private View rlHospitalClickView;

  private View rlDepartnameClickView;

  private View rlTitlenameClickView;

  private View rlTeachClickView;

  private View collegeDescClickView;

  private View uploadLayoutClickView;

  private View hopeDescClickView;

  private View saveBtnClickView;

  @UiThread
  public InfoIntroduceAct_ViewBinding(InfoIntroduceAct target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // window; the content view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoIntroduceAct_ViewBinding(final InfoIntroduceAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another class, so a layout mismatch fails at bind time instead of surfacing later as a
    // null.
    target.tv_hospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tv_hospital'", TextView.class);
    target.tv_departname = Utils.findRequiredViewAsType(source, R.id.tv_departname, "field 'tv_departname'", TextView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // A view that is both a field and a click target is found once and then cast, so the same
    // instance is stored in the field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_adeptdesc, "field 'ed_adeptdesc' and method 'onback'");
    // The id tv_adeptdesc fills the field ed_adeptdesc, and the view must be a TextView or
    // castView throws.
    target.ed_adeptdesc = Utils.castView(view, R.id.tv_adeptdesc, "field 'ed_adeptdesc'", TextView.class);
    adeptdescClickView = view;
    // ButterKnife's debouncing listener suppresses a repeated click that arrives before the
    // previous one's handling is reset, so a quick double tap reaches onback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same onback(View), passing the clicked view, so that
        // method has to tell them apart, for example by p0.getId().
        target.onback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_eductdesc, "field 'edit_eductdesc' and method 'onback'");
    target.edit_eductdesc = Utils.castView(view, R.id.edit_eductdesc, "field 'edit_eductdesc'", TextView.class);
    eductdescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    // Fields with no click handling need only a typed lookup, and no reference is kept for unbind
    // beyond nulling the field.
    target.tv_educt = Utils.findRequiredViewAsType(source, R.id.tv_educt, "field 'tv_educt'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rlback is both stored as a RelativeLayout field and routed to onback like the other
    // clickable rows.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onback'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    rlbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // The hospital, department, title and teach rows are each a RelativeLayout that forwards its
    // click to onback.
    view = Utils.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital' and method 'onback'");
    target.rlHospital = Utils.castView(view, R.id.rl_hospital, "field 'rlHospital'", RelativeLayout.class);
    rlHospitalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_departname, "field 'rlDepartname' and method 'onback'");
    target.rlDepartname = Utils.castView(view, R.id.rl_departname, "field 'rlDepartname'", RelativeLayout.class);
    rlDepartnameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_titlename, "field 'rlTitlename' and method 'onback'");
    target.rlTitlename = Utils.castView(view, R.id.rl_titlename, "field 'rlTitlename'", RelativeLayout.class);
    rlTitlenameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teach, "field 'rlTeach' and method 'onback'");
    target.rlTeach = Utils.castView(view, R.id.rl_teach, "field 'rlTeach'", RelativeLayout.class);
    rlTeachClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.linAdeptdesc = Utils.findRequiredViewAsType(source, R.id.lin_adeptdesc, "field 'linAdeptdesc'", LinearLayout.class);
    target.linEductdesc = Utils.findRequiredViewAsType(source, R.id.lin_eductdesc, "field 'linEductdesc'", LinearLayout.class);
    // editLinCollegeDesc is clickable while its container linCollegeDesc, looked up next, has no
    // listener.
    view = Utils.findRequiredView(source, R.id.edit_lin_CollegeDesc, "field 'editLinCollegeDesc' and method 'onback'");
    target.editLinCollegeDesc = Utils.castView(view, R.id.edit_lin_CollegeDesc, "field 'editLinCollegeDesc'", TextView.class);
    collegeDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.linCollegeDesc = Utils.findRequiredViewAsType(source, R.id.lin_CollegeDesc, "field 'linCollegeDesc'", LinearLayout.class);
    // cardImageRv is only looked up here; any layout manager or adapter on it comes from the
    // activity.
    target.cardImageRv = Utils.findRequiredViewAsType(source, R.id.cardImageRv, "field 'cardImageRv'", RecyclerView.class);
    target.ShowImageLayout = Utils.findRequiredViewAsType(source, R.id.ShowImageLayout, "field 'ShowImageLayout'", RelativeLayout.class);
    target.uploadIv = Utils.findRequiredViewAsType(source, R.id.uploadIv, "field 'uploadIv'", ImageView.class);
    // uploadIv gets no listener; clicks for uploading are taken by UploadLayout and passed to
    // onback.
    view = Utils.findRequiredView(source, R.id.UploadLayout, "field 'UploadLayout' and method 'onback'");
    target.UploadLayout = Utils.castView(view, R.id.UploadLayout, "field 'UploadLayout'", RelativeLayout.class);
    uploadLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.linHonorDesc = Utils.findRequiredViewAsType(source, R.id.lin_honorDesc, "field 'linHonorDesc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_lin_hopeDesc, "field 'editLinHopeDesc' and method 'onback'");
    target.editLinHopeDesc = Utils.castView(view, R.id.edit_lin_hopeDesc, "field 'editLinHopeDesc'", TextView.class);
    hopeDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback(p0);
      }
    });
    target.linHopeDesc = Utils.findRequiredViewAsType(source, R.id.lin_hopeDesc, "field 'linHopeDesc'", LinearLayout.class);
    // The save button is bound last, and like every other clickable view here it calls onback
    // rather than a separate method.
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "field 'tvSaveBtn' and method 'onback'");
    target.tvSaveBtn = Utils.castView(view, R.id.tv_save_btn, "field 'tvSaveBtn'", TextView.class);
    saveBtnClickView = view;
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
    // The field is copied to a local and cleared before any other work, so a second unbind hits
    // the IllegalStateException instead of repeating the cleanup.
    InfoIntroduceAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field in the activity is null, so activity code that runs after
    // unbind must not touch these views.
    target.tv_hospital = null;
    target.tv_departname = null;
    target.tv_titlename = null;
    target.ed_adeptdesc = null;
    target.edit_eductdesc = null;
    target.tv_educt = null;
    target.title = null;
    target.rlback = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.llView = null;
    target.rlHospital = null;
    target.rlDepartname = null;
    target.rlTitlename = null;
    target.rlTeach = null;
    target.linAdeptdesc = null;
    target.linEductdesc = null;
    target.editLinCollegeDesc = null;
    target.linCollegeDesc = null;
    target.cardImageRv = null;
    target.ShowImageLayout = null;
    target.uploadIv = null;
    target.UploadLayout = null;
    target.linHonorDesc = null;
    target.editLinHopeDesc = null;
    target.linHopeDesc = null;
    target.tvSaveBtn = null;

    // Each anonymous listener holds target, so removing it keeps a view that outlives unbind from
    // calling onback on this activity.
    adeptdescClickView.setOnClickListener(null);
    adeptdescClickView = null;
    eductdescClickView.setOnClickListener(null);
    eductdescClickView = null;
    rlbackClickView.setOnClickListener(null);
    rlbackClickView = null;
    rlHospitalClickView.setOnClickListener(null);
    rlHospitalClickView = null;
    rlDepartnameClickView.setOnClickListener(null);
    rlDepartnameClickView = null;
    rlTitlenameClickView.setOnClickListener(null);
    rlTitlenameClickView = null;
    rlTeachClickView.setOnClickListener(null);
    rlTeachClickView = null;
    collegeDescClickView.setOnClickListener(null);
    collegeDescClickView = null;
    uploadLayoutClickView.setOnClickListener(null);
    uploadLayoutClickView = null;
    hopeDescClickView.setOnClickListener(null);
    hopeDescClickView = null;
    saveBtnClickView.setOnClickListener(null);
    saveBtnClickView = null;
  }
}
