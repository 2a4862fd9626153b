// Stand-in for Tencent LiteAV's beauty filter settings: no video is processed, so the style and level are not kept.
package com.tencent.liteav.beauty;

public class TXBeautyManager {

    public void setBeautyStyle(int beautyStyle) {
    }

    public void setBeautyLevel(float beautyLevel) {
    }
}
