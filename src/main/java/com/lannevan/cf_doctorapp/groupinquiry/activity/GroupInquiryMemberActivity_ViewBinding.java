/*
 * Binds GroupInquiryMemberActivity's eleven annotated fields by id, makes the back area call
 * onback, and clears both in unbind. Only rlback gets a click listener, and it is kept in its own
 * field so unbind can detach it. groupChatRv has no binding here; the activity looks it up itself.
 */
package com.lannevan.cf_doctorapp.groupinquiry.activity;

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

public class GroupInquiryMemberActivity_ViewBinding implements Unbinder {
  private GroupInquiryMemberActivity target;

  private View view7f090663;

  @UiThread
  public GroupInquiryMemberActivity_ViewBinding(GroupInquiryMemberActivity target) {
    // Searches the whole window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupInquiryMemberActivity_ViewBinding(final GroupInquiryMemberActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // rlback both fills a field and gets a debounced click that finishes the activity through
    // onback.
    view = Utils.findRequiredView(source, R.id.rlback, "field 'rlback' and method 'onback'");
    target.rlback = Utils.castView(view, R.id.rlback, "field 'rlback'", RelativeLayout.class);
    view7f090663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onback();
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
    // Each required lookup throws if its id is missing or the view is of another class.
    target.myDetailClassRv = Utils.findRequiredViewAsType(source, R.id.myDetailClassRv, "field 'myDetailClassRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupInquiryMemberActivity target = this.target;
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.myDetailClassRv = null;

    // Detached through the kept reference, because target.rlback was nulled above.
    view7f090663.setOnClickListener(null);
    view7f090663 = null;
  }
}
