/*
 * Carries the same member properties as the member bean plus groupId, teamName and
 * teamMemberNumber, so one object describes both who joined and which group they joined. The
 * fields are public and also have getters and setters. Both paths read and write the same storage,
 * so a direct field write shows up through the getter at once.
 */
package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;

/**
 * A member joining a chat team: the member's data together with the group's id, name and member count.
 * Parsed from the IM "user joined" message or filled from a fetched member.
 */
public class ChatTeamUpdateGroupBean implements Serializable {

    /**
     * The fields are public and mutable, and nothing keeps them consistent with each other; for
     * example, userId and groupId can be set independently.
     */
    public String userId;
    public String groupId;
    public String name;
    public String nickName;
    public String img;
    public String prefixName;
    public String type;
    public String isShow;
    public String isTeamShow;
    public String teamName;
    /**
     * teamMemberNumber is text, so code that needs a count must parse it and handle null or
     * non-numeric values itself.
     */
    public String teamMemberNumber;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamMemberNumber() {
        return teamMemberNumber;
    }

    public void setTeamMemberNumber(String teamMemberNumber) {
        this.teamMemberNumber = teamMemberNumber;
    }
}
