/*
 * One chat list row: sender nickname, id and avatar, the message text, its color string and a
 * badge icon type.
 */
package com.lannevan.cf_doctorapp.livestream.bean;

public class LiveChatListBean{
    public String contentColorString;
    public String nickName;//昵称
    public String userId;//用户ID
    public String messageContent;//聊天内容
    public String imageUrl;//用户头像URL（url/xxx.png）
    public int iconType;//标识图标(0关注,1财富等级0级-n级,2点亮等级,3用户等级(普通用户、医生,医院,大咖))
}
