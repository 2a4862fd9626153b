/*
 * String codes that tag who sent a chat message, doctor or patient, and what its content is: text,
 * video call, picture, detail or default.
 */
package com.lannevan.cf_doctorapp.inquiry;

/*
*
* 聊天类型
*
* */
public interface ChatType {

    /*
    聊天发起人类型
    * 1 医生发起
    * 2 患者发起
    * */
    public static final String CHAT_USER_TYPE_DOCTOR="1";
    public static final String CHAT_USER_TYPE_PATIENT="2";

    /*
    * 消息类型：
    *
    * 2 视频通话
    * 4 详情
    * */
    public static final String CHAT_CONTENT_TYPE_DEFAULT="5";
    public static final String CHAT_CONTENT_TYPE_TXT="1";
    public static final String CHAT_CONTENT_TYPE_VIDEO="2";
    public static final String CHAT_CONTENT_TYPE_PIC="3";
    public static final String CHAT_CONTENT_TYPE_DETAIL="4";
}
