// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): beauty filter level.
package com.alivc.live.pusher;

public enum AlivcBeautyLevelEnum {
    BEAUTY_Professional
}
