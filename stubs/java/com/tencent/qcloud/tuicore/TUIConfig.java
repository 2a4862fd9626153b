// Stand-in for Tencent TUICore's TUIConfig: keeps the user's own face URL and nickname.
package com.tencent.qcloud.tuicore;

public class TUIConfig {
    private static String selfFaceUrl = "";
    private static String selfNickName = "";

    public static void setSelfFaceUrl(String faceUrl) {
        selfFaceUrl = faceUrl;
    }

    public static String getSelfFaceUrl() {
        return selfFaceUrl;
    }

    public static void setSelfNickName(String nickName) {
        selfNickName = nickName;
    }

    public static String getSelfNickName() {
        return selfNickName;
    }
}
