// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): frame rate.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_8, FPS_25
}
