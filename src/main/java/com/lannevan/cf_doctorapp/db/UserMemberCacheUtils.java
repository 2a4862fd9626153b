/*
 * Caches chat group members, groups and the membership links between them through three DAOs of
 * AppDatabase, fetched anew via AppDatabase.getInstance for every call. Entering a room or
 * receiving a group update writes to all three, the read methods return the cached rows, and
 * deleteAllCacheDate empties them. Group rows carry a keep time of now plus 12 hours from
 * getTimeAddKeepTime, and group lookups pass the current time from getTimeInMillis along with the
 * id. Every public method catches all exceptions and reports them as false or null, and no method
 * here runs its writes as one transaction, so a failure can leave earlier writes in place.
 */
package com.lannevan.cf_doctorapp.db;

import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.beans.ChatTeamServiceInfo;
import com.lannevan.cf_doctorapp.beans.ChatTeamServiceMemberBean;
import com.lannevan.cf_doctorapp.beans.ChatTeamUpdateGroupBean;
import com.lannevan.cf_doctorapp.db.bean.ChatGroupBean;
import com.lannevan.cf_doctorapp.db.bean.UserMemberBean;
import com.lannevan.cf_doctorapp.db.bean.UserRelativeGroupBean;
import com.lannevan.cf_doctorapp.db.database.AppDatabase;

import java.util.Calendar;
import java.util.List;

public class UserMemberCacheUtils {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private volatile static UserMemberCacheUtils instance;

    public static UserMemberCacheUtils getInstance() {
        if (instance==null){
            synchronized (UserMemberCacheUtils.class) {
                if (instance==null) {
                    instance = new UserMemberCacheUtils();
                }
            }
        }
        return instance;
    }
//首次进入群聊同时存储群成员信息和所述群的信息

   public boolean UserEnterChatRoom(String chatTeamId, ChatTeamServiceInfo chatTeamInfo){
       // Insert-only: an existing group, user or membership row is left unchanged, so entering the
       // same room again adds only what is missing.
       try {
           ChatGroupBean chatGroup = AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao()
                   .getChatGroup(chatTeamId,getTimeInMillis());
           // The group is looked up with the current time; if none is found a new row is stored
           // with a keep time 12 hours ahead, e.g. entering at 09:00 stores 21:00.
           if(chatGroup==null){
               //保存群组信息
               ChatGroupBean chatGroupBean = new ChatGroupBean(chatTeamId,
                       chatTeamInfo.getTeamName(),
                       chatTeamInfo.getTeamMemberNumber(),
                       getTimeAddKeepTime());
               AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao().insertChatGroup(chatGroupBean);
           }
           //保存用户信息
           for (ChatTeamServiceMemberBean userTeamMember:chatTeamInfo.getMemberList()){
               // Users are keyed by user id across all groups, so a user already cached from
               // another group keeps its old name, image and nickname.
               UserMemberBean userMember = AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao()
                       .getUserMember(userTeamMember.getUserId());
               if(userMember==null){
                   // The fourth constructor field is an empty string for every new user created in
                   // this class.
                   UserMemberBean userMemberBean = new UserMemberBean(userTeamMember.getUserId(),userTeamMember.getName(),userTeamMember.getImg(),"",userTeamMember.getNickName());
                   AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().insertUserMember(userMemberBean);
               }
//               保存用户群腔关系
               UserRelativeGroupBean chatUserRelative = AppDatabase.getInstance(Mapplication.getInstance()).UserRelativeGroupBeanDao()
                       .getChatUserRelativeGroupByUserId(userTeamMember.getUserId(),chatTeamId);
               // Membership is keyed by the user and group pair and carries the member's prefix
               // name, type and both show flags.
               if (chatUserRelative==null){
                   UserRelativeGroupBean userRelativeGroupBean = new UserRelativeGroupBean(userTeamMember.getUserId(),chatTeamId,
                           userTeamMember.getPrefixName(),userTeamMember.getType(),userTeamMember.getIsShow(),userTeamMember.getIsTeamShow());
                   AppDatabase.getInstance(Mapplication.getInstance()).UserRelativeGroupBeanDao().insertChatUserRelativeGroup(userRelativeGroupBean);
               }
           }
           // Reached only after every member in the list was processed; a null member list throws
           // in the loop and gives false.
           return true;
       } catch (Exception e) {
           return false;
       }
    }

    /**
     * Upserts one user by id: an existing row gets the new name and image but keeps its stored
     * nickname, while a missing one is inserted with the nickname too.
     */
    public boolean updateUserMemberInfo(ChatTeamServiceMemberBean chatTeamServiceMemberBean){
        //成员信息跟新
        try {
            UserMemberBean userMember = AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao()
                    .getUserMember(chatTeamServiceMemberBean.getUserId());
            if(userMember!=null){
                // Re-sets the id the row was found by, so the id does not change.
                userMember.setUserId(chatTeamServiceMemberBean.getUserId());
                userMember.setUserName(chatTeamServiceMemberBean.getName());
                userMember.setUserUrl(chatTeamServiceMemberBean.getImg());
                AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().updateUserMember(userMember);
            }else{
                UserMemberBean userMemberBean = new UserMemberBean(chatTeamServiceMemberBean.getUserId(),
                        chatTeamServiceMemberBean.getName(),
                        chatTeamServiceMemberBean.getImg(),"",chatTeamServiceMemberBean.getNickName());
                AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().insertUserMember(userMemberBean);
            }
           return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Applies a join or change event in three steps, user, group and membership, each updating an
     * existing row or inserting a new one.
     */
    public boolean UpdateUserJoinChatGroup(ChatTeamUpdateGroupBean chatTeamUpdateGroupBean){
        try {
            UserMemberBean userMember = AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao()
                    .getUserMember(chatTeamUpdateGroupBean.getUserId());
            // As in updateUserMemberInfo, an existing user keeps its nickname; only name and image
            // are replaced.
            if(userMember!=null){
                userMember.setUserId(chatTeamUpdateGroupBean.getUserId());
                userMember.setUserName(chatTeamUpdateGroupBean.getName());
                userMember.setUserUrl(chatTeamUpdateGroupBean.getImg());
                AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().updateUserMember(userMember);
            }else{
                UserMemberBean userMemberBean = new UserMemberBean(chatTeamUpdateGroupBean.getUserId(),
                        chatTeamUpdateGroupBean.getName(),
                        chatTeamUpdateGroupBean.getImg(),"",chatTeamUpdateGroupBean.getNickName());
                AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().insertUserMember(userMemberBean);
            }
            //更新群组信息
            ChatGroupBean chatGroup = AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao()
                    .getChatGroup(chatTeamUpdateGroupBean.getGroupId(),getTimeInMillis());
            if(chatGroup!=null){
                chatGroup.setGroupName(chatTeamUpdateGroupBean.getTeamName());
                chatGroup.setGroupNumber(chatTeamUpdateGroupBean.getTeamMemberNumber());
                // Each update pushes the group's keep time to 12 hours from now, so a group
                // updated at 20:00 keeps until 08:00 the next day.
                chatGroup.setGroupKeepTime(getTimeAddKeepTime());
                AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao().updateChatGroup(chatGroup);
            }else{
                //保存群组信息
                ChatGroupBean chatGroupBean = new ChatGroupBean(chatTeamUpdateGroupBean.getGroupId(),
                        chatTeamUpdateGroupBean.getTeamName(),
                        chatTeamUpdateGroupBean.getTeamMemberNumber(),
                        getTimeAddKeepTime());
                AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao().insertChatGroup(chatGroupBean);
            }
           //用户与群聊关系
            UserRelativeGroupBean chatUserRelativeGroupByUserId = AppDatabase.getInstance(Mapplication.getInstance()).UserRelativeGroupBeanDao().
                    getChatUserRelativeGroupByUserId(chatTeamUpdateGroupBean.getUserId(), chatTeamUpdateGroupBean.getGroupId());
            // A missing relation is built from the incoming bean; an existing one takes its values.
            if(chatUserRelativeGroupByUserId==null){
                UserRelativeGroupBean userRelativeGroupBean = new UserRelativeGroupBean(chatTeamUpdateGroupBean.getUserId(),
                        chatTeamUpdateGroupBean.getGroupId(),
                        chatTeamUpdateGroupBean.getPrefixName(),
                        chatTeamUpdateGroupBean.getType(),
                        chatTeamUpdateGroupBean.getIsShow(),
                        chatTeamUpdateGroupBean.getIsTeamShow());
                AppDatabase.getInstance(Mapplication.getInstance()).UserRelativeGroupBeanDao().insertChatUserRelativeGroup(userRelativeGroupBean);
            }else{
                chatUserRelativeGroupByUserId.setUserPreName(chatTeamUpdateGroupBean.getPrefixName());
                chatUserRelativeGroupByUserId.setType(chatTeamUpdateGroupBean.getType());
                chatUserRelativeGroupByUserId.setIsShow(chatTeamUpdateGroupBean.getIsShow());
                chatUserRelativeGroupByUserId.setIsTeamShow(chatTeamUpdateGroupBean.getIsTeamShow());
                AppDatabase.getInstance(Mapplication.getInstance()).UserRelativeGroupBeanDao().updateChatUserRelativeGroup(chatUserRelativeGroupByUserId);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Returns null on a failed query, which callers must tell apart from an empty list.
     */
    public   List<UserMemberBean> getAllUserMember(){
        try {
            List<UserMemberBean> allUserMember = AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().getAllUserMember();
            return allUserMember;
        } catch (Exception e) {
            return null;
        }
    }

    public  List<ChatGroupBean> getAllChatGroupInfo(){
        try {
            List<ChatGroupBean> allChatGroup = AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao().getAllChatGroup();
            return allChatGroup;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Uses the current time as the second argument, matching the lookups in the write methods;
     * null means no row or a failed query.
     */
    public  ChatGroupBean getChatGroupById(String groupId){
        try {
            ChatGroupBean chatGroup = AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao().getChatGroup(groupId,getTimeInMillis());
            return chatGroup;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns every membership row across all groups, or null when the query throws.
     */
    public  List<UserRelativeGroupBean> getAllUserGroupRelativeInfo(){
        try {
            List<UserRelativeGroupBean> allChatUserRelativeGroup = AppDatabase.getInstance(Mapplication.getInstance()).UserRelativeGroupBeanDao().getAllChatUserRelativeGroup();
            return allChatUserRelativeGroup;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Clears memberships first, then users, then groups; if one step throws, the later tables stay
     * filled and false is returned.
     */
    public  boolean deleteAllCacheDate(){
        try {
            AppDatabase.getInstance(Mapplication.getInstance()).UserRelativeGroupBeanDao().deleteAllChatUserRelativeGroup();
            AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().deleteAllUserMember();
            AppDatabase.getInstance(Mapplication.getInstance()).ChatGroupBeanDao().deleteAllChatGroup();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Current time in epoch milliseconds, used as the lookup time for group queries.
     */
    public long getTimeInMillis(){
        Calendar instance = Calendar.getInstance();
        return instance.getTimeInMillis();
    }

    /**
     * Adds 12 hours through Calendar, so the date rolls over when needed: 15:30 gives 03:30 the
     * next day.
     */
    public long getTimeAddKeepTime(){
        Calendar instance = Calendar.getInstance();
        instance.add(Calendar.HOUR_OF_DAY, 12);
        return instance.getTimeInMillis();
    }

    /**
     * Reads one cached user by id; null when absent or when the query throws.
     */
    public UserMemberBean getUserInfoByUserId(String userId){
        try {
            UserMemberBean userMember = AppDatabase.getInstance(Mapplication.getInstance()).UserMemberBeanDao().getUserMember(userId);
            return userMember;
        } catch (Exception e) {
            return null;
        }

    }
}
