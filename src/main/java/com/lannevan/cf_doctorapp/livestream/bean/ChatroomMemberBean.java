/*
 * Holds one chat room member with plain getters and setters and no logic; the three numeric flags
 * stay 0 if never set.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

/**
 * A live chat room member as the group member query returns it; type, isShow and isTeamShow come as
 * numbers here, unlike ChatTeamServiceMemberBean.
 */
public class ChatroomMemberBean {
    private String userId;
    /**
     * name, nickName and prefixName are separate strings; nothing here combines them into a
     * display name.
     */
    private String name;
    private String nickName;
    /**
     * Keeps the picture value as the response gives it; this class does not load or check it.
     */
    private String img;
    private String prefixName;
    /**
     * These are int fields: an absent value leaves 0, which cannot be told apart from an explicit
     * 0.
     */
    private int type;
    private int isShow;
    private int isTeamShow;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsTeamShow() {
        return isTeamShow;
    }

    public void setIsTeamShow(int isTeamShow) {
        this.isTeamShow = isTeamShow;
    }
}
