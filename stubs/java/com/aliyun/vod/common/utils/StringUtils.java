// Stand-in for the Aliyun VOD core SDK's StringUtils (com.aliyun.vod.common.utils), which no registry
// serves; only the member the app calls.
package com.aliyun.vod.common.utils;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
