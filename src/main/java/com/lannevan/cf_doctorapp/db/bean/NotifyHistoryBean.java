package com.lannevan.cf_doctorapp.db.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class NotifyHistoryBean {

    @PrimaryKey(autoGenerate = true)
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    @ColumnInfo(name = "notifyStr") private String notifyStr;

    /**
     * The only constructor takes just the text; id stays 0, so Room generates it on insert.
     */
    public NotifyHistoryBean(String notifyStr) {
        this.notifyStr = notifyStr;
    }

    public String getNotifyStr() {
        return notifyStr;
    }

    public void setNotifyStr(String notifyStr) {
        this.notifyStr = notifyStr;
    }

}
