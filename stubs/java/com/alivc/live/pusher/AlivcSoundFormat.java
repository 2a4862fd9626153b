// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): external audio sample format.
package com.alivc.live.pusher;

public enum AlivcSoundFormat {
    SOUND_FORMAT_S16
}
