// Stand-in for the Aliyun phone-number auth SDK (gatewayauth): look of the one-click log-in page. The stand-in
// shows no such page (see PhoneNumberAuthHelper), so the settings are not kept.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {

    private AuthUIConfig() {
    }

    public static class Builder {

        public Builder setScreenOrientation(int screenOrientation) {
            return this;
        }

        public Builder setNavText(String navText) {
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
