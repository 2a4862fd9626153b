// Stand-in for Tencent TUICore's TUIConfig: the user's own face URL and nickname for the TUI components, which
// the stand-in does not have, so they are not kept.
package com.tencent.qcloud.tuicore;

public class TUIConfig {

    public static void setSelfFaceUrl(String faceUrl) {
    }

    public static void setSelfNickName(String nickName) {
    }
}
