package com.lannevan.cf_doctorapp.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Cached chat member: IM user id, name, nickname, avatar url and platform.
 */
@Entity
public class UserMemberBean {

    /**
     * Both constructors leave this at 0, so Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "userId") private String userId;
    @ColumnInfo(name = "userName") private String userName;
    @ColumnInfo(name = "userNickname") private String userNickname;
    @ColumnInfo(name = "userUrl") private String userUrl;
    @ColumnInfo(name = "platForm") private String platForm;

    /** Room builds rows with this constructor and the setters. */
    public UserMemberBean() {
    }

    @Ignore
    public UserMemberBean(String userId, String userName, String userUrl, String platForm, String userNickname) {
        this.userId = userId;
        this.userName = userName;
        this.userUrl = userUrl;
        this.platForm = platForm;
        this.userNickname = userNickname;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }

    public String getPlatForm() {
        return platForm;
    }

    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }
}
