// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): audio channel count.
package com.alivc.live.pusher;

public enum AlivcAudioChannelEnum {
    AUDIO_CHANNEL_ONE, AUDIO_CHANNEL_TWO
}
