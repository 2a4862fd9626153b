// Stand-in for the Easemob (Hyphenate) IM SDK: listener for the connection state of the IM session.
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    /**
     * @param errorCode an {@link EMError} code, e.g. {@link EMError#USER_LOGIN_ANOTHER_DEVICE}
     */
    void onDisconnected(int errorCode);
}
