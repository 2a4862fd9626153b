/*
 * Lists tags for live-stream requests, one per kind of call, for callers to tell responses apart.
 */
package com.lannevan.cf_doctorapp.livestream;

/**
 * Inserting a constant shifts the ordinal of every later one, which matters to any code relying on
 * ordinal() or on the order from values().
 */
public enum LiveStreamInterfaceType {
    QUEUE_LIVE_LIST,   //主页列表
    LIVE_CLOSE_INFO,
    CLOSE_LIVE,
    ENTER_LIVE,
    QUERY_LIVE_COUNT,
    FORCE_STOP_REASON,
    REFRESH_CHAT_LIST,
    GET_CHAT_LIST,
    QUEUE_COUNT,
    LIVE_RECORD_PIXEL,
    CANCEL_INTERACT,
    GET_CHAT_SESSION_ID,
    PIC_NEWS_LIST,
    EXPERT_INFO,
    ADD_ATTENTION,
    GET_LIVE_DETAIL,
    ADD_LIVE_BROADCAST,
    UPLOAD_FILE,
    GET_TEAM_MEMBER,
    CHANGE_LIVE_STATUS,
    GET_LIVE_CLASS,
    VIDEO_COMMENT_LIST,
    ADD_EVALUATE,
    THUMB_UP,
    DOCTOR_INFO,
    ADD_UPDATE_COLLECT,
    RECOMMEND_LIVING,   //推荐
    PROVINCE_LIST,
    GET_ENTER_NOTICE_BY_ID,  // 获取直播间的进入通知
    GET_USER_GROUP_DETAIL_BY_ID,
    GET_TITLE_FROM_DIC,
    QUERY_MY_LIVE_LIST,  //我的直播间
    PATIENT_PUSH_QUEUE, //患者移入等待队列
    OPEN_LIVE,         //开启直播间
    ACCEPT_INTERACT,    //接受连麦
    GET_CHAT_LIST_TWO
}
