/*
 * Declares the Room access methods for UserRelativeGroupBean rows, each tying a userId to a
 * groupId: listing all links, fetching the link for one user and group pair, and inserting,
 * updating or deleting links by entity, by user or all together.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lannevan.cf_doctorapp.db.bean.UserRelativeGroupBean;

import java.util.List;

/**
 * Deleting by userId removes that user's links to every group at once, while the pair lookup
 * returns null when no link exists.
 */
@Dao
public interface ChatUserRelativeGroupDao {

    //所有列表
    @Query("SELECT * FROM UserRelativeGroupBean ORDER BY userId DESC")
    List<UserRelativeGroupBean> getAllChatUserRelativeGroup();

    //根据用户ID和群组ID查询
    @Query("SELECT * FROM UserRelativeGroupBean where userId =:userId and groupId=:groupId")
    UserRelativeGroupBean getChatUserRelativeGroupByUserId(String userId, String groupId);
    //插入一条数据
    @Insert
    void insertChatUserRelativeGroup(UserRelativeGroupBean... entity);

    //删除一条数据
    @Delete
    void deleteChatUserRelativeGroup(UserRelativeGroupBean... entity);

    //删除一条数据
    @Query("DELETE  FROM UserRelativeGroupBean where userId =:userId ")
    void deleteChatUserRelativeGroupByUserId(String userId);


    //删除全部数据
    @Query("DELETE  FROM UserRelativeGroupBean")
    void deleteAllChatUserRelativeGroup();

    //更新数据
    @Update
    void updateChatUserRelativeGroup(UserRelativeGroupBean... entity);
}
