/*
 * Looks up the announce screen's views in a given root view, writes them into the activity's
 * fields and wires the clickable ones to the activity's single onClick; unbind later undoes both.
 * Every lookup is required, so the layout holding all these ids must already be in place when this
 * is constructed. unbind may run only once per binding.
 */
package com.lannevan.cf_doctorapp.livestream.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.lannevan.cf_doctorapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AnnounceOtherLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; its null value is what makes a second
   * unbind fail.
   */
  private AnnounceOtherLiveActivity target;

  /**
   * Views that got a listener are kept here so unbind can detach the listeners, including back_btn
   * and share_btn, which have no activity field.
   */
  private View view_back_btn;

  private View view_edit_view;

  private View view_thumb_icon_btn;

  private View view_thumb_text;

  private View view_follow_icon_btn;

  private View view_follow_text;

  private View view_share_btn;

  @UiThread
  public AnnounceOtherLiveActivity_ViewBinding(final AnnounceOtherLiveActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with the field named in the message, if the id is absent from
    // source or the view is not of the given type.
    target.liveImage = Utils.findRequiredViewAsType(source, R.id.live_image, "field 'liveImage'", ImageView.class);
    target.timeCountHour = Utils.findRequiredViewAsType(source, R.id.time_count_1, "field 'timeCountHour'", TextView.class);
    target.timeCountMinute = Utils.findRequiredViewAsType(source, R.id.time_count_2, "field 'timeCountMinute'", TextView.class);
    target.timeCountSecond = Utils.findRequiredViewAsType(source, R.id.time_count_3, "field 'timeCountSecond'", TextView.class);
    target.announceCount = Utils.findRequiredViewAsType(source, R.id.announce_count, "field 'announceCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeRecyclerView.class);
    // The view is found once and then used twice: it is cast into the activity field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.thumb_text, "field 'thumbText' and method 'onClick'");
    target.thumbText = Utils.castView(view, R.id.thumb_text, "field 'thumbText'", TextView.class);
    view_thumb_text = view;
    // ButterKnife's debouncing listener passes a click on only if no debounced click was handled
    // since the main thread last re-enabled it, so a fast second tap on this or another bound view
    // is dropped. All seven listeners call the same target.onClick, which has to tell the views
    // apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.thumb_icon_btn, "field 'thumbIconBtn' and method 'onClick'");
    target.thumbIconBtn = Utils.castView(view, R.id.thumb_icon_btn, "field 'thumbIconBtn'", ImageView.class);
    view_thumb_icon_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_text, "field 'followText' and method 'onClick'");
    target.followText = Utils.castView(view, R.id.follow_text, "field 'followText'", TextView.class);
    view_follow_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_icon_btn, "field 'followIconBtn' and method 'onClick'");
    target.followIconBtn = Utils.castView(view, R.id.follow_icon_btn, "field 'followIconBtn'", ImageView.class);
    view_follow_icon_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_view, "field 'editView' and method 'onClick'");
    // Cast to plain View, so any view type under edit_view is accepted.
    target.editView = Utils.castView(view, R.id.edit_view, "field 'editView'", View.class);
    view_edit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    // Listener only: the activity has no field for the back or the share button.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view_back_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view_share_btn = view;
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
    AnnounceOtherLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so activity code running after unbind must not touch
    // them.
    target.liveImage = null;
    target.timeCountHour = null;
    target.timeCountMinute = null;
    target.timeCountSecond = null;
    target.announceCount = null;
    target.recyclerView = null;
    target.thumbText = null;
    target.rootLayout = null;
    target.thumbIconBtn = null;
    target.followText = null;
    target.followIconBtn = null;
    target.editView = null;
    target.editComment = null;

    // Detaching every listener stops these views from calling into the activity after unbind.
    view_back_btn.setOnClickListener(null);
    view_back_btn = null;
    view_edit_view.setOnClickListener(null);
    view_edit_view = null;
    view_thumb_icon_btn.setOnClickListener(null);
    view_thumb_icon_btn = null;
    view_thumb_text.setOnClickListener(null);
    view_thumb_text = null;
    view_follow_icon_btn.setOnClickListener(null);
    view_follow_icon_btn = null;
    view_follow_text.setOnClickListener(null);
    view_follow_text = null;
    view_share_btn.setOnClickListener(null);
    view_share_btn = null;
  }
}
