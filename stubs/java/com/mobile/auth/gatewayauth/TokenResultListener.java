// Stand-in for the Aliyun phone-number auth SDK (gatewayauth): token results, as JSON text (see model.TokenRet).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
