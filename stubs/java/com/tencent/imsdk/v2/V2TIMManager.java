// Stand-in for the Tencent IM SDK's V2TIMManager (the real one is native and talks to Tencent's IM server).
// Keeps in memory whether the SDK is initialised, who is logged in and the user's own profile; a login with a
// user id and a signature succeeds (no server checks the signature). Callbacks run on the main thread after the
// call returns.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class V2TIMManager {
    /** the IM SDK's own error codes */
    public static final int ERR_SDK_NOT_INITIALIZED = 6013;
    public static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    public static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager instance = new V2TIMManager();

    private Handler mainHandler;
    private V2TIMSDKListener sdkListener;
    private volatile boolean initialized;
    private volatile String loginUser;
    private V2TIMUserFullInfo selfInfo;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return instance;
    }

    /**
     * context, sdkAppID and config are ignored here, though the SDK uses them to start.
     */
    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        this.sdkListener = listener;
        initialized = true;
        return true;
    }

    public void login(final String userID, String userSig, final V2TIMCallback callback) {
        if (!initialized) {
            post(() -> callback.onError(ERR_SDK_NOT_INITIALIZED, "sdk not init"));
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "userID or userSig is empty"));
            return;
        }
        synchronized (this) {
            loginUser = userID;
            selfInfo = new V2TIMUserFullInfo();
        }
        post(() -> {
            V2TIMSDKListener listener = sdkListener;
            if (listener != null) {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
            callback.onSuccess();
        });
    }

    public void logout(final V2TIMCallback callback) {
        synchronized (this) {
            loginUser = null;
            selfInfo = null;
        }
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setSelfInfo(final V2TIMUserFullInfo info, final V2TIMCallback callback) {
        final V2TIMUserFullInfo updated;
        synchronized (this) {
            if (loginUser == null) {
                updated = null;
            } else {
                selfInfo.setNickname(info.getNickName());
                selfInfo.setFaceUrl(info.getFaceUrl());
                updated = selfInfo;
            }
        }
        post(() -> {
            if (updated == null) {
                if (callback != null) {
                    callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            V2TIMSDKListener listener = sdkListener;
            if (listener != null) {
                listener.onSelfInfoUpdated(updated);
            }
        });
    }

    private synchronized void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
