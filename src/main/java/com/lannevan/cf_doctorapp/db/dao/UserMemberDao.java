/*
 * Declares Room operations on UserMemberBean rows: insert, delete and update by entity, which
 * match rows by the entity key, plus clear-all and delete, fetch and descending listing keyed by
 * userId.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lannevan.cf_doctorapp.db.bean.UserMemberBean;

import java.util.List;

@Dao
public interface UserMemberDao {

    @Insert
    void insertUserMember(UserMemberBean... data);

    @Delete
    void deleteUserMember(UserMemberBean... data);

    @Update
    void updateUserMember(UserMemberBean... data);

    @Query("DELETE  FROM UserMemberBean")
    void deleteAllUserMember();

    @Query("DELETE  FROM UserMemberBean where userId =:userId ")
    void deleteIUserMemberByUserId(String userId);

    /**
     * Returns null when no row has this userId; if several do, only the first is returned.
     */
    @Query("SELECT * FROM UserMemberBean where userId =:userId ")
    UserMemberBean getUserMember(String userId);

    @Query("SELECT * FROM UserMemberBean ORDER BY userId DESC")
    List<UserMemberBean> getAllUserMember();
}
