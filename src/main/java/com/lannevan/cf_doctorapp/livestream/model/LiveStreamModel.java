/*
 * Each public method packs its arguments into a request and hands the service's Observable to
 * subscribe, which passes it on to GetDataCallBack.subscribe with the callback. Most methods build
 * a fastjson JSONObject and send its text as a String. getTeamMember and getChatSessionId wrap
 * that text in an application/json RequestBody, and a few methods pass their arguments straight to
 * the service. Two calls use HttpService instead of LiveHttpService. The class keeps no state, so
 * its methods can be called in any order.
 */
package com.lannevan.cf_doctorapp.livestream.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.livestream.LiveHttpService;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastRequestBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * Requests of the live-stream screens, mostly through LiveHttpService with a JSON body built here.
 * The raw response goes to onComplete2 on the main thread; LiveStreamPresenter reads its "status"
 * (0 is success). Every failure becomes one fixed onError message.
 */
public class LiveStreamModel {

    /**
     * Creates a LiveHttpService from the RetrofitUtils singleton on each call rather than caching
     * one.
     */
    private LiveHttpService live() {
        return RetrofitUtils.getInstance().create(LiveHttpService.class);
    }

    //直播间关闭信息
    public void liveCloseInfo(long liveStreamId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        // The live room goes as liveBroadcastId here and in enterLive and queryLiveCount, as id in
        // closeLive and openLive, and as businessId in the line-up requests.
        jsonObject.put("liveBroadcastId", liveStreamId);
        subscribe(live().getLiveCloseInfo(jsonObject.toJSONString()), callBack);
    }

    //关闭直播间
    public void closeLive(long id, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        // closeLive takes the room id as a long and sends it under id, as openLive does.
        jsonObject.put("id", id);
        subscribe(live().getCloseLive(jsonObject.toJSONString()), callBack);
    }

    //进入直播间
    public void enterLive(long liveStreamId, long userId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("liveBroadcastId", liveStreamId);
        jsonObject.put("userId", userId);
        subscribe(live().getEnterLive(jsonObject.toJSONString()), callBack);
    }

    //查询直播间人数
    public void queryLiveCount(long liveStreamId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("liveBroadcastId", liveStreamId);
        subscribe(live().getQueryLiveCount(jsonObject.toJSONString()), callBack);
    }

    //获取强制停播原因
    public void getForceStopReason(String orderNum, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        // Keyed by an order number string, not by the room id.
        jsonObject.put("orderNum", orderNum);
        subscribe(live().getForceStopReason(jsonObject.toJSONString()), callBack);
    }

    /**
     * The line-up (连麦) requests name the live room as businessId with businessType 1, as
     * GroupImModel.pushPatientQueue does for the same /api/app/bizLineUp service.
     */
    //刷新连麦列表
    public void refreshChatList(int status, long liveStreamId, int topNum, long userId, String requestMessage, String requestPath, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("status", status);
        jsonObject.put("businessId", liveStreamId);
        // businessType goes as the string "1" in the line-up calls, while queueCount sends its
        // bizType as a JSON number.
        jsonObject.put("businessType", "1");
        // status, topNum, userId, requestMessage and requestPath are forwarded unchanged; the only
        // value this method adds is the fixed businessType.
        jsonObject.put("topNum", topNum);
        jsonObject.put("userId", userId);
        jsonObject.put("requestMessage", requestMessage);
        jsonObject.put("requestPath", requestPath);
        subscribe(live().getRefreshChatList(jsonObject.toJSONString()), callBack);
    }

    //获取连麦患者列表
    public void getChatList(long liveStreamId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", liveStreamId);
        jsonObject.put("businessType", "1");
        subscribe(live().getChatList(jsonObject.toJSONString()), callBack);
    }

    //排队数量
    public void queueCount(long liveStreamId, long userId, int bizType, int price, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", liveStreamId);
        jsonObject.put("businessType", bizType);
        jsonObject.put("userId", userId);
        // price goes as the int the caller passes, with no conversion here.
        jsonObject.put("price", price);
        subscribe(live().getQueryCount(jsonObject.toJSONString()), callBack);
    }

    //接受连麦
    public void acceptInteract(long interactId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        // Takes an interact id and sends it as businessId, the same key the other line-up requests
        // use for the live room.
        jsonObject.put("businessId", interactId);
        jsonObject.put("businessType", "1");
        subscribe(live().acceptInteract(jsonObject.toJSONString()), callBack);
    }

    //挂断连麦
    public void getCancelInteract(long interactId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("businessId", interactId);
        jsonObject.put("businessType", "1");
        subscribe(live().getCancelInteract(jsonObject.toJSONString()), callBack);
    }

    //查询剩余直播时长
    public void getLiveRecordPixel(long userId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        // Only the user id is sent; this request does not name a room.
        jsonObject.put("userId", userId);
        subscribe(live().getLiveRecordPixel(jsonObject.toJSONString()), callBack);
    }

    //添加关注
    public void liveAddAttention(String relateId, String type, String attentionType, GetDataCallBack callBack) {
        // No JSON body: the three strings go straight to the service method, which decides how
        // they are sent.
        subscribe(live().liveAddAttention(relateId, type, attentionType), callBack);
    }

    //添加直播间
    public void addLiveBroadcast(AddLiveBroadcastRequestBean bean, GetDataCallBack callBack) {
        // fastjson serializes the whole bean, and the text is logged before sending.
        String json = JSON.toJSONString(bean);
        Logger.e("json=" + json);
        subscribe(live().addLiveBroadcast(json), callBack);
    }

    //上传图片
    public void uploadFile(List<MultipartBody.Part> parts, GetDataCallBack callBack) {
        // The multipart parts pass through unchanged; the caller builds them, names and media
        // types included.
        subscribe(live().uploadPic(parts), callBack);
    }

    //获取该群组成员列表
    public void getTeamMember(String teamId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("groupId", teamId);
        // Sent as a RequestBody with the application/json type, unlike the String bodies of most
        // other methods.
        subscribe(live().getTeamMember(jsonBody(jsonObject)), callBack);
    }

    //修改直播状态
    public void startAndEndLive(String id, String status, GetDataCallBack callBack) {
        // id and status go to the service as given, with no JSON body.
        subscribe(live().changeLiveStatus(id, status), callBack);
    }

    //获取直播分类
    public void getLiveClass(GetDataCallBack callBack) {
        // Uses HttpService, not LiveHttpService; the category list takes no arguments.
        subscribe(RetrofitUtils.getInstance().create(HttpService.class).getVideoSoreList(), callBack);
    }

    //加载专家信息
    public void getDoctorInfo(String doctorId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("doctorId", doctorId);
        subscribe(live().getDoctorInfo(jsonObject.toJSONString()), callBack);
    }

    /**
     * AnnounceOtherLiveActivity passes the live id first, then "1" to add or "0" to cancel, then
     * the kind of item collected.
     */
    //添加修改收藏
    public void addUpdateCollect(String id, String type, String relateType, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("type", type);
        jsonObject.put("relateType", relateType);
        subscribe(live().addUpdateCollect(jsonObject.toJSONString()), callBack);
    }

    //推荐直播列表分页
    public void recommendLiving(String longitude, String latitude, String provinceName, int pageNum, int size, int status,
                                long userId, int isRetrieve, int type, GetDataCallBack callBack) {
        // Paging travels in a nested cursor object: pageNum 2 and size 10 give
        // {"cursor":{"page":2,"limit":10},...}, next to the location, province, status, userId,
        // isRetrieve and type keys.
        JSONObject cursor = new JSONObject();
        cursor.put("page", pageNum);
        cursor.put("limit", size);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cursor", cursor);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("provinceName", provinceName);
        jsonObject.put("status", status);
        jsonObject.put("userId", userId);
        jsonObject.put("isRetrieve", isRetrieve);
        jsonObject.put("type", type);
        // Logs the full body, location included, before sending.
        Logger.e("json=" + jsonObject.toJSONString());
        subscribe(live().recommendLiving(jsonObject.toJSONString()), callBack);
    }

    /**
     * LiveStreamPresenter names its arguments pageNum, size, timeSort, status, but the screens
     * pass (userId, kind, status, page, 6): 1 for lives or 2 for videos, then 0 for announced,
     * 2 for finished or -1 for all, then the page and the page size 6.
     */
    //查询我的直播间列表
    public void queryMyLiveList(long userId, int type, int status, int pageNo, int pageSize, GetDataCallBack callBack) {
        // Example from the screens: userId 7, type 1, status 0, pageNo 1 and pageSize 6 ask for
        // the first six announced lives of user 7.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("type", type);
        jsonObject.put("status", status);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        subscribe(live().queryMyLiveList(jsonObject.toJSONString()), callBack);
    }

    //开启直播间
    public void openLive(long liveStreamId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", liveStreamId);
        subscribe(live().openLive(jsonObject.toJSONString()), callBack);
    }

    //查询会话id: the live room's chat session (sourceType 3; 1 is a consultation, 2 a team service)
    public void getChatSessionId(Context context, String id, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sourceId", id);
        // sourceId carries the live room id and sourceType the fixed string "3"; the body goes as
        // an application/json RequestBody.
        jsonObject.put("sourceType", "3");
        subscribe(live().getChatSessionId(jsonBody(jsonObject)), callBack);
    }

    // 获取直播间的进入通知
    public void getEnterNoticeById(String id, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        subscribe(live().getEnterNoticeById(jsonObject.toJSONString()), callBack);
    }

    //根据群组和用户ID获取聊天室成员信息
    public void getUserGroupDetailById(String userId, String groupId, GetDataCallBack callBack) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        // Both ids go as strings under userId and groupId.
        jsonObject.put("groupId", groupId);
        subscribe(live().getUserGroupDetailById(jsonObject.toJSONString()), callBack);
    }

    //获取医生的身份: the items of the dictionary set with this code
    public void getTitleFromDic(String setCode, GetDataCallBack callBack) {
        // Calls HttpService's docDepartment with setCode as its only argument and no JSON body.
        subscribe(RetrofitUtils.getInstance().create(HttpService.class).docDepartment(setCode), callBack);
    }

    private RequestBody jsonBody(JSONObject jsonObject) {
        // Sets the JSON media type with UTF-8 so the service receives the text as a JSON body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toJSONString());
    }

    private void subscribe(Observable<String> observable, GetDataCallBack callBack) {
        // Every request passes through here: GetDataCallBack.subscribe gets the observable, the
        // callback and the one network message used for every error.
        GetDataCallBack.subscribe(observable, callBack, "网络不佳，请检查网络");
    }
}
