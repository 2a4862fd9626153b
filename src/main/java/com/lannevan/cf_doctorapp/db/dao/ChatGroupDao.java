/*
 * Declares the Room access methods for the ChatGroupBean table: listing every group, fetching one
 * group by groupId whose groupKeepTime is not earlier than a given time, and inserting, updating
 * or deleting rows by entity, by groupId or all at once.
 */
package com.lannevan.cf_doctorapp.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.lannevan.cf_doctorapp.db.bean.ChatGroupBean;

import java.util.List;

/**
 * Varargs methods act on every bean passed to them, and the single-bean query returns null when no
 * row matches.
 */
@Dao
public interface ChatGroupDao {

    //所有列表
    @Query("SELECT * FROM ChatGroupBean   ORDER BY groupId DESC")
    List<ChatGroupBean> getAllChatGroup();

    //根据群组ID查询保存时间不早于time的数据
    @Query("SELECT * FROM ChatGroupBean where groupId =:groupId and groupKeepTime>=:time ")
    ChatGroupBean getChatGroup(String groupId, long time);

    //插入一条数据
    @Insert
    void insertChatGroup(ChatGroupBean... entity);

    //删除一条数据
    @Delete
    void deleteChatGroup(ChatGroupBean... entity);

    //删除一条数据
    @Query("DELETE  FROM ChatGroupBean where groupId =:groupId ")
    void deleteChatGroupByGroupId(String groupId);


    //删除全部数据
    @Query("DELETE  FROM ChatGroupBean")
    void deleteAllChatGroup();

    //更新数据
    @Update
    void updateChatGroup(ChatGroupBean... entity);
}
