// Stand-in for Tencent LiteAV's device manager: switching between the front and back camera (there is no camera).
package com.tencent.liteav.device;

public class TXDeviceManager {

    /** @return 0: switched */
    public int switchCamera(boolean frontCamera) {
        return 0;
    }
}
