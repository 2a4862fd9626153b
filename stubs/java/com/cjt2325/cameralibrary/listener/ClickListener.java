// Stand-in for CameraView (com.cjt2325.cameralibrary.listener.ClickListener), not served: a click on one
// of the camera view's own buttons.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
