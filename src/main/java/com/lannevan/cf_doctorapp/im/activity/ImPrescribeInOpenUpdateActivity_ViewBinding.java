/*
 * Binds the views of ImPrescribeInOpenUpdateActivity to its fields through ButterKnife. The
 * constructor looks up each view by id in source and stores it in the activity. For discDetailTv,
 * EditOpen and inquiryBtn it also installs a debounced click listener that forwards to
 * target.click. unbind reverses this, clearing every bound field and the three listeners, and
 * works only once per binding. The constructor must run on the UI thread once the layout is in
 * place, because a missing id, or an id bound to a view of another type, makes the lookup throw.
 */
package com.lannevan.cf_doctorapp.im.activity;

import android.view.View;
import android.widget.Button;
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
import com.lannevan.cf_doctorapp.widget.HorizontalListView;
import com.lannevan.cf_doctorapp.widget.NoScrollListView;

public class ImPrescribeInOpenUpdateActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ImPrescribeInOpenUpdateActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so that unbind can still remove
   * their listeners after it has set those fields to null.
   */
  private View view_discDetailTv;

  private View view_EditOpen;

  private View view_inquiryBtn;

  /**
   * If a view is absent, each findRequired call throws IllegalStateException with a message naming
   * the field. A layout change that drops or retypes one of these ids therefore fails here rather
   * than later.
   */
  @UiThread
  public ImPrescribeInOpenUpdateActivity_ViewBinding(final ImPrescribeInOpenUpdateActivity target, View source) {
    this.target = target;

    // Reused for the three views that have both a field and a click handler. Each is found once,
    // untyped, so the same View can be cast into the field, kept for unbind and given its
    // listener.
    View view;
    target.hlv = Utils.findRequiredViewAsType(source, R.id.hlv, "field 'hlv'", HorizontalListView.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rlback = Utils.findRequiredViewAsType(source, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    target.diagnoseTv = Utils.findRequiredViewAsType(source, R.id.diagnoseTv, "field 'diagnoseTv'", TextView.class);
    target.dividerLine = Utils.findRequiredViewAsType(source, R.id.divider_line, "field 'dividerLine'", View.class);
    view = Utils.findRequiredView(source, R.id.discDetailTv, "field 'discDetailTv' and method 'click'");
    target.discDetailTv = Utils.castView(view, R.id.discDetailTv, "field 'discDetailTv'", TextView.class);
    view_discDetailTv = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls click once. The listener captures target, which
    // is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share one click method, so it has to tell them apart by the view it is
        // given, such as by its id.
        target.click(p0);
      }
    });
    target.discTv = Utils.findRequiredViewAsType(source, R.id.discTv, "field 'discTv'", TextView.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.openTv, "field 'openTv'", TextView.class);
    target.medPic = Utils.findRequiredViewAsType(source, R.id.medPic, "field 'medPic'", ImageView.class);
    target.rTv = Utils.findRequiredViewAsType(source, R.id.rTv, "field 'rTv'", TextView.class);
    target.patientTv = Utils.findRequiredViewAsType(source, R.id.patientTv, "field 'patientTv'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patientNameTv, "field 'patientNameTv'", TextView.class);
    target.patientSexTv = Utils.findRequiredViewAsType(source, R.id.patientSexTv, "field 'patientSexTv'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", TextView.class);
    target.AllTv = Utils.findRequiredViewAsType(source, R.id.AllTv, "field 'AllTv'", TextView.class);
    target.noticeAllTv = Utils.findRequiredViewAsType(source, R.id.noticeAllTv, "field 'noticeAllTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.EditOpen, "field 'EditOpen' and method 'click'");
    target.EditOpen = Utils.castView(view, R.id.EditOpen, "field 'EditOpen'", TextView.class);
    view_EditOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inquiryBtn, "field 'inquiryBtn' and method 'click'");
    target.inquiryBtn = Utils.castView(view, R.id.inquiryBtn, "field 'inquiryBtn'", Button.class);
    view_inquiryBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sendLayout = Utils.findRequiredViewAsType(source, R.id.sendLayout, "field 'sendLayout'", RelativeLayout.class);
    target.patientInfoLayout = Utils.findRequiredViewAsType(source, R.id.patientInfoLayout, "field 'patientInfoLayout'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.AllSumTv = Utils.findRequiredViewAsType(source, R.id.AllSumTv, "field 'AllSumTv'", TextView.class);
    target.AllSumFlagTv = Utils.findRequiredViewAsType(source, R.id.AllSumFlagTv, "field 'AllSumFlagTv'", TextView.class);
    target.medPriceTv = Utils.findRequiredViewAsType(source, R.id.medPriceTv, "field 'medPriceTv'", TextView.class);
    target.medSumTv = Utils.findRequiredViewAsType(source, R.id.medSumTv, "field 'medSumTv'", TextView.class);
    target.medSumFlagTv = Utils.findRequiredViewAsType(source, R.id.medSumFlagTv, "field 'medSumFlagTv'", TextView.class);
    // medListView must be the app's NoScrollListView or a subclass; any other type at that id
    // makes the cast throw.
    target.medListView = Utils.findRequiredViewAsType(source, R.id.medListView, "field 'medListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImPrescribeInOpenUpdateActivity target = this.target;
    // Checking and clearing this.target before anything else makes a repeated unbind fail fast
    // instead of touching the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity stops holding views after unbinding. Code that reads
    // them afterwards gets null.
    target.hlv = null;
    target.llView = null;
    target.title = null;
    target.rlback = null;
    target.tvLeft = null;
    target.ivLeft = null;
    target.llLeft = null;
    target.tvRight = null;
    target.llRight = null;
    target.rlTitle = null;
    target.detailTv = null;
    target.diagnoseTv = null;
    target.dividerLine = null;
    target.discDetailTv = null;
    target.discTv = null;
    target.openTv = null;
    target.medPic = null;
    target.rTv = null;
    target.patientTv = null;
    target.patientNameTv = null;
    target.patientSexTv = null;
    target.noticeTv = null;
    target.AllTv = null;
    target.noticeAllTv = null;
    target.EditOpen = null;
    target.inquiryBtn = null;
    target.sendLayout = null;
    target.patientInfoLayout = null;
    target.ivRight = null;
    target.AllSumTv = null;
    target.AllSumFlagTv = null;
    target.medPriceTv = null;
    target.medSumTv = null;
    target.medSumFlagTv = null;
    target.medListView = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null here. This also drops the anonymous listeners' reference to the activity.
    view_discDetailTv.setOnClickListener(null);
    view_discDetailTv = null;
    view_EditOpen.setOnClickListener(null);
    view_EditOpen = null;
    view_inquiryBtn.setOnClickListener(null);
    view_inquiryBtn = null;
  }
}
