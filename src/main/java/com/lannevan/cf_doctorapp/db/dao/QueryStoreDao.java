/*
 * Declares Room operations on YaoFangBean rows: insert, delete and update by entity, a full clear,
 * and delete, single fetch and sorted listing keyed by arrangeId.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;

import java.util.List;

/**
 * 暂存
 */
@Dao
public interface QueryStoreDao {
    
    @Insert
    void insertStoreSave(YaoFangBean... data);

    @Delete
    void deleteStoreSave(YaoFangBean... data);

    @Update
    void updataStoreSave(YaoFangBean... data);

    /**
     * Removes every YaoFangBean row in one statement.
     */
    @Query("DELETE  FROM YaoFangBean")
    void deleteAllStoreSave();

    /**
     * Deletes the saved rows whose arrangeId matches the parameter.
     */
    @Query("DELETE  FROM YaoFangBean where arrangeId =:arrangeId ")
    void deleteStoreSave(String arrangeId);

    /**
     * Returns null when no row has this arrangeId, and only the first row when several do.
     */
    @Query("SELECT * FROM YaoFangBean where arrangeId =:arrangeId ")
    YaoFangBean getStoreSave(String arrangeId);

    /**
     * Newest-first only if arrangeId values sort that way; an empty table yields an empty list.
     */
    @Query("SELECT * FROM YaoFangBean ORDER BY arrangeId DESC")
    List<YaoFangBean> getAllStoreSave();
}
