/*
 * Holds the body of a chat message as plain serializable properties. One class carries text, file
 * and card messages, and which properties are filled depends on the kind of message. Each getter
 * returns exactly what its setter stored, with no checks or conversions. The list setters keep the
 * caller's list rather than a copy. Recommended goods are held as nested GoodsBean objects, which
 * are Serializable as well, so a body that has goods can still be serialized.
 */
package com.lannevan.cf_doctorapp.im.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a chat message: text content, file urls (pictures, voice with speakTime in seconds), and for
 * the card messages the card's title/time/patient data, prescription status (preStatus 1 pending,
 * 2 approved, 3 rejected, 4 unsigned, 5 paid, 6 cancelled), the button/jump texts and recommended goods.
 */
public class ChatImBodyBean implements Serializable {

    private String messageId;
    private String messageType;
    private String content;
    /**
     * File urls, null when none were set. Because the setter keeps the list it is given, later
     * edits to that list show up here.
     */
    private List<String> files;
    /**
     * A voice length kept as text, so callers must parse it before doing arithmetic on it.
     */
    private String speakTime;
    private String title;
    /**
     * A primitive long, so an absent time reads as 0 rather than null.
     */
    private long time;
    private String name;
    private String sex;
    /**
     * Age is kept as text, not as a number.
     */
    private String age;
    private String diagnose;
    /**
     * A Java int defaults to 0, and 0 matches none of the preStatus codes. A card whose preStatus
     * was never set therefore falls outside every listed state.
     */
    private int preStatus;
    private int status;
    private String buttonContent;
    private String jumpContent;
    private List<GoodsBean> goods;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public String getSpeakTime() {
        return speakTime;
    }

    public void setSpeakTime(String speakTime) {
        this.speakTime = speakTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public int getPreStatus() {
        return preStatus;
    }

    public void setPreStatus(int preStatus) {
        this.preStatus = preStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Prints only the id, type, content, files, voice length, title, time and both status values.
     * Patient data, button and jump texts, and goods are left out of log output.
     */
    @Override
    public String toString() {
        return "ChatImBodyBean{" +
                "messageId='" + messageId + '\'' +
                ", messageType='" + messageType + '\'' +
                ", content='" + content + '\'' +
                ", files=" + files +
                ", speakTime='" + speakTime + '\'' +
                ", title='" + title + '\'' +
                ", time=" + time +
                ", status=" + status +
                ", preStatus=" + preStatus +
                '}';
    }

    /** A recommended product card inside the message. */
    public static class GoodsBean implements Serializable {

        private String img;
        private String title;
        private String content;
        private String url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
