/*
 * Connects an EditPrescriptActivity to its layout. Ten required views are stored on the activity,
 * and six views route their clicks through debouncing listeners to the activity's one onClick
 * method, which receives the clicked view. The constructor wires everything on the main thread.
 * Unbind then runs once: it clears the activity's fields and afterwards detaches each listener
 * through the view_ fields that are kept for that purpose.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine;

import android.view.View;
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
import com.lannevan.cf_doctorapp.utils.DragFloatActionButton;

public class EditPrescriptActivity_ViewBinding implements Unbinder {
  private EditPrescriptActivity target;

  private View view_rlback;

  private View view_tv_end;

  private View view_tv_info;

  private View view_tv_clear;

  /**
   * title_layout is bound only for clicks, so this field is the only reference unbind can use to
   * remove its listener.
   */
  private View view_title_layout;

  private View view_iv_chat;

  /**
   * The steps are find, cast, remember and listen. A missing or mistyped view throws
   * IllegalStateException with the quoted field name, so layout changes surface when the activity
   * binds.
   */
  @UiThread
  public EditPrescriptActivity_ViewBinding(final EditPrescriptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view_tv_clear = view;
    // The debouncing listener ignores a second tap that arrives before the main thread re-enables
    // clicks, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners share this entry point, so the activity has to branch on the tapped
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view_tv_info = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    view_tv_end = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomSearchLayout = Utils.findRequiredViewAsType(source, R.id.bottom_search_layout, "field 'bottomSearchLayout'", LinearLayout.class);
    target.rvPrescriptMedicine = Utils.findRequiredViewAsType(source, R.id.rv_prescript_medicine, "field 'rvPrescriptMedicine'", RecyclerView.class);
    target.rvSearchMedicine = Utils.findRequiredViewAsType(source, R.id.rv_search_medicine, "field 'rvSearchMedicine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onClick'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view_rlback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    // The cast to DragFloatActionButton means the layout's iv_chat must be that class or a
    // subclass, otherwise the bind fails with IllegalStateException.
    target.ivChat = Utils.castView(view, R.id.iv_chat, "field 'ivChat'", DragFloatActionButton.class);
    view_iv_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field is bound here, so the view is only found and given a listener.
    view = Utils.findRequiredView(source, R.id.title_layout, "method 'onClick'");
    view_title_layout = view;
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
    EditPrescriptActivity target = this.target;
    // Guards against a second unbind, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are removed. After this point the activity no
    // longer references any of these views.
    target.tvClear = null;
    target.tvInfo = null;
    target.tvEnd = null;
    target.bottomSearchLayout = null;
    target.rvPrescriptMedicine = null;
    target.rvSearchMedicine = null;
    target.rlback = null;
    target.title = null;
    target.noDataText = null;
    target.ivChat = null;

    // Each listener captures the activity, so detaching them keeps these views from holding it
    // after unbind.
    view_rlback.setOnClickListener(null);
    view_rlback = null;
    view_tv_end.setOnClickListener(null);
    view_tv_end = null;
    view_tv_info.setOnClickListener(null);
    view_tv_info = null;
    view_tv_clear.setOnClickListener(null);
    view_tv_clear = null;
    view_title_layout.setOnClickListener(null);
    view_title_layout = null;
    view_iv_chat.setOnClickListener(null);
    view_iv_chat = null;
  }
}
