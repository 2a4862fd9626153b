package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * A member of a group chat room; type 1 is the room owner shown in the header.
 */
public class GroupDetailsBean {
    /**
     * 1 marks the room owner shown in the header; a field never set stays 0, which is not the
     * owner.
     */
    private int type;
    private String nickname;
    private String imgurl;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}
