/*
 * Plain serializable holder for one chat message, with a getter and a setter for each field. Every
 * field is a String, so codes such as type and usertype, and numbers such as duration, arrive and
 * stay as text. Being Serializable with only String fields, a message can be put whole into an
 * Intent extra or a Bundle.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;

/**
 * One message of an inquiry chat record. type: "1" text, "2" voice (url, duration in seconds),
 * "3" picture (url), "4" inquiry summary; usertype "1" is our side.
 */
public class ChatDataBean implements Serializable {
    private String arrangeId;
    private String content;
    private String type;
    private String usertype;
    private String url;
    /**
     * Seconds as text. Nothing here parses it, so a reader that needs a number must convert it and
     * handle null or non-numeric values.
     */
    private String duration;
    /**
     * A picture address kept apart from url. The class does not fill one from the other, so each
     * is null unless set.
     */
    private String imgurl;

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
