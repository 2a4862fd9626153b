/*
 * Holds one chat team member's profile as plain string properties, each read and written through a
 * matching getter and setter with no checks or conversion. Because the class is Serializable, an
 * instance can be written into a Java serialization stream, so any field added here must also be
 * serializable.
 */
package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;

/**
 * One member of a chat team (live room group) as the server and the IM "member updated" message send it.
 */
public class ChatTeamServiceMemberBean implements Serializable {

    /**
     * Every field starts as null and stays null until its setter runs, so callers must treat any
     * of them as possibly missing.
     */
    private String userId;
    private String name;
    private String nickName;
    private String img;
    private String prefixName;
    private String type;
    /**
     * isShow and isTeamShow are strings, not booleans, so checks must compare the exact string
     * values the sender uses; the bean does not interpret them.
     */
    private String isShow;
    private String isTeamShow;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getIsTeamShow() {
        return isTeamShow;
    }

    public void setIsTeamShow(String isTeamShow) {
        this.isTeamShow = isTeamShow;
    }
}
