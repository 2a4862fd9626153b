// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): key-frame interval.
package com.alivc.live.pusher;

public enum AlivcVideoEncodeGopEnum {
    GOP_TWO
}
