/*
 * Connects MineCommentUI's @BindView fields and its rlback click handler to views in the activity
 * layout, and undoes both in unbind. The constructor looks up each view by id under a root view
 * and throws if a required one is missing. unbind clears the fields and the listener, and may run
 * only once.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannevan.cf_doctorapp.R;

public class MineCommentUI_ViewBinding implements Unbinder {
  private MineCommentUI target;

  private View rlbackView;

  @UiThread
  public MineCommentUI_ViewBinding(MineCommentUI target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCommentUI_ViewBinding(final MineCommentUI target, View source) {
    this.target = target;

    target.rv_msglist = Utils.findRequiredViewAsType(source, R.id.rv_msglist, "field 'rv_msglist'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onback'");
    rlbackView = view;
    // DebouncingOnClickListener drops clicks that arrive together with an earlier one, so such a
    // double tap calls onback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCommentUI target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rv_msglist = null;
    target.tv_no_data = null;
    target.refreshlayout = null;

    rlbackView.setOnClickListener(null);
    rlbackView = null;
  }
}
