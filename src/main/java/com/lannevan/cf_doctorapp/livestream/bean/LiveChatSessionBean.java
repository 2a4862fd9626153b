/*
 * Gson-mapped chat session of a live room; userInfos is one plain string, so any structure inside
 * it has to be parsed separately.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播间
 */
public class LiveChatSessionBean implements Serializable{
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("sessionId")
    public String sessionId;
    @SerializedName("userInfos")
    public String userInfos;
}
