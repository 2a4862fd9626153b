// Stand-in for the Alivc live pusher SDK's pusher (a device and media SDK): it keeps the pusher's state (set up
// with a configuration, previewing on a view, pushing to a url) and keeps the SDK's order of calls; it opens no
// camera and sends nothing.
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

public class AlivcLivePusher {
    private AlivcLivePushConfig config;
    private SurfaceView previewView;
    private String pushUrl;

    public void init(Context context, AlivcLivePushConfig config) {
        if (this.config != null) {
            throw new IllegalStateException("pusher already initialized");
        }
        this.config = config;
    }

    public void startPreview(SurfaceView view) {
        if (config == null) {
            throw new IllegalStateException("init the pusher first");
        }
        previewView = view;
    }

    public void startPush(String url) {
        if (previewView == null || pushUrl != null) {
            throw new IllegalStateException("start the preview first; one push at a time");
        }
        pushUrl = url;
    }

    public void stopPush() {
        if (pushUrl == null) {
            throw new IllegalStateException("not pushing");
        }
        pushUrl = null;
    }

    public boolean isPushing() {
        return pushUrl != null;
    }

    /** Stops the push and the preview and lets go of the configuration. */
    public void destroy() {
        pushUrl = null;
        previewView = null;
        config = null;
    }
}
