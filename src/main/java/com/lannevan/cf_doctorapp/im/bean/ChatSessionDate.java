/*
 * Pairs a chat session id with the user info records for that session; the setter stores the list
 * reference as given, in a serializable holder.
 */
package com.lannevan.cf_doctorapp.im.bean;

import java.io.Serializable;
import java.util.List;

public class ChatSessionDate implements Serializable {

    String sessionId;
    List<ChatUserInfo>  userInfos;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public List<ChatUserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<ChatUserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
