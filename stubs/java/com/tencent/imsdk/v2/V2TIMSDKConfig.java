// Stand-in for the Tencent IM SDK (V2TIM): SDK configuration (log level only; the stand-in writes no log).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_ERROR = 6;

    public void setLogLevel(int logLevel) {
    }
}
