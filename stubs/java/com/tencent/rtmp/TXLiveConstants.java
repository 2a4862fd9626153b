// Stand-in for Tencent LiteAV's TXLiveConstants: the render-mode constants the app uses.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
