// Stand-in for the Easemob (Hyphenate) IM SDK: the callback of asynchronous calls (login, logout, send).
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
