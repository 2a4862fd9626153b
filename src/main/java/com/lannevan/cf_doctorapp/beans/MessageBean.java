package com.lannevan.cf_doctorapp.beans;

/**
 * A message of the doctor's message centre (system / order / service lists). skipcontenttype is the
 * click target type (3 = video lecture) and skipcontenttypeid the target's id.
 */
public class MessageBean {

    /**
     * skipcontenttype is an int, so a missing value reads as 0, which is not 3. Like
     * skipcontenttypeid, it is public with no accessors.
     */
    public int skipcontenttype;
    public String skipcontenttypeid;

    private String title;
    private String content;
    private String sendtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }
}
