// Stand-in for the Aliyun phone-number auth SDK's PhoneNumberAuthHelper (one-click log-in through the mobile
// carrier). The stand-in has no SIM card and no carrier, so a token request fails with "no SIM"
// (ResultCode.CODE_ERROR_NO_SIM_FAIL) to the listener, on the main thread; no log-in page is shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.setAuthListener(listener);
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** No log-in page is shown, so its look changes nothing. */
    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void getLoginToken(Context context, int timeout) {
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            TokenRet ret = new TokenRet();
            ret.setCode(ResultCode.CODE_ERROR_NO_SIM_FAIL);
            ret.setMsg(ResultCode.MSG_ERROR_NO_SIM_FAIL);
            current.onTokenFailed(ret.toJsonString());
        });
    }

    public void quitLoginPage() {
    }
}
