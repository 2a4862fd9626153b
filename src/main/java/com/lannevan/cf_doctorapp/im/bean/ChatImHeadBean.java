/*
 * Holds the routing and delivery part of a chat message as serializable properties, stored and
 * returned without checks. The int fields default to 0 when never set. Since messageStatus 0 reads
 * as sent and visibleType 0 as shown to the doctor, a head built without those values counts as a
 * sent, visible message.
 */
package com.lannevan.cf_doctorapp.im.bean;

import java.io.Serializable;

/**
 * Head of a chat message: ids, session, sender and receiver kinds, time (ms), message type, delivery
 * state (messageStatus 0 sent, 3 failed, 5 sending) and visibility (visibleType 0/2 shown to the doctor).
 */
public class ChatImHeadBean implements Serializable {

    private String messageId;
    private String sessionId;
    private String sender;
    private String senderType;
    /**
     * The field and its accessors keep this spelling, so any mapping by name must use it exactly
     * as written.
     */
    private String recevierType;
    private int platform;
    private long time;
    /**
     * type is a boxed Integer, so unlike the other numbers it can be null. Unboxing it into an int
     * without a check throws NullPointerException.
     */
    private Integer type;
    private int messageStatus;
    private int visibleType;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getRecevierType() {
        return recevierType;
    }

    public void setRecevierType(String recevierType) {
        this.recevierType = recevierType;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }

    @Override
    public String toString() {
        // Unlike the body bean, every field of the head is printed.
        return "ChatImHeadBean{" +
                "messageId='" + messageId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", sender='" + sender + '\'' +
                ", senderType='" + senderType + '\'' +
                ", recevierType='" + recevierType + '\'' +
                ", platform=" + platform +
                ", time=" + time +
                ", type=" + type +
                ", messageStatus=" + messageStatus +
                ", visibleType=" + visibleType +
                '}';
    }
}
