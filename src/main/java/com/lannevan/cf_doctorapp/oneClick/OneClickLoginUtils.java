package com.lannevan.cf_doctorapp.oneClick;

import android.content.Context;
import android.content.pm.ActivityInfo;

import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ResultCode;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * Aliyun phone-number one-click log-in (本机号码一键登录). GuideActivity opens the normal log-in screen first,
 * then sets this helper up and asks for a log-in token. A token goes to the log-in screen (a sticky TokenRet
 * event), which logs in with it through H.oneClickLogin. When one-click log-in is not available (no SIM card,
 * no mobile data, carrier not supported, ...) the helper lets go of the SDK and the user stays on the normal
 * log-in screen.
 */
public class OneClickLoginUtils {
    private static OneClickLoginUtils instance;

    public PhoneNumberAuthHelper mAlicomAuthHelper;
    private TokenResultListener mTokenResultListener;

    /**
     * Synchronized lazy creation gives one helper per process, even when called from several
     * threads.
     */
    public static synchronized OneClickLoginUtils getInstance() {
        if (instance == null) {
            instance = new OneClickLoginUtils();
        }
        return instance;
    }

    /**
     * init must run before configLoginTokenPort, which uses mAlicomAuthHelper and would throw on
     * null.
     */
    public void init(Context context) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                // A reply that does not parse gives null. On this path it is only logged and
                // nothing is posted.
                TokenRet tokenRet = TokenRet.fromJson(ret);
                Logger.e("oneClick onTokenSuccess code=" + (tokenRet == null ? null : tokenRet.getCode()));
                // 600001 only says the SDK's page is up; the flow ends with the token (600000).
                if (tokenRet != null && ResultCode.CODE_GET_TOKEN_SUCCESS.equals(tokenRet.getCode())) {
                    // The event is sticky, so the log-in screen receives the token even if it
                    // registers with EventBus after the post.
                    EventBus.getDefault().postSticky(tokenRet);
                    // Releasing right after posting closes the SDK page and stops further
                    // callbacks from posting the token again.
                    release();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                TokenRet tokenRet = TokenRet.fromJson(ret);
                Logger.e("oneClick onTokenFailed " + (tokenRet == null ? ret : tokenRet.getCode() + " " + tokenRet.getMsg()));
                // Every failure lets go of the SDK, and the user stays on the normal log-in
                // screen.
                release();
            }
        };
        mAlicomAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenResultListener);
    }

    /**
     * Portrait log-in page.
     */
    public void configLoginTokenPort(Context context) {
        mAlicomAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setNavText("一键登录")
                .setLogBtnText("本机号码一键登录")
                .create());
    }

    /**
     * Done with the SDK (a token was handed on, or one-click log-in is not available): close its page and stop
     * listening; the normal log-in screen is already open.
     */
    private void release() {
        if (mAlicomAuthHelper != null) {
            mAlicomAuthHelper.quitLoginPage();
            // Clearing the listener keeps late callbacks from reaching this helper after release.
            mAlicomAuthHelper.setAuthListener(null);
        }
    }
}
