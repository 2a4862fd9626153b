/*
 * Declares the live-stream HTTP calls as a Retrofit interface; Retrofit generates the
 * implementation, and every method returns an RxJava 1 Observable that emits the response as a
 * String for the caller to parse. Paths come either as literals or from LiveInterfaceAddress
 * constants. Most calls POST a caller-built JSON body, while a few use form fields, query
 * parameters or multipart parts, and Retrofit leaves out any of those form or query arguments that
 * are null.
 */
package com.lannevan.cf_doctorapp.livestream;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit's create call turns this interface into a working client; no request is sent until the
 * returned Observable is subscribed, and each subscription sends its own request.
 */
public interface LiveHttpService {

    @Multipart
    @POST("/file/bizFileInfo/upload")
    rx.Observable<String> uploadPic (@Part List<MultipartBody.Part> parts);

    /**
     * The String body is sent through the configured converter under the declared JSON content
     * type, so the caller passes the complete JSON text, not a bare id; the path constant works
     * inside the annotation only because it is a compile-time constant.
     */
    @POST(LiveInterfaceAddress.QUEUE_COUNT)
    @Headers("Content-Type: application/json")
    rx.Observable<String> getQueryCount(@Body String pxArrangeId);

    /**
     * Sent as a form-urlencoded POST carrying the single field ch; if ch is null the field is left
     * out and the form goes out empty.
     */
    @FormUrlEncoded
    @POST("/api/app/addr/selectAllProvice")
    rx.Observable<String> provinceList(@Field("ch") String ch);

    @POST(LiveInterfaceAddress.GET_ENTER_NOTICE_BY_ID)
    @Headers("Content-Type: application/json")
    rx.Observable<String> getEnterNoticeById(@Body String pxUserInfoId);

    /**
     * Retrofit does not care about annotation order, so declaring the header before the verb here
     * behaves the same as the verb-first order used by its neighbours.
     */
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.GET_USER_GROUP_DETAIL_BY_ID)
    rx.Observable<String> getUserGroupDetailById(@Body String pxUserGroupId);

    @POST(LiveInterfaceAddress.ADD_LIVE_BROADCAST)
    @Headers("Content-Type: application/json")
    rx.Observable<String> addLiveBroadcast(@Body String body);

    /**
     * Takes a prebuilt RequestBody, which Retrofit sends without conversion; the JSON Content-Type
     * declared here replaces whatever media type the body was created with.
     */
    @POST("/api/app/bizTeamService/getTeamServiceImInfo")
    @Headers("Content-Type: application/json")
    rx.Observable<String> getTeamMember(@Body RequestBody body);

    //修改直播状态
    @FormUrlEncoded
    @POST(LiveInterfaceAddress.CHANGE_LIVE_STATUS)
    rx.Observable<String> changeLiveStatus(@Field("liveid") String liveid, @Field("status") String status);

    //添加关注
    @Headers("Content-Type: application/json")
    @GET(LiveInterfaceAddress.ADD_ATTENTION)
    rx.Observable<String> liveAddAttention(@Query("relateId") String relateId,
                                           @Query("type") String type,
                                           @Query("attentionType") String attentionType);

    //加载专家信息
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.DOCTOR_INFO)
    rx.Observable<String> getDoctorInfo(@Body String pxDoctorInfoId);

    //添加修改收藏
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.ADD_UPDATE_COLLECT)
    rx.Observable<String> addUpdateCollect(@Body String body);

    //最新图文列表
    @Headers("Content-Type: application/json")
    @POST("/api/app/bizPatientInfo/getNewsList")
    rx.Observable<String> picNewsList(@Body RequestBody pxId);

    //专家科普列表
    @Headers("Content-Type: application/json")
    @POST("/api/app/bizPatientInfo/getKepuList")
    rx.Observable<String> expertTeach(@Body RequestBody body);

    /**
     * Uses the same RequestBody form as getTeamMember, so the caller serializes the payload before
     * calling, for example with RequestBody.create and a JSON media type.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/app/bizArrangeInfo/getImInfoById")
    rx.Observable<String> getChatSessionId(@Body RequestBody imGroupId);

    /**
     * Constant paths and literal paths behave alike, so editing GET_LIVE_RECORD_PIXEL moves this
     * call to another endpoint with no change here.
     */
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.GET_LIVE_RECORD_PIXEL)
    rx.Observable<String> getLiveRecordPixel(@Body String pxLiveBroadcastId);

    //打开直播间
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.OPEN_LIVE)
    rx.Observable<String> openLive(@Body String pxId);

    //刷新连麦列表
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.REFRESH_CHAT_LIST)
    rx.Observable<String> getRefreshChatList(@Body String pxId);
    //尝试获取连麦
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.ACCEPT_INTERACT)
    rx.Observable<String> acceptInteract(@Body String pxId);

    //获取连麦患者列表
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.GET_CHAT_LIST)
    rx.Observable<String> getChatList(@Body String pxId);

    //挂断连麦
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.CANCEL_INTERACT)
    rx.Observable<String> getCancelInteract(@Body String pxId);

    //获取强制停播原因
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.GET_FORCE_STOP_REASON)
    rx.Observable<String> getForceStopReason(@Body String orderNum);

    //关闭直播间
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.CLOSE_LIVE)
    rx.Observable<String> getCloseLive(@Body String body);

    //查询直播间人数
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.QUERY_LIVE_COUNT)
    rx.Observable<String> getQueryLiveCount(@Body String param);

    //进入直播间
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.ENTER_LIVE)
    rx.Observable<String> getEnterLive(@Body String pxLiveBroadcastId);

    //直播间关闭信息
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.LIVE_CLOSE_INFO)
    rx.Observable<String> getLiveCloseInfo(@Body String pxLiveBroadcastId);

    //患者移入等待队列
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.PATIENT_PUSH_QUEUE)
    rx.Observable<String> patientPushQueue(@Body String pxArrangeId);

    //查询我的直播间列表
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.QUERY_MY_LIVE_LIST)
    rx.Observable<String> queryMyLiveList(@Body String body);

    //查询直播间列表
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.QUERY_LIVE_LIST)
    rx.Observable<String> getQueryLiveList(@Body String body);

    //推荐直播列表分页
    @Headers("Content-Type: application/json")
    @POST(LiveInterfaceAddress.RECOMMEND_LIVING)
    rx.Observable<String> recommendLiving(@Body String body);
}
