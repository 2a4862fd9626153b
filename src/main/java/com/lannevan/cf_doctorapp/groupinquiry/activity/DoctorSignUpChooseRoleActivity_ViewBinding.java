package com.lannevan.cf_doctorapp.groupinquiry.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;

public class DoctorSignUpChooseRoleActivity_ViewBinding implements Unbinder {
  private DoctorSignUpChooseRoleActivity target;

  private View view_rlback;

  private View view_ll_right;

  private View view_helperLayout;

  private View view_docLayout;

  @UiThread
  public DoctorSignUpChooseRoleActivity_ViewBinding(final DoctorSignUpChooseRoleActivity target, View source) {
    this.target = target;

    View view;
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'llRight' and method 'onClick'");
    target.llRight = Utils.castView(view, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    view_ll_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view_rlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.helperLayout, "field 'helperLayout' and method 'onClick'");
    target.helperLayout = Utils.castView(view, R.id.helperLayout, "field 'helperLayout'", RelativeLayout.class);
    view_helperLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.helpTv = Utils.findRequiredViewAsType(source, R.id.helpTv, "field 'helpTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.descTv, "field 'descTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.docLayout, "field 'docLayout' and method 'onClick'");
    target.docLayout = Utils.castView(view, R.id.docLayout, "field 'docLayout'", RelativeLayout.class);
    view_docLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.idenTv = Utils.findRequiredViewAsType(source, R.id.idenTv, "field 'idenTv'", TextView.class);
    target.docTv = Utils.findRequiredViewAsType(source, R.id.docTv, "field 'docTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorSignUpChooseRoleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.title = null;
    target.llRight = null;
    target.tvRight = null;
    target.ivRight = null;
    target.rlback = null;
    target.rlTitle = null;
    target.llView = null;
    target.helperLayout = null;
    target.helpTv = null;
    target.descTv = null;
    target.docLayout = null;
    target.idenTv = null;
    target.docTv = null;

    view_rlback.setOnClickListener(null);
    view_rlback = null;
    view_ll_right.setOnClickListener(null);
    view_ll_right = null;
    view_helperLayout.setOnClickListener(null);
    view_helperLayout = null;
    view_docLayout.setOnClickListener(null);
    view_docLayout = null;
  }
}
