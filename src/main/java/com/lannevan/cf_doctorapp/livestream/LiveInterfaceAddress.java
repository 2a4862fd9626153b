/*
 * Holds the server paths for live-stream requests as compile-time string constants, which lets
 * LiveHttpService place them directly inside Retrofit annotations, where only constant expressions
 * are accepted.
 */
package com.lannevan.cf_doctorapp.livestream;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment the base URL carries; changing a constant changes the endpoint of every
 * method annotated with it.
 */
public class LiveInterfaceAddress {

    //排队数量
    public static final String QUEUE_COUNT = "/api/app/bizLineUp/queueCount";
    //进入直播间
    public static final String ENTER_LIVE = "/api/app/livebroadcast/enterLive";
    //关闭直播间
    public static final String CLOSE_LIVE = "/api/app/livebroadcast/closeLive";
    //直播间详情和关闭消息
    public static final String LIVE_CLOSE_INFO = "/api/app/livebroadcast/liveCloseInfo";
    //添加关注
    public static final String ADD_ATTENTION = "/api/app/userCollect/addAttention";
    //封禁原因
    public static final String GET_FORCE_STOP_REASON = "/api/app/bizDisableFuncRecord/list";
    //连麦列表
    public static final String GET_CHAT_LIST = "/api/app/bizLineUp/list";
    //刷新连麦列表
    public static final String REFRESH_CHAT_LIST = "/api/app/bizLineUp/alter";
    //挂断连麦
    public static final String CANCEL_INTERACT = "/api/app/bizLineUp/completeLineUp";
    //直播记录像素
    public static final String GET_LIVE_RECORD_PIXEL = "/api/app/bizLivingRecord/list-record";
    //添加直播间
    public static final String ADD_LIVE_BROADCAST = "/api/app/livebroadcast/addLiveBroadCast";
    //获取群聊内容
    public static final String GET_USER_GROUP_DETAIL_BY_ID = "/api/app/bizTeamService/getUserGroupDetailById";
    //开启直播间
    public static final String OPEN_LIVE = "/api/app/livebroadcast/openLive";
    //修改直播状态
    public static final String CHANGE_LIVE_STATUS = "/api/app/live/changestatu";
    //接受连麦
    public static final String ACCEPT_INTERACT = "/api/app/bizLineUp/defaultLineIn";
    //查询直播间人数
    public static final String QUERY_LIVE_COUNT = "/api/app/livebroadcast/queryLiveCount";
    //患者移入等待队列
    public static final String PATIENT_PUSH_QUEUE = "/api/app/bizLineUp/moveToWait";
    //查询直播间列表
    public static final String QUERY_LIVE_LIST = "/api/app/livebroadcast/queryLiveList";
    //查询我的直播间列表
    public static final String QUERY_MY_LIVE_LIST = "/api/app/livebroadcast/query-my-LiveList";
    //推荐直播列表分页
    public static final String RECOMMEND_LIVING = "/api/app/recommend-living/page-list";
    // 获取直播间的进入通知
    public static final String GET_ENTER_NOTICE_BY_ID = "/api/app/livebroadcast/getEnterNoticeById";
    //获取专家详情
    public static final String DOCTOR_INFO = "/api/app/bizDoctorInfo/getDoctorDetails";
    //添加修改收藏
    public static final String ADD_UPDATE_COLLECT = "/api/app/bizDoctorInfo/addAndUpdateCollect";

}
