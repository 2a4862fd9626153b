/*
 * Connects VideoCameraUI's mjCameraView field to the jcameraview view, and clears that field again
 * on unbind.
 */
package com.lannevan.cf_doctorapp.expert.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjt2325.cameralibrary.JCameraView;
import com.lannevan.cf_doctorapp.R;

public class VideoCameraUI_ViewBinding implements Unbinder {
  private VideoCameraUI target;

  @UiThread
  public VideoCameraUI_ViewBinding(VideoCameraUI target) {
    // Uses the window's decor view as the root, so the lookup searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCameraUI_ViewBinding(VideoCameraUI target, View source) {
    this.target = target;

    target.mjCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'mjCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCameraUI target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind fail the check above.
    this.target = null;

    target.mjCameraView = null;
  }
}
