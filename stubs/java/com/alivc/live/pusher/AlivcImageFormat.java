// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): external video frame format.
package com.alivc.live.pusher;

public enum AlivcImageFormat {
    IMAGE_FORMAT_YUVNV12
}
