// Stand-in for the Aliyun VOD upload SDK's StringUtil (com.alibaba.sdk.android.vod.upload.common.utils),
// which no registry serves; only the member the app calls.
package com.alibaba.sdk.android.vod.upload.common.utils;

public class StringUtil {

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
