/*
 * Declares the Room database kept in the file named by DB_NAME, with five entity tables, and hands
 * out one shared instance through getInstance. Callers reach each table through the abstract DAO
 * accessors, which Room fills in with a concrete subclass when the builder runs.
 */
package com.lannevan.cf_doctorapp.db.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.lannevan.cf_doctorapp.db.bean.ChatGroupBean;
import com.lannevan.cf_doctorapp.db.bean.NoPassNumber;
import com.lannevan.cf_doctorapp.db.bean.NotifyHistoryBean;
import com.lannevan.cf_doctorapp.db.bean.UserMemberBean;
import com.lannevan.cf_doctorapp.db.bean.UserRelativeGroupBean;
import com.lannevan.cf_doctorapp.db.dao.ChatGroupDao;
import com.lannevan.cf_doctorapp.db.dao.ChatUserRelativeGroupDao;
import com.lannevan.cf_doctorapp.db.dao.NoPassCountDao;
import com.lannevan.cf_doctorapp.db.dao.NotifyHistoryDao;
import com.lannevan.cf_doctorapp.db.dao.UserMemberDao;

@Database(entities = {ChatGroupBean.class, UserMemberBean.class, UserRelativeGroupBean.class, NoPassNumber.class, NotifyHistoryBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "chatGroup.db";
    private volatile static AppDatabase instance;

    // Synchronized on the class, so concurrent first calls build the database only once. The
    // Context passed on that first call is the one used, and later arguments are ignored.
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = create(context);
        }
        return instance;
    }

    private static AppDatabase create(final Context context) {
        // allowMainThreadQueries stops Room's main-thread check from throwing when DAO calls run
        // on the UI thread.
        return Room.databaseBuilder(
                context,
                AppDatabase.class,
                DB_NAME).allowMainThreadQueries().
                build();
    }

    public abstract ChatGroupDao ChatGroupBeanDao();

    public abstract UserMemberDao UserMemberBeanDao();

    public abstract ChatUserRelativeGroupDao UserRelativeGroupBeanDao();

    public abstract NoPassCountDao getNoPassCountDao();

    public abstract NotifyHistoryDao getNotifyHistoryDao();
}
