// Stand-in for the Aliyun phone-number auth SDK (gatewayauth): look of the one-click log-in page.
package com.mobile.auth.gatewayauth;

public class AuthUIConfig {
    private final int screenOrientation;
    private final String navText;
    private final String logBtnText;

    private AuthUIConfig(Builder builder) {
        screenOrientation = builder.screenOrientation;
        navText = builder.navText;
        logBtnText = builder.logBtnText;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public String getNavText() {
        return navText;
    }

    public String getLogBtnText() {
        return logBtnText;
    }

    public static class Builder {
        private int screenOrientation;
        private String navText;
        private String logBtnText;

        public Builder setScreenOrientation(int screenOrientation) {
            this.screenOrientation = screenOrientation;
            return this;
        }

        public Builder setNavText(String navText) {
            this.navText = navText;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            this.logBtnText = logBtnText;
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(this);
        }
    }
}
