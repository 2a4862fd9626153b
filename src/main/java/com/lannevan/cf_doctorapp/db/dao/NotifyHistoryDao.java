/*
 * Declares the Room operations for NotifyHistoryBean rows: batch insert, delete and update by
 * entity, delete all or by id, and reads of all rows or one by id.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lannevan.cf_doctorapp.db.bean.NotifyHistoryBean;

import java.util.List;

@Dao
public interface NotifyHistoryDao {

    @Insert
    void insertNotifyHistory(NotifyHistoryBean ... notifyHistory);

    @Delete
    void deleteNotifyHistory(NotifyHistoryBean ... notifyHistory);

    @Update
    void updataNotifyHistory(NotifyHistoryBean ... notifyHistory);

    @Query("DELETE  FROM NotifyHistoryBean")
    void deleteAllNotifyHistory();

    /**
     * Overload that deletes by key alone, so callers need no bean instance; an id with no row
     * deletes nothing.
     */
    @Query("DELETE  FROM NotifyHistoryBean where id =:id ")
    void deleteNotifyHistory(int id);

    /**
     * No ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM NotifyHistoryBean ")
    List<NotifyHistoryBean> getAllNotifyHistory();

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM NotifyHistoryBean where id =:id ")
    NotifyHistoryBean getNotifyHistory(int id);
}
