// Stand-in for Tencent LiteAV (com.tencent.live2): the enums and value types of the V2TXLive API.
package com.tencent.live2;

import java.util.ArrayList;

/**
 * Most enums here keep a single constant, fewer than the SDK has: its V2TXLiveMode also has
 * TXLiveMode_RTMP, V2TXLiveMirrorType also has Enable and Disable, and V2TXLiveFillMode also has
 * Fit.
 */
public class V2TXLiveDef {

    public enum V2TXLiveMode {TXLiveMode_RTC}

    public enum V2TXLiveMirrorType {V2TXLiveMirrorTypeAuto}

    public enum V2TXLiveFillMode {V2TXLiveFillModeFill}

    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected, V2TXLivePushStatusConnecting, V2TXLivePushStatusConnectSuccess,
        V2TXLivePushStatusReconnecting
    }

    public enum V2TXLiveMixInputType {V2TXLiveMixInputTypeAudioVideo}

    /** A video frame; the stand-in never hands one over. */
    public static class V2TXLiveVideoFrame {
    }

    public static class V2TXLivePusherStatistics {
        public int appCpu;
        public int systemCpu;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
    }

    public static class V2TXLivePlayerStatistics {
        public int appCpu;
        public int systemCpu;
        public int fps;
        public int videoBitrate;
        public int audioBitrate;
    }

    public static class V2TXLiveMixStream {
        public String userId;
        public String streamId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public V2TXLiveMixInputType inputType = V2TXLiveMixInputType.V2TXLiveMixInputTypeAudioVideo;
    }

    public static class V2TXLiveTranscodingConfig {
        public int videoWidth;
        public int videoHeight;
        public int videoBitrate;
        public int videoFramerate;
        public int videoGOP;
        public int backgroundColor;
        public String backgroundImage;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public String outputStreamId;
        public ArrayList<V2TXLiveMixStream> mixStreams;
    }
}
