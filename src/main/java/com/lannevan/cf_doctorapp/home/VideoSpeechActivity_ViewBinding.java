/*
 * Connects a VideoSpeechActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields, then wires the back and share views to
 * onback and onshare through debounced click listeners. unbind reverses all of this and works only
 * once per binding: a second call finds target null and throws.
 */
package com.lannevan.cf_doctorapp.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.lannevan.cf_doctorapp.R;

public class VideoSpeechActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how unbind detects a repeat
   * call.
   */
  private VideoSpeechActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back view, since the activity
   * stores no field for it; ivRightView does the same for the share view.
   */
  private View rlBackView;

  private View ivRightView;

  @UiThread
  public VideoSpeechActivity_ViewBinding(VideoSpeechActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSpeechActivity_ViewBinding(final VideoSpeechActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is not in the layout or the view is not of the
    // given class, and the quoted string names the field in that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.RefreshLayout = Utils.findRequiredViewAsType(source, R.id.RefreshLayout, "field 'RefreshLayout'", SmartRefreshLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvtalk = Utils.findRequiredViewAsType(source, R.id.tvtalk, "field 'tvtalk'", TextView.class);
    target.tvgoodcount = Utils.findRequiredViewAsType(source, R.id.tvgoodcount, "field 'tvgoodcount'", TextView.class);
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdvImg, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tvDepartment, "field 'tvDepartment'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tvHospitalName, "field 'tvHospitalName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tvIntroduce, "field 'tvIntroduce'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'tvAttention'", TextView.class);
    target.tvstarttime = Utils.findRequiredViewAsType(source, R.id.tvstarttime, "field 'tvstarttime'", TextView.class);
    target.tvTimedesc = Utils.findRequiredViewAsType(source, R.id.tvTimedesc, "field 'tvTimedesc'", TextView.class);
    target.tvviewcount = Utils.findRequiredViewAsType(source, R.id.tvviewcount, "field 'tvviewcount'", TextView.class);
    target.tvlike = Utils.findRequiredViewAsType(source, R.id.tvlike, "field 'tvlike'", TextView.class);
    target.ivlike = Utils.findRequiredViewAsType(source, R.id.ivlike, "field 'ivlike'", ImageView.class);
    target.ivgood = Utils.findRequiredViewAsType(source, R.id.ivgood, "field 'ivgood'", ImageView.class);
    target.rl_comment = Utils.findRequiredViewAsType(source, R.id.rl_comment, "field 'rl_comment'", RelativeLayout.class);
    target.mrv_commentlis = Utils.findRequiredViewAsType(source, R.id.mrv_commentlist, "field 'mrv_commentlis'", RecyclerView.class);
    View view;
    // The back and share views are looked up only to attach listeners; their references stay in
    // this binding for cleanup.
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    rlBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls onback
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onback();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onshare'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onshare();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoSpeechActivity target = this.target;
    // target is cleared on the next line, so a repeat unbind sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases the views, and any later use of them fails with
    // a NullPointerException.
    target.videoPlayer = null;
    target.RefreshLayout = null;
    target.rlBg = null;
    target.ivBg = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvtalk = null;
    target.tvgoodcount = null;
    target.sdvImg = null;
    target.tvName = null;
    target.tvDepartment = null;
    target.tvHospitalName = null;
    target.tvIntroduce = null;
    target.tvAttention = null;
    target.tvstarttime = null;
    target.tvTimedesc = null;
    target.tvviewcount = null;
    target.tvlike = null;
    target.ivlike = null;
    target.ivgood = null;
    target.rl_comment = null;
    target.mrv_commentlis = null;

    // The anonymous listeners hold the activity, so they are detached before the references are
    // dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
