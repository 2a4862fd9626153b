package com.lannevan.cf_doctorapp.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class InquiryNumber {

    /**
     * Room treats 0 as unset on insert and generates the key, so new rows built with the
     * constructor need no id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * The column names differ from the field names in case, so raw queries must use SessionId,
     * ReadNumber and LastContent.
     */
    @ColumnInfo(name = "SessionId") private String sessionId;
    @ColumnInfo(name = "ReadNumber") private int readNumber;
    @ColumnInfo(name = "LastContent") private String lastContent;

    public InquiryNumber(String sessionId, int readNumber, String lastContent) {
        this.sessionId = sessionId;
        this.readNumber = readNumber;
        this.lastContent = lastContent;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(int readNumber) {
        this.readNumber = readNumber;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }
}
