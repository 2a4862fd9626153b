package com.lannevan.cf_doctorapp.im.bean;

import java.io.Serializable;

/**
 * A member of a chat session: IM user id, avatar and platform (used as the receiver of sent messages).
 */
public class ChatUserInfo implements Serializable {

    /**
     * Null until set. Sent messages are addressed to this id.
     */
    private String userId;
    private String img;
    /**
     * 0 when the source leaves it out.
     */
    private int platform;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }
}
