// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): AAC profile.
package com.alivc.live.pusher;

public enum AlivcAudioAACProfileEnum {
    AAC_LC
}
