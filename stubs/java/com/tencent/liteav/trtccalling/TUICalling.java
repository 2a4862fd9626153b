// Stand-in for the app's customised TUICalling module (Tencent audio/video calls): the calling API.
package com.tencent.liteav.trtccalling;

public interface TUICalling {

    enum Type {AUDIO, VIDEO}

    void call(String[] userIDs, Type type);

    void enableFloatWindow(boolean enable);

    void setArrangeId(String arrangeId);

    void setFloatWindowDate(String arrangeId, int time);
}
