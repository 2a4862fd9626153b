package com.lannevan.cf_doctorapp.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NoPassNumber {

    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    /**
     * The column SessionId differs in case from the field sessionId, so queries must use the
     * column name; prescribeId and noPassNumber keep their field names.
     */
    @ColumnInfo(name = "SessionId") private String sessionId;
    @ColumnInfo(name = "prescribeId") private String prescribeId;

    @ColumnInfo(name = "noPassNumber") private int noPassNumber;

    /**
     * Room can build rows through this constructor because its parameter names match the fields;
     * id is set separately through setId.
     */
    public NoPassNumber(String sessionId, String prescribeId, int noPassNumber) {
        this.sessionId = sessionId;
        this.prescribeId = prescribeId;
        this.noPassNumber = noPassNumber;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPrescribeId() {
        return prescribeId;
    }

    public void setPrescribeId(String prescribeId) {
        this.prescribeId = prescribeId;
    }

    public int getNoPassNumber() {
        return noPassNumber;
    }

    public void setNoPassNumber(int noPassNumber) {
        this.noPassNumber = noPassNumber;
    }
}
