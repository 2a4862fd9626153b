/*
 * Wires a HistoryPrescriptActivity to its layout by finding 28 required views under the root,
 * checking each against its field type and storing it on the activity. Five of those views also
 * forward clicks through debouncing listeners to the activity's single onClick, which receives the
 * clicked view. Every clickable view here also has an activity field. The view_ fields hold a
 * second reference because unbind nulls the activity fields before it detaches the listeners. The
 * constructor must run once on the main thread, and unbind may follow at most once.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.utils.MaxLimitRecyclerView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HistoryPrescriptActivity_ViewBinding implements Unbinder {
  private HistoryPrescriptActivity target;

  /**
   * These five view_ fields are kept so that unbind can still reach the clickable views after it
   * has nulled the matching activity fields.
   */
  private View view_rlback;

  private View view_tv_define;

  private View view_ll_yaotai;

  private View view_ll_huanzhe;

  private View view_empty_view;

  /**
   * target is final because every anonymous listener below captures it to call onClick.
   */
  @UiThread
  public HistoryPrescriptActivity_ViewBinding(final HistoryPrescriptActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the
    // requested type, and the quoted string names the field in the message.
    target.rbReplace = Utils.findRequiredViewAsType(source, R.id.rb_replace, "field 'rbReplace'", RadioButton.class);
    target.rbAccumul = Utils.findRequiredViewAsType(source, R.id.rb_accumul, "field 'rbAccumul'", RadioButton.class);
    // The clickable views follow one order: find once, cast into the activity field, remember in a
    // view_ field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view_rlback = view;
    // A debouncing listener drops further taps until the main thread runs the re-enable step
    // posted by the first, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the tapped view, so the activity must
        // distinguish them by id.
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onClick'");
    target.tvDefine = Utils.castView(view, R.id.tv_define, "field 'tvDefine'", TextView.class);
    view_tv_define = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rgAboutMedicine = Utils.findRequiredViewAsType(source, R.id.rg_about_medicine, "field 'rgAboutMedicine'", RadioGroup.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // rvPrescribe must be a SwipeRecyclerView and rvCondition the app's MaxLimitRecyclerView, or
    // subclasses of them. A plain RecyclerView in the layout would make the cast fail at bind
    // time.
    target.rvPrescribe = Utils.findRequiredViewAsType(source, R.id.rv_prescribe, "field 'rvPrescribe'", SwipeRecyclerView.class);
    target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
    target.titleLine = Utils.findRequiredViewAsType(source, R.id.title_line, "field 'titleLine'", View.class);
    target.llCondition = Utils.findRequiredViewAsType(source, R.id.ll_condition, "field 'llCondition'", LinearLayout.class);
    target.rvCondition = Utils.findRequiredViewAsType(source, R.id.rv_condition, "field 'rvCondition'", MaxLimitRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onClick'");
    // The cast target is plain View, so any view type with this id passes. Only its presence is
    // enforced.
    target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", View.class);
    view_empty_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", LinearLayout.class);
    // tvYaotai, ivArrowYt, tvHuanzhe and ivArrowHz are bound as plain fields with no listeners.
    // Clicks are taken by ll_yaotai and ll_huanzhe below.
    target.tvYaotai = Utils.findRequiredViewAsType(source, R.id.tv_yaotai, "field 'tvYaotai'", TextView.class);
    target.ivArrowYt = Utils.findRequiredViewAsType(source, R.id.iv_arrow_yt, "field 'ivArrowYt'", ImageView.class);
    target.tvHuanzhe = Utils.findRequiredViewAsType(source, R.id.tv_huanzhe, "field 'tvHuanzhe'", TextView.class);
    target.ivArrowHz = Utils.findRequiredViewAsType(source, R.id.iv_arrow_hz, "field 'ivArrowHz'", ImageView.class);
    // ll_yaotai must be a LinearLayout or a subclass, otherwise the cast step throws.
    view = Utils.findRequiredView(source, R.id.ll_yaotai, "field 'llYaotai' and method 'onClick'");
    target.llYaotai = Utils.castView(view, R.id.ll_yaotai, "field 'llYaotai'", LinearLayout.class);
    view_ll_yaotai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huanzhe, "field 'llHuanzhe' and method 'onClick'");
    target.llHuanzhe = Utils.castView(view, R.id.ll_huanzhe, "field 'llHuanzhe'", LinearLayout.class);
    view_ll_huanzhe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPrescriptActivity target = this.target;
    // A repeat call throws here, because target became null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 28 fields are cleared before any listener is removed. The view_ fields still point at
    // the clickable views, so the detach steps below do not depend on these fields.
    target.rbReplace = null;
    target.rbAccumul = null;
    target.rlback = null;
    target.title = null;
    target.tvDefine = null;
    target.rgAboutMedicine = null;
    target.etSearch = null;
    target.rlTitle = null;
    target.rvPrescribe = null;
    target.swRefresh = null;
    target.noDataText = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.llLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.llRight = null;
    target.titleLine = null;
    target.llCondition = null;
    target.rvCondition = null;
    target.emptyView = null;
    target.llView = null;
    target.tvYaotai = null;
    target.ivArrowYt = null;
    target.tvHuanzhe = null;
    target.ivArrowHz = null;
    target.llYaotai = null;
    target.llHuanzhe = null;

    // Each listener captures the activity, so removing them stops these views from keeping it
    // reachable.
    view_rlback.setOnClickListener(null);
    view_rlback = null;
    view_tv_define.setOnClickListener(null);
    view_tv_define = null;
    view_ll_yaotai.setOnClickListener(null);
    view_ll_yaotai = null;
    view_ll_huanzhe.setOnClickListener(null);
    view_ll_huanzhe = null;
    view_empty_view.setOnClickListener(null);
    view_empty_view = null;
  }
}
