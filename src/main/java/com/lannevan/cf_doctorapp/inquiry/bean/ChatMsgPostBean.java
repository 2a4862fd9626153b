/*
 * Holds one chat message payload, fixed by the constructor, and renders it as JSON through
 * toString.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import com.google.gson.JsonObject;

import java.io.Serializable;

public class ChatMsgPostBean implements Serializable {
    private String arrangeId;//手术表id
    private String content;//	消息内容
    private String usertype;//	1:自己或者我方，0:对方
    private String type;//0：文字，1：语音,2:图片
    private String duration;//时间 单位 秒

    public ChatMsgPostBean(String arrangeId, String content, String usertype, String type, String duration) {
        this.arrangeId = arrangeId;
        this.content = content;
        this.usertype = usertype;
        this.type = type;
        this.duration = duration;
    }

    /**
     * Builds a Gson JsonObject with all five values added as strings. For example,
     * ("7","hi","1","0","5") yields
     * {"arrangeId":"7","content":"hi","usertype":"1","type":"0","duration":"5"}, with numbers
     * quoted.
     */
    @Override
    public String toString() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("arrangeId", arrangeId);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("usertype", usertype);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("duration", duration);
        return jsonObject.toString();
    }
}
