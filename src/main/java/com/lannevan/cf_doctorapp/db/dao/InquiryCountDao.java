/*
 * Declares the Room access methods for InquiryNumber rows, which its queries select by sessionId:
 * listing all rows, fetching or deleting those of one session, clearing the table, and inserting,
 * updating or deleting given entities.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lannevan.cf_doctorapp.db.bean.InquiryNumber;

import java.util.List;

/**
 * Entity-based insert, update and delete work through the entity's primary key under Room's
 * defaults, so an insert that collides with an existing key fails instead of replacing it.
 */
@Dao
public interface InquiryCountDao {

    //所有列表
    @Query("SELECT * FROM InquiryNumber ORDER BY sessionId DESC")
    List<InquiryNumber> getAllInquiryNumber();

    //根据sessionId查询
    @Query("SELECT * FROM InquiryNumber where sessionId =:sessionId ")
    InquiryNumber getInquiryNumber(String sessionId);
    //插入一条数据
    @Insert
    void insertInquiryNumber(InquiryNumber... inquiryNumber);

    //删除一条数据
    @Delete
    void deleteInquiryNumber(InquiryNumber... inquiryNumber);

    //删除一条数据
    @Query("DELETE  FROM InquiryNumber where sessionId =:sessionId ")
    void deleteInquiryNumberBySessionId(String sessionId);


    //删除全部数据
    @Query("DELETE  FROM InquiryNumber")
    void deleteAllInquiryNumber();

    //更新数据
    @Update
    void updataInquiryNumber(InquiryNumber... inquiryNumber);
}
