/*
 * Connects a MineQrCodeUI screen's views to its fields and sends clicks on four views (the back
 * row and three share icons) to the target's onclick. The constructor does all lookups and
 * listener setup at once. unbind then clears the target's fields and detaches the listeners, and
 * it can run only once per binding.
 */
package com.lannevan.cf_doctorapp.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannevan.cf_doctorapp.R;

public class MineQrCodeUI_ViewBinding implements Unbinder {
  private MineQrCodeUI target;

  /**
   * Kept so unbind can detach this view's click listener later. The other share-view fields serve
   * the same purpose.
   */
  private View rlbackView;

  private View ivShareWxView;

  private View ivSharePyqView;

  private View ivShareQqView;

  @UiThread
  public MineQrCodeUI_ViewBinding(MineQrCodeUI target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity layout;
    // the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQrCodeUI_ViewBinding(final MineQrCodeUI target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error message.
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.rlback, "method 'onclick'");
    rlbackView = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled, so a double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_wx, "method 'onclick'");
    ivShareWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_pyq, "method 'onclick'");
    ivSharePyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_qq, "method 'onclick'");
    ivShareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQrCodeUI target = this.target;
    // Copying target to a local and nulling the field makes this method single-use: a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qrcode = null;
    target.title = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivHead = null;

    // Clearing each listener drops the anonymous listener's reference to target, so the bound
    // views no longer hold the activity.
    rlbackView.setOnClickListener(null);
    rlbackView = null;
    ivShareWxView.setOnClickListener(null);
    ivShareWxView = null;
    ivSharePyqView.setOnClickListener(null);
    ivSharePyqView = null;
    ivShareQqView.setOnClickListener(null);
    ivShareQqView = null;
  }
}
