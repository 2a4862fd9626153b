/*
 * Stores a chat group id and whether this is the first time joining it.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

/**
 * 聊天室信息
 */
public class LiveChatInfoSaveBean {
    public String groupId;//群组ID
    public boolean isFirstJoin;//是否第一次加入聊天室群组
}
