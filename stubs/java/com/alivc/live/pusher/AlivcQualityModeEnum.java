// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): bitrate policy.
package com.alivc.live.pusher;

public enum AlivcQualityModeEnum {
    QM_RESOLUTION_FIRST, QM_FLUENCY_FIRST
}
