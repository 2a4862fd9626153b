// Stand-in for the Aliyun phone-number auth SDK's PhoneNumberAuthHelper (one-click log-in through the mobile
// carrier), a sign-in service. No log-in page is shown and no carrier is asked: a token request answers the
// listener on the main thread, with a token for the number of the device's SIM card (TelephonyManager: a ready SIM
// with a line 1 number), or with "no SIM" (ResultCode.CODE_ERROR_NO_SIM_FAIL). The token is "<number>.<random>";
// the stub server reads the number from it, as the app's server asks the carrier.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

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
        // timeout is ignored here; the SDK fails the request once it runs out.
        TelephonyManager phone = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = phone.getSimState() == TelephonyManager.SIM_STATE_READY ? phone.getLine1Number() : null;
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current == null) {
                return;
            }
            TokenRet ret = new TokenRet();
            if (number == null || number.isEmpty()) {
                ret.setCode(ResultCode.CODE_ERROR_NO_SIM_FAIL);
                ret.setMsg(ResultCode.MSG_ERROR_NO_SIM_FAIL);
                current.onTokenFailed(ret.toJsonString());
            } else {
                ret.setCode(ResultCode.CODE_GET_TOKEN_SUCCESS);
                ret.setToken(number + "." + UUID.randomUUID());
                current.onTokenSuccess(ret.toJsonString());
            }
        });
    }

    public void quitLoginPage() {
    }
}
