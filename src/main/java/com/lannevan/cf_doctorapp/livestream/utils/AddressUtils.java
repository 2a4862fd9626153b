package com.lannevan.cf_doctorapp.livestream.utils;

import com.lanraro.networklibs.saveutil.MmkvYiBaiShunUtils;

/**
 * Stream addresses for the Tencent V2TXLive pusher and player in RTC mode (type 0):
 * trtc://cloud.tencent.com/push|play/STREAM?sdkappid=..&userId=..&usersig=.. .
 * The user signature is the one SDKLoginGetUserSignP fetched from the server and saved as
 * "userSign".
 */
public class AddressUtils {

    /** Same app id as the Tencent login in TencentVideoTools. */
    private static final int SDKAPPID = 1400604835;
    /**
     * The action, "push/" or "play/", and the stream id follow directly after this prefix.
     */
    private static final String RTC_ADDRESS = "trtc://cloud.tencent.com/";

    public static String generatePushUrl(String streamId, String userId, int type) {
        return generate("push/", streamId, userId, type);
    }

    public static String generatePlayUrl(String streamId, String userId, int type) {
        return generate("play/", streamId, userId, type);
    }

    /** Only type 0 (RTC) is in use; any other type gives an empty address. */
    private static String generate(String action, String streamId, String userId, int type) {
        // Checked first, so no signature is read for other types.
        if (type != 0) {
            return "";
        }
        // Read on every call, so a newly saved signature takes effect with the next address.
        String userSig = MmkvYiBaiShunUtils.getString("userSign");
        // Nothing is URL-encoded: streamId, userId and the signature go in as given.
        return RTC_ADDRESS + action + streamId + "?sdkappid=" + SDKAPPID + "&userId=" + userId
                + "&usersig=" + userSig;
    }
}
