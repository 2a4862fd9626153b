package com.lannevan.cf_doctorapp.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached relation of a chat member to a group: the member's prefix name, role type and visibility flags
 * in that group.
 */
@Entity
public class UserRelativeGroupBean {

    /**
     * The constructor does not set this, so it stays 0 until Room assigns one on insert or sets it
     * through setId when reading a row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "userId") private String userId;
    @ColumnInfo(name = "groupId") private String groupId;
    @ColumnInfo(name = "userPreName") private String userPreName;
    @ColumnInfo(name = "type") private String type;
    /**
     * isShow and isTeamShow are flags stored as text. This class gives no meaning to their values,
     * so whoever reads them compares them as strings.
     */
    @ColumnInfo(name = "isShow") private String isShow;
    @ColumnInfo(name = "isTeamShow") private String isTeamShow;

    /**
     * Room reads rows through this constructor; parameter names match the fields.
     */
    public UserRelativeGroupBean(String userId, String groupId, String userPreName, String type, String isShow, String isTeamShow) {
        this.userId = userId;
        this.groupId = groupId;
        this.userPreName = userPreName;
        this.type = type;
        this.isShow = isShow;
        this.isTeamShow = isTeamShow;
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

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserPreName() {
        return userPreName;
    }

    public void setUserPreName(String userPreName) {
        this.userPreName = userPreName;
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
