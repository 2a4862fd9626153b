// Stand-in for Tencent TUICore: login/connection events, all empty by default.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {

    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
