/*
 * Declares a second Room database at schema version 1, with one InquiryNumber table reached
 * through a single DAO accessor.
 */
package com.lannevan.cf_doctorapp.db.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.lannevan.cf_doctorapp.db.bean.InquiryNumber;
import com.lannevan.cf_doctorapp.db.dao.InquiryCountDao;

@Database(entities = {InquiryNumber.class}, version = 1, exportSchema = false)
public abstract class InquiryCountDatabase extends RoomDatabase {

    public abstract InquiryCountDao getInquiryCountDao();
}
