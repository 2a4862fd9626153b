/*
 * Binds the host's live-stream screen. The constructor looks up each required view in source,
 * stores it in the activity's fields and gives the clickable ones a listener that calls the
 * activity's single onClick. unbind clears the fields and detaches those listeners. The layout
 * must contain every id used here, or construction fails, and unbind may be called only once.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;
import com.lannevan.cf_doctorapp.livestream.utils.FadingEdgeTopRecyclerView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveStreamMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value makes a second unbind throw.
   */
  private LiveStreamMainActivity target;

  /**
   * The nine views with click listeners, kept so unbind can reach them. cancel_contect_btn is held
   * only here, because the activity has no field for it.
   */
  private View view_back_btn;

  private View view_decorate_btn;

  private View view_exit_btn;

  private View view_contract_btn;

  private View view_start_live_btn;

  private View view_cancel_contect_btn;

  private View view_stream_title;

  private View view_switch_camera_btn;

  private View view_close_chat_list_btn;

  @UiThread
  public LiveStreamMainActivity_ViewBinding(final LiveStreamMainActivity target, View source) {
    this.target = target;

    View view;
    // Two video views are bound: liveCloudView and subLiveCloudView, each a TXCloudVideoView.
    target.liveCloudView = Utils.findRequiredViewAsType(source, R.id.live_cloud_view, "field 'liveCloudView'", TXCloudVideoView.class);
    // A missing id or a view of another type throws IllegalStateException, and its message
    // includes this description string.
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recycler_view, "field 'chatRecyclerView'", FadingEdgeTopRecyclerView.class);
    target.thumbNum = Utils.findRequiredViewAsType(source, R.id.thumb_num, "field 'thumbNum'", TextView.class);
    // The same view object becomes the backBtn field and the owner of the click listener.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view_back_btn = view;
    // ButterKnife's debouncing listener forwards a click only if no debounced click was handled
    // since the main thread last re-enabled it, so a quick second tap on this or any other bound
    // view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same target.onClick with the tapped view, so the activity
        // must branch on the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exit_btn, "field 'exitBtn' and method 'onClick'");
    target.exitBtn = Utils.castView(view, R.id.exit_btn, "field 'exitBtn'", ImageView.class);
    view_exit_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.decorate_btn, "field 'decorateBtn' and method 'onClick'");
    target.decorateBtn = Utils.castView(view, R.id.decorate_btn, "field 'decorateBtn'", ImageView.class);
    view_decorate_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera_btn, "field 'switchCameraBtn' and method 'onClick'");
    target.switchCameraBtn = Utils.castView(view, R.id.switch_camera_btn, "field 'switchCameraBtn'", ImageView.class);
    view_switch_camera_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contract_btn, "field 'contractBtn' and method 'onClick'");
    target.contractBtn = Utils.castView(view, R.id.contract_btn, "field 'contractBtn'", ImageView.class);
    view_contract_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without a listener are only looked up and cast.
    target.watchCount = Utils.findRequiredViewAsType(source, R.id.watch_count, "field 'watchCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_live_btn, "field 'startLiveBtn' and method 'onClick'");
    target.startLiveBtn = Utils.castView(view, R.id.start_live_btn, "field 'startLiveBtn'", TextView.class);
    view_start_live_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topStreamerBar = Utils.findRequiredViewAsType(source, R.id.top_streamer_bar, "field 'topStreamerBar'", ConstraintLayout.class);
    // The title text is clickable too and goes to the same onClick.
    view = Utils.findRequiredView(source, R.id.stream_title, "field 'streamTitle' and method 'onClick'");
    target.streamTitle = Utils.castView(view, R.id.stream_title, "field 'streamTitle'", TextView.class);
    view_stream_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
    target.streamerName = Utils.findRequiredViewAsType(source, R.id.streamer_name, "field 'streamerName'", TextView.class);
    target.streamerDepartment = Utils.findRequiredViewAsType(source, R.id.streamer_department, "field 'streamerDepartment'", TextView.class);
    target.steamerPhoto = Utils.findRequiredViewAsType(source, R.id.steamer_photo, "field 'steamerPhoto'", ImageView.class);
    target.subLiveCloudView = Utils.findRequiredViewAsType(source, R.id.sub_live_cloud_view, "field 'subLiveCloudView'", TXCloudVideoView.class);
    target.subLiveView = Utils.findRequiredViewAsType(source, R.id.sub_live_view, "field 'subLiveView'", CardView.class);
    view = Utils.findRequiredView(source, R.id.close_chat_list_btn, "field 'closeChatListBtn' and method 'onClick'");
    target.closeChatListBtn = Utils.castView(view, R.id.close_chat_list_btn, "field 'closeChatListBtn'", ImageView.class);
    view_close_chat_list_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name differs from the id waiting_contract_count; renaming either side means
    // changing this line.
    target.waitingCount = Utils.findRequiredViewAsType(source, R.id.waiting_contract_count, "field 'waitingCount'", TextView.class);
    // No field: only a listener is attached, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cancel_contect_btn, "method 'onClick'");
    view_cancel_contect_btn = view;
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
    LiveStreamMainActivity target = this.target;
    // Clearing this.target before the rest means a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code must not use these fields; they stay null until a new binding is
    // made.
    target.liveCloudView = null;
    target.chatRecyclerView = null;
    target.thumbNum = null;
    target.backBtn = null;
    target.exitBtn = null;
    target.decorateBtn = null;
    target.switchCameraBtn = null;
    target.contractBtn = null;
    target.watchCount = null;
    target.startLiveBtn = null;
    target.topStreamerBar = null;
    target.streamTitle = null;
    target.bottomLayout = null;
    target.streamerName = null;
    target.streamerDepartment = null;
    target.steamerPhoto = null;
    target.subLiveCloudView = null;
    target.subLiveView = null;
    target.closeChatListBtn = null;
    target.waitingCount = null;

    // Removing each listener stops taps on views that outlive the binding from reaching the
    // activity.
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_decorate_btn.setOnClickListener(null);
    view_decorate_btn = null;
    view_exit_btn.setOnClickListener(null);
    view_exit_btn = null;
    view_contract_btn.setOnClickListener(null);
    view_contract_btn = null;
    view_start_live_btn.setOnClickListener(null);
    view_start_live_btn = null;
    view_cancel_contect_btn.setOnClickListener(null);
    view_cancel_contect_btn = null;
    view_stream_title.setOnClickListener(null);
    view_stream_title = null;
    view_switch_camera_btn.setOnClickListener(null);
    view_switch_camera_btn = null;
    view_close_chat_list_btn.setOnClickListener(null);
    // Every view that held a listener is dropped too, so the binding holds no views once unbind
    // returns.
    view_close_chat_list_btn = null;
  }
}
