/*
 * Declares the Room operations on NoPassNumber rows: batch insert, delete and update by entity,
 * delete all or by session id, and reads of all rows or one row by session id.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lannevan.cf_doctorapp.db.bean.NoPassNumber;

import java.util.List;

@Dao
public interface NoPassCountDao {

    @Insert
    void insertNoPassNumber(NoPassNumber ... noPassNumber);

    @Delete
    void deleteNoPassNumber(NoPassNumber ... noPassNumber);

    @Update
    void updataNoPassNumber(NoPassNumber ... noPassNumber);

    @Query("DELETE  FROM NoPassNumber")
    void deleteAllNoPassNumber();

    /**
     * A null sessionId compares against SQL NULL, which matches no row.
     */
    @Query("DELETE  FROM NoPassNumber where sessionId =:sessionId ")
    void deleteInquiryNoPassNumberBySessionId(String sessionId);

    @Query("SELECT * FROM NoPassNumber ORDER BY sessionId DESC")
    List<NoPassNumber> getAllNoPassNumber();

    /**
     * Returns null when no row matches; with several matches only the first is returned.
     */
    @Query("SELECT * FROM NoPassNumber where sessionId =:sessionId ")
    NoPassNumber getInquiryNoPassNumber(String sessionId);
}
