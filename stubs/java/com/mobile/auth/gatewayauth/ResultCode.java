// Stand-in for the Aliyun phone-number auth SDK (gatewayauth): the result codes the stand-in and its caller use.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_GET_TOKEN_SUCCESS = "600000";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    public static final String MSG_ERROR_NO_SIM_FAIL = "未检测到SIM卡";
}
