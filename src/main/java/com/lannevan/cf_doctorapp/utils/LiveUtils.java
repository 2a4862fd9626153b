package com.lannevan.cf_doctorapp.utils;

/**
 * Play address of a live stream on the live CDN, signed like the push addresses the live screens
 * build: auth_key = "time-0-0-md5(/app/stream-time-0-0-key)" with time in epoch seconds.
 */
public class LiveUtils {
    private static final String PLAY_DOMAIN = "play.example";
    private static final String APP_NAME = "liveapp";
    private static final String AUTH_KEY = "YOUR_AUTH_KEY";

    /**
     * The rtmp play URL of the stream named streamId.
     */
    public static String get_url(String streamId) {
        // The same time value goes into the hashed text and into auth_key, so it is read once.
        long time = System.currentTimeMillis() / 1000;
        String md5 = MD5Tool.md5("/" + APP_NAME + "/" + streamId + "-" + time + "-0-0-" + AUTH_KEY);
        return "rtmp://" + PLAY_DOMAIN + "/" + APP_NAME + "/" + streamId + "?auth_key=" + time + "-0-0-" + md5;
    }
}
