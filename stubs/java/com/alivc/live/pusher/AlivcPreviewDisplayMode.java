// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): how the preview fills its view.
package com.alivc.live.pusher;

public enum AlivcPreviewDisplayMode {
    ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FIT(1);

    private final int previewDisplayMode;

    AlivcPreviewDisplayMode(int previewDisplayMode) {
        this.previewDisplayMode = previewDisplayMode;
    }

    public int getPreviewDisplayMode() {
        return previewDisplayMode;
    }
}
