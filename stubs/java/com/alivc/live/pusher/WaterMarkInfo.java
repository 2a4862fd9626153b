// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): one watermark image and its place (relative coordinates).
package com.alivc.live.pusher;

import java.io.Serializable;

public class WaterMarkInfo implements Serializable {
    public String mWaterMarkPath;
    public float mWaterMarkCoordY = 0.1f;
}
