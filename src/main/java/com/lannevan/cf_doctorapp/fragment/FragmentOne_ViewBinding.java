/*
 * Binds a FragmentOne instance to the views under a root view. Each required view is looked up by
 * id, cast to its field's type and stored on the fragment. Six views also get click listeners, and
 * all of them forward to the fragment's single onclick method. The constructor must run first, on
 * the main thread. After that, unbind reverses the work once: it nulls every fragment field and
 * then removes each listener through the private view_ fields, which exist so that unbind can
 * reach the clickable views, including two that have no fragment field.
 */
package com.lannevan.cf_doctorapp.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.lannevan.cf_doctorapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentOne_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private FragmentOne target;

  /**
   * Held only so that unbind can detach the listener. iv_message has no matching fragment field,
   * so this is the sole reference to it.
   */
  private View view_iv_message;

  private View view_iv_msg;

  /**
   * Like view_iv_message, this is the only reference to iv_customer, which is bound for clicks but
   * not stored on the fragment.
   */
  private View view_iv_customer;

  private View view_iv_set;

  private View view_more_video_btn;

  private View view_tv_hospitalname;

  /**
   * Each lookup throws IllegalStateException if the id is absent under source or the view is not
   * of the field's type. The quoted string names the field in that message, so a layout that drops
   * or retypes a view fails here instead of as a later NullPointerException. target is final
   * because the anonymous listeners capture it.
   */
  @UiThread
  public FragmentOne_ViewBinding(final FragmentOne target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // A view that is both a field and a click target is found once, then cast for the field, kept
    // in view_iv_msg for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'iv_msg' and method 'onclick'");
    target.iv_msg = Utils.castView(view, R.id.iv_msg, "field 'iv_msg'", ImageView.class);
    view_iv_msg = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable
    // step that the first click posts. A quick double tap therefore reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners pass the clicked view to the same onclick, so the fragment has to tell
        // them apart by the view's id.
        target.onclick(p0);
      }
    });
    target.vpNavigation = Utils.findRequiredViewAsType(source, R.id.vp_navigation, "field 'vpNavigation'", ViewPager.class);
    target.switchLayout = Utils.findRequiredViewAsType(source, R.id.switch_layout, "field 'switchLayout'", LinearLayout.class);
    target.videoListTab = Utils.findRequiredViewAsType(source, R.id.video_list_tab, "field 'videoListTab'", CommonTabLayout.class);
    target.videoTabLayout1 = Utils.findRequiredViewAsType(source, R.id.video_tab_layout_1, "field 'videoTabLayout1'", FrameLayout.class);
    target.videoTabLayout2 = Utils.findRequiredViewAsType(source, R.id.video_tab_layout_2, "field 'videoTabLayout2'", RelativeLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", View.class);
    target.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recycler_view, "field 'videoRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more_video_btn, "field 'moreVideoBtn' and method 'onclick'");
    target.moreVideoBtn = Utils.castView(view, R.id.more_video_btn, "field 'moreVideoBtn'", TextView.class);
    view_more_video_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.iv_homehead = Utils.findRequiredViewAsType(source, R.id.iv_homehead, "field 'iv_homehead'", SimpleDraweeView.class);
    target.tv_homename = Utils.findRequiredViewAsType(source, R.id.tv_homename, "field 'tv_homename'", TextView.class);
    target.tv_homepostion = Utils.findRequiredViewAsType(source, R.id.tv_homepostion, "field 'tv_homepostion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospitalname, "field 'tv_hospitalname' and method 'onclick'");
    target.tv_hospitalname = Utils.castView(view, R.id.tv_hospitalname, "field 'tv_hospitalname'", TextView.class);
    view_tv_hospitalname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onclick'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    view_iv_set = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.navigation_layout, "field 'navigationLayout'", RelativeLayout.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tvMessageNum'", TextView.class);
    // Only the method is bound here, so the view is found but neither cast nor stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onclick'");
    view_iv_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onclick'");
    view_iv_customer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOne target = this.target;
    // On a repeat call this throws instead of touching the fields again, because the first call
    // already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.iv_msg = null;
    target.vpNavigation = null;
    target.switchLayout = null;
    target.videoListTab = null;
    target.videoTabLayout1 = null;
    target.videoTabLayout2 = null;
    target.line = null;
    target.videoRecyclerView = null;
    target.moreVideoBtn = null;
    target.refresh = null;
    target.iv_homehead = null;
    target.tv_homename = null;
    target.tv_homepostion = null;
    target.tv_hospitalname = null;
    target.ivSet = null;
    target.navigationLayout = null;
    target.tvMessageNum = null;

    // The listeners capture the fragment, so removing them stops these views from keeping it
    // reachable after unbind. The removal order does not need to match the binding order.
    view_iv_message.setOnClickListener(null);
    view_iv_message = null;
    view_iv_msg.setOnClickListener(null);
    view_iv_msg = null;
    view_iv_customer.setOnClickListener(null);
    view_iv_customer = null;
    view_iv_set.setOnClickListener(null);
    view_iv_set = null;
    view_more_video_btn.setOnClickListener(null);
    view_more_video_btn = null;
    view_tv_hospitalname.setOnClickListener(null);
    view_tv_hospitalname = null;
  }
}
