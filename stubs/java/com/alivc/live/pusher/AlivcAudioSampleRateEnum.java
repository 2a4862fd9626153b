// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): audio sample rate.
package com.alivc.live.pusher;

public enum AlivcAudioSampleRateEnum {
    AUDIO_SAMPLE_RATE_32000, AUDIO_SAMPLE_RATE_44100
}
