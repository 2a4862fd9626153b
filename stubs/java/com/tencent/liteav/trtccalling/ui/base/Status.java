// Stand-in for the TUICalling module's call status, read by the chat screen.
package com.tencent.liteav.trtccalling.ui.base;

public class Status {

    public enum CALL_STATUS {NONE, WAITING, ACCEPT}

    /** true while the call is shown as a floating window */
    public static boolean mIsShowFloatWindow = false;

    public static CALL_STATUS mCallStatus = CALL_STATUS.NONE;
}
