package com.lannevan.cf_doctorapp.im.bean;

/**
 * The server's reply to a sent chat message: the message id, its time (ms, as a string) and the voice
 * length.
 */
public class MessageReceivesBean {

    private String messageId;
    /**
     * Milliseconds as text, while ChatImHeadBean keeps time as a long, so it has to be parsed.
     */
    private String time;
    /**
     * Kept as text, like ChatImBodyBean's speakTime.
     */
    private String speakTime;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSpeakTime() {
        return speakTime;
    }

    public void setSpeakTime(String speakTime) {
        this.speakTime = speakTime;
    }
}
