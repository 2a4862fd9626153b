package com.lannevan.cf_doctorapp.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached chat group (live room team): name, member count and the time until which the row is valid.
 */
@Entity
public class ChatGroupBean {

    /**
     * The constructor leaves this at 0. With autoGenerate, Room treats 0 as unset on insert and
     * assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "groupId") private String groupId;
    @ColumnInfo(name = "groupName") private String groupName;
    @ColumnInfo(name = "groupNumber") private String groupNumber;
    /**
     * Stored with no unit conversion, so the writer and every reader must agree on its unit, such
     * as milliseconds.
     */
    @ColumnInfo(name = "groupKeepTime") private long groupKeepTime;

    /**
     * Room reads rows through this constructor; parameter names match the fields.
     */
    public ChatGroupBean(String groupId, String groupName, String groupNumber, long groupKeepTime) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupNumber = groupNumber;
        this.groupKeepTime = groupKeepTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(String groupNumber) {
        this.groupNumber = groupNumber;
    }

    public long getGroupKeepTime() {
        return groupKeepTime;
    }

    public void setGroupKeepTime(long groupKeepTime) {
        this.groupKeepTime = groupKeepTime;
    }
}
