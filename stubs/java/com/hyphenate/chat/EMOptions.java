// Stand-in for the Easemob (Hyphenate) IM SDK: client options handed to EMClient.init. The stand-in client
// neither invites to groups nor logs in by itself, so the options change nothing.
package com.hyphenate.chat;

public class EMOptions {

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoLogin(boolean autoLogin) {
    }
}
