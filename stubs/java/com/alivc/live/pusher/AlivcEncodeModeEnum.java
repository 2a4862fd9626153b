// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): hardware or software encoding.
package com.alivc.live.pusher;

public enum AlivcEncodeModeEnum {
    Encode_MODE_HARD, Encode_MODE_SOFT
}
