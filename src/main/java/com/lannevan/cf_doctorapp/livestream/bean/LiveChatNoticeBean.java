/*
 * Gson-mapped notice for a live room chat: a short prompt, a longer system-settings hint and a
 * type code.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 直播间通知信息
 *   {"content":"主播正在直播，开启消息通知不错过",
 *   "sysContent":"为保证您收到手机通知,请先到系统设置-手机通知（请确保设置后状态一直处于开启状态）\u2028",
 *   "typeCode":"0003"}
 */
public class LiveChatNoticeBean implements Serializable{

    /**
     * content : 主播正在直播，开启消息通知不错过
     * sysContent : 为保证您收到手机通知,请先到系统设置-手机通知（请确保设置后状态一直处于开启状态）
     * typeCode : 0003
     */

    @SerializedName("content")
    public String content;
    @SerializedName("sysContent")
    public String sysContent;
    /**
     * A String keeps the leading zeros of codes like "0003", which as an int would read as 3.
     */
    @SerializedName("typeCode")
    public String typeCode;
}
