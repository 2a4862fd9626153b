// Stand-in for the Alivc live pusher SDK (config types only; the app never creates a pusher): default video
// bitrates (kbps) per resolution and quality mode, as target / min / initial.
package com.alivc.live.pusher;

public class AlivcLivePushConstants {

    public enum BITRATE_180P_RESOLUTION_FIRST {
        DEFAULT_VALUE_INT_TARGET_BITRATE(550), DEFAULT_VALUE_INT_MIN_BITRATE(120), DEFAULT_VALUE_INT_INIT_BITRATE(300);

        private final int bitrate;

        BITRATE_180P_RESOLUTION_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }

    public enum BITRATE_240P_RESOLUTION_FIRST {
        DEFAULT_VALUE_INT_TARGET_BITRATE(750), DEFAULT_VALUE_INT_MIN_BITRATE(180), DEFAULT_VALUE_INT_INIT_BITRATE(450);

        private final int bitrate;

        BITRATE_240P_RESOLUTION_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }

    public enum BITRATE_360P_RESOLUTION_FIRST {
        DEFAULT_VALUE_INT_TARGET_BITRATE(1000), DEFAULT_VALUE_INT_MIN_BITRATE(300), DEFAULT_VALUE_INT_INIT_BITRATE(600);

        private final int bitrate;

        BITRATE_360P_RESOLUTION_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }

    public enum BITRATE_480P_RESOLUTION_FIRST {
        DEFAULT_VALUE_INT_TARGET_BITRATE(1200), DEFAULT_VALUE_INT_MIN_BITRATE(300), DEFAULT_VALUE_INT_INIT_BITRATE(800);

        private final int bitrate;

        BITRATE_480P_RESOLUTION_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }

    public enum BITRATE_540P_RESOLUTION_FIRST {
        DEFAULT_VALUE_INT_TARGET_BITRATE(1400), DEFAULT_VALUE_INT_MIN_BITRATE(600), DEFAULT_VALUE_INT_INIT_BITRATE(1000);

        private final int bitrate;

        BITRATE_540P_RESOLUTION_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }

    public enum BITRATE_720P_RESOLUTION_FIRST {
        DEFAULT_VALUE_INT_TARGET_BITRATE(2000), DEFAULT_VALUE_INT_MIN_BITRATE(600), DEFAULT_VALUE_INT_INIT_BITRATE(1500);

        private final int bitrate;

        BITRATE_720P_RESOLUTION_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }

    public enum BITRATE_540P_FLUENCY_FIRST {
        DEFAULT_VALUE_INT_TARGET_BITRATE(1000), DEFAULT_VALUE_INT_MIN_BITRATE(300), DEFAULT_VALUE_INT_INIT_BITRATE(800);

        private final int bitrate;

        BITRATE_540P_FLUENCY_FIRST(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }

    public enum BITRATE_540P {
        DEFAULT_VALUE_INT_TARGET_BITRATE(800), DEFAULT_VALUE_INT_MIN_BITRATE(200), DEFAULT_VALUE_INT_INIT_BITRATE(800);

        private final int bitrate;

        BITRATE_540P(int bitrate) {
            this.bitrate = bitrate;
        }

        public int getBitrate() {
            return bitrate;
        }
    }
}
