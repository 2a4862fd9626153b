/*
 * Sends the live-stream, short-video, comment and doctor requests of the live module and hands
 * each parsed result to the attached view. There are two request paths. Most methods delegate to
 * LiveStreamModel with a GetDataCallBack whose onError or onComplete2 receives the raw response
 * string. A few build a JSON RequestBody themselves and subscribe to a Retrofit service, working
 * on the io scheduler and delivering on the Android main thread. Replies are usually checked for a
 * status of 0, unpacked with fastjson or JsonUtil, and passed to setData with the ordinal of a
 * LiveStreamInterfaceType constant; that ordinal is the only thing that tells the view which
 * request answered. Loading dialogs are paired: showDialog before the call, hideDialog in the
 * callbacks, and the view is reached through reference.get() everywhere.
 */
package com.lannevan.cf_doctorapp.livestream.presenter;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lannevan.cf_doctorapp.beans.ChatTeamServiceInfo;
import com.lannevan.cf_doctorapp.beans.CommentListBaseEntry;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.SpeechBaseEntry;
import com.lannevan.cf_doctorapp.expert.bean.TagBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImShortVideoDateEvent;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveHttpService;
import com.lannevan.cf_doctorapp.livestream.LiveStreamInterfaceType;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastBean;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastRequestBean;
import com.lannevan.cf_doctorapp.livestream.bean.BeanImgInfo;
import com.lannevan.cf_doctorapp.livestream.bean.ChatroomMemberBean;
import com.lannevan.cf_doctorapp.livestream.bean.DoctorInfoBean;
import com.lannevan.cf_doctorapp.livestream.bean.DzBean;
import com.lannevan.cf_doctorapp.livestream.bean.ExpertBaseEntry;
import com.lannevan.cf_doctorapp.livestream.bean.ForceStopReasonBean;
import com.lannevan.cf_doctorapp.livestream.bean.GetChatListBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveChatNoticeBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveChatSessionBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveCloseInfoBean;
import com.lannevan.cf_doctorapp.livestream.bean.LiveRecordPixelBean;
import com.lannevan.cf_doctorapp.livestream.bean.MyVideoBean;
import com.lannevan.cf_doctorapp.livestream.bean.ProvinceBean;
import com.lannevan.cf_doctorapp.livestream.bean.QueueCountBean;
import com.lannevan.cf_doctorapp.livestream.bean.RecommendLivingBean2;
import com.lannevan.cf_doctorapp.livestream.model.LiveStreamModel;
import com.lannevan.cf_doctorapp.livestream.view.LiveStreamView;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 直播
 */

public class LiveStreamPresenter<T extends LiveStreamView> extends BasePresenter<T> {
    /**
     * Single model instance shared by every delegating method below; it performs the HTTP call and
     * reports back only through the GetDataCallBack passed with each request, so the presenter
     * never sees the transport itself.
     */
    LiveStreamModel model=new LiveStreamModel();
    /**
     * Used to read saved location values through SaveUtils, to open the province asset and to feed
     * the JsonUtil parsers; videoCommentList and getChatSessionId take their own Context
     * parameter, which shadows this field inside those methods.
     */
    Context mContext;
    /**
     * Stores the context only; the view reference used throughout is inherited from BasePresenter
     * and is not set in this constructor.
     */
    public LiveStreamPresenter(Context context) {
        this.mContext = context;
    }

    //专家课堂
    public void picNewsList(String pageNum, String keyword) {
        // Builds the request body; for example page "2" and keyword "heart" give page "2", size
        // "10", name "heart", type "1" plus location fields. Page size is fixed at ten, and type 1
        // separates this list from expertInfo, which sends type 2 to another endpoint. A null
        // keyword leaves name out, because org.json drops a key whose value is null on put.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("page",pageNum);
            jsonObject.put("size","10");
            jsonObject.put("name",keyword);
            jsonObject.put("type","1");
            // Province and city are whatever was saved earlier under the keys "province" and
            // "city", with empty strings when nothing was saved.
            jsonObject.put("provinceName",(String) SaveUtils.get(mContext,"province",""));
            jsonObject.put("cityName",(String) SaveUtils.get(mContext,"city",""));

            // The stored coordinates are sent here, whereas expertInfo sends empty strings for
            // both longitude and latitude.
            jsonObject.put("longitude", SaveUtils.getLon(mContext));
            jsonObject.put("latitude",SaveUtils.getLat(mContext));
            RequestBody body = RequestBody.create(JSON,jsonObject.toString());
            Logger.e("jsonObject.toString()="+jsonObject.toString());
            // The request runs on the io scheduler and onNext and onError are delivered on the
            // Android main thread, so the callbacks can touch the view directly.
            RetrofitUtils.getInstance().create(LiveHttpService.class)
                    .picNewsList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                // Any exception here, including a missing view, is caught and
                                // dropped, so a failed request leaves the screen unchanged.
                                reference.get().showErrorMess(e.getMessage());
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e("respone=" + s);
                                // The reply is parsed by getJsonSourceListWithHead into
                                // ExpertBaseEntry items; when it returns null, setData is simply
                                // not called.
                                ArrayList data = JsonUtil.getJsonSourceListWithHead(s, ExpertBaseEntry.class, mContext);
                                if (data != null) {
                                    // The enum ordinal, not the type of data, is what lets the
                                    // view route this list to the PIC_NEWS_LIST handling.
                                    reference.get().setData(data, LiveStreamInterfaceType.PIC_NEWS_LIST.ordinal());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    //专家之道
    public void expertInfo(String pageNum, String keyword) {
        // Same body shape as picNewsList but with type "2" and blank coordinates, sent to
        // expertTeach; this method shows no loading dialog.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("page",pageNum);
            jsonObject.put("size","10");
            jsonObject.put("name",keyword);
            jsonObject.put("type","2");
            jsonObject.put("longitude", "");
            jsonObject.put("latitude","");
            jsonObject.put("provinceName",(String) SaveUtils.get(mContext,"province",""));
            jsonObject.put("cityName",(String) SaveUtils.get(mContext,"city",""));
            RequestBody body = RequestBody.create(JSON,jsonObject.toString());
            RetrofitUtils.getInstance().create(LiveHttpService.class)
                    .expertTeach(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                // Errors here go to a toast instead of the view's showErrorMess;
                                // if that toast itself throws, a second toast shows the new
                                // exception's message.
                                ToastUtils.show(e.getMessage());
                            } catch (Exception ex) {
                                ToastUtils.show(ex.getMessage());
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                // Unlike picNewsList, the parsed list is passed on even when it is
                                // null, so the view receives null for EXPERT_INFO if parsing
                                // yields nothing.
                                ArrayList data = JsonUtil.getJsonSourceListWithHead(s, ExpertBaseEntry.class, mContext);
                                reference.get().setData(data, LiveStreamInterfaceType.EXPERT_INFO.ordinal());
                            } catch (Exception e) {
                                ToastUtils.show(e.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
        }
    }
    //获取直播关闭信息
    public void liveCloseInfo(long liveStreamId){
        // With no view attached nothing happens; otherwise the loading dialog is shown here and
        // hidden by whichever callback runs.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.liveCloseInfo(liveStreamId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // The close summary is read with getJsonSourceWithHeadOneData, so no
                        // status field is checked in this method; if parsing or setData throws,
                        // the catch swallows it and hideDialog is not reached.
                        LiveCloseInfoBean bean= (LiveCloseInfoBean) JsonUtil.getJsonSourceWithHeadOneData(result,mContext,LiveCloseInfoBean.class);
                        reference.get().setData(bean,LiveStreamInterfaceType.LIVE_CLOSE_INFO.ordinal());
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }
            });

        }
    }

    //关闭直播
    public void closeLive(long id){
        // Unlike the null-checking methods, this one relies on the outer try: with no view
        // attached, reference.get().showDialog() throws and the model call is never made.
        try {
            reference.get().showDialog();
            model.closeLive(id, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // The envelope handling used by most methods below: the code treats status
                        // 0 as success and reads a message otherwise. getInteger returns a boxed
                        // value, so a missing status unboxes to a NullPointerException that the
                        // surrounding catch absorbs.
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // On success the view receives the server's message string for
                            // CLOSE_LIVE, not any data field.
                            String data=mJsonObject.getString("message");
                            reference.get().setData(data,LiveStreamInterfaceType.CLOSE_LIVE.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    //用户进入直播间  liveStreamId 直播间id  userId 用户id
    public void enterLive(long liveStreamId,long userId){
        // Forwards the room and user ids to the model; the dialog opened here is closed by either
        // callback.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.enterLive(liveStreamId, userId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // The dialog is hidden before parsing, so it closes even when the reply
                        // cannot be parsed.
                        reference.get().hideDialog();
                        Logger.e("result="+result);
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            String data=mJsonObject.getString("message");
                            reference.get().setData(data,LiveStreamInterfaceType.ENTER_LIVE.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                    }catch (Exception e){}
                }
            });
        }
    }

    //查询在线人数
    public void queryLiveCount(long liveStreamId){
        // Shows the dialog, asks the model for the online count of the given room, and hides the
        // dialog again in both callbacks.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.queryLiveCount(liveStreamId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data field is taken as the count, e.g. a reply with status 0 and
                            // data 37 gives setData(37, QUERY_LIVE_COUNT); a missing data field
                            // fails unboxing and nothing reaches the view.
                            int count=mJsonObject.getInteger("data");
                            reference.get().setData(count,LiveStreamInterfaceType.QUERY_LIVE_COUNT.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }
            });
        }
    }

    //获取强制停播原因
    public void getForceStopReason(String id){
        // The id is passed to the model as a String, unlike the long room ids used by most other
        // methods here.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.getForceStopReason(id, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data array is reparsed from its JSON text into
                            // ForceStopReasonBean objects, giving the view a List for
                            // FORCE_STOP_REASON.
                            List<ForceStopReasonBean> data= JSON.parseArray(mJsonObject.getString("data"),ForceStopReasonBean.class);
                            reference.get().setData(data,LiveStreamInterfaceType.FORCE_STOP_REASON.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }
            });
        }
    }

    //刷新邀请
    public void refreshChatList(int status,long liveStreamId, int topNum,long userId,String requestMessage,String requestPath){
        // All six arguments are forwarded to the model unchanged; the presenter only manages the
        // dialog and interprets the reply.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.refreshChatList(status,liveStreamId, topNum, userId, requestMessage,requestPath,new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        // This local status shadows the method's status parameter inside the
                        // callback, so the check below tests the server's reply, not the status
                        // that was requested.
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // data is read as a Boolean object and may be null when the field is
                            // absent; the view receives it as is.
                            Boolean data=mJsonObject.getBoolean("data");

                             reference.get().setData(data,LiveStreamInterfaceType.REFRESH_CHAT_LIST.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }
            });
        }
    }

    //获取邀请列表  （直播列表）
    public void getChatList(long liveStreamId){
        // No loading dialog is used here, so neither callback hides one.
        if(reference.get()!=null){
            model.getChatList(liveStreamId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result="+result);
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The whole reply, not just data, is mapped onto GetChatListBean, and
                            // only its data part is handed to the view.
                            GetChatListBean bean=JSON.parseObject(result, GetChatListBean.class);
                            reference.get().setData(bean.getData(),LiveStreamInterfaceType.GET_CHAT_LIST.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                    }catch (Exception e){
                        // On any failure the raw reply is logged; getChatListTwo drops failures
                        // without logging.
                        Logger.e("result="+result);
                    }
                }
            });
        }
    }

    //获取邀请列表
    public void getChatListTwo(long liveStreamId){
        // Sends the same model request as getChatList and differs only in reporting under
        // GET_CHAT_LIST_TWO, so a view that issues both can tell the two replies apart.
        if(reference.get()!=null){
            model.getChatList(liveStreamId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            GetChatListBean bean=JSON.parseObject(result, GetChatListBean.class);
                            reference.get().setData(bean.getData(),LiveStreamInterfaceType.GET_CHAT_LIST_TWO.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                    }catch (Exception e){}
                }
            });
        }
    }

    //在直播间申请互动
    public void queueCount(long liveStreamId,long userId,int bizType,int price){
        // The callbacks below have no try blocks of their own, unlike most methods here, so an
        // exception thrown inside them escapes the callback; the outer try covers the setup and
        // the model call.
        try {
            reference.get().showDialog();
            model.queueCount(liveStreamId, userId, bizType, price, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    reference.get().showErrorMess(msg);
                    reference.get().hideDialog();
                }

                @Override
                public void onComplete2(String result) {
                    com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                    int status=mJsonObject.getInteger("status");
                    if(status==0){
                        // On success the full reply is mapped onto QueueCountBean and passed under
                        // QUEUE_COUNT.
                        QueueCountBean bean= JSON.parseObject(result, QueueCountBean.class);
                        reference.get().setData(bean,LiveStreamInterfaceType.QUEUE_COUNT.ordinal());
                    }else {
                        String message=mJsonObject.getString("message");
                        reference.get().showErrorMess(message);
                    }
                    reference.get().hideDialog();
                }
            });
        }catch (Exception e){
            // A failure caught here, including a missing view, is shown as a toast of the
            // exception message.
            ToastUtils.show(e.getMessage());
        }
    }

    //接受连麦邀请
    public void acceptInteract(long interactId){
        // Shows the dialog and asks the model to accept the interaction with this id.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.acceptInteract(interactId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result="+result);
                        com.alibaba.fastjson.JSONObject mJsonObject=com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // Here the data field, not message, is what the view gets for
                            // ACCEPT_INTERACT, read as a string whatever its JSON type.
                            String data=mJsonObject.getString("data");
                            reference.get().setData(data,LiveStreamInterfaceType.ACCEPT_INTERACT.ordinal());
                        }else {
                            reference.get().showErrorMess(mJsonObject.getString("message"));
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }
            });
        }
    }

    //查询剩余直播时长
    public void getLiveRecordPixel(long userId){
        // As in queueCount, the callbacks carry no try blocks; a failure caught by the outer try,
        // such as a missing view, is ignored without any message.
        try {
            reference.get().showDialog();
            model.getLiveRecordPixel(userId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    reference.get().showErrorMess(msg);
                    reference.get().hideDialog();
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("result="+result);
                    com.alibaba.fastjson.JSONObject mJsonObject=com.alibaba.fastjson.JSON.parseObject(result);
                    int status=mJsonObject.getInteger("status");
                    if(status==0){
                        // On success the full reply is mapped onto LiveRecordPixelBean and sent
                        // under LIVE_RECORD_PIXEL.
                        LiveRecordPixelBean bean= JSON.parseObject(result, LiveRecordPixelBean.class);
                        reference.get().setData(bean,LiveStreamInterfaceType.LIVE_RECORD_PIXEL.ordinal());
                    }else {
                        String message=mJsonObject.getString("message");
                        reference.get().showErrorMess(message);
                    }
                    reference.get().hideDialog();
                }
            });
        }catch (Exception e){}

    }

    //主播自动接单后取消已接连麦
    public void getCancelInteract(long interactId,long userId){
        if(reference.get()!=null){
            reference.get().showDialog();
            // Only the interaction id is handed to the model; on success the view gets the server
            // message under CANCEL_INTERACT.
            model.getCancelInteract(interactId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            String data=mJsonObject.getString("message");
                            reference.get().setData(data,LiveStreamInterfaceType.CANCEL_INTERACT.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }
            });
        }
    }


    //直播间关注主播
    public void liveAddAttention(String address, String keyValue, String attention){
        // Forwards address, keyValue and attention to the model; no dialog is shown, and only a
        // failed request reports an error.
        if(reference.get()!=null){
            model.liveAddAttention(address, keyValue, attention, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                    }catch (Exception e){ }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // data is reparsed into a fastjson JSONObject, so the view receives a
                            // generic key-value object rather than a typed bean for ADD_ATTENTION.
                            com.alibaba.fastjson.JSONObject data=com.alibaba.fastjson.JSONObject.parseObject(mJsonObject.getString("data"));
                            reference.get().setData(data,LiveStreamInterfaceType.ADD_ATTENTION.ordinal());
                        }else {
                            String message=mJsonObject.getString("message");
                            reference.get().showErrorMess(message);
                        }
                    }catch (Exception e){
                    }
                }
            });
        }
    }

    //根据id获取直播详情
    public void getLiveDetail(String id){
        // Builds a body holding only the id with fastjson rather than org.json, and calls
        // VideoDetail directly instead of going through the model.
        if(reference.get()!=null){
            com.alibaba.fastjson.JSONObject jsonObject=new com.alibaba.fastjson.JSONObject();
            jsonObject.put("id",id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonObject.toJSONString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetail(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only toasted; this method uses no dialog.
                            ToastUtils.show(e.getMessage());
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e("result=detail"+s);
                                // The raw reply is posted on the default EventBus before parsing,
                                // so subscribers to ImShortVideoDateEvent receive it even if the
                                // parse below fails.
                                EventBus.getDefault().post(new ImShortVideoDateEvent(s));
                                // getJsonSourceGsonWithHead maps the reply onto a SpeechBaseEntry,
                                // which is passed under GET_LIVE_DETAIL without a null check.
                                SpeechBaseEntry data = (SpeechBaseEntry) JsonUtil.getJsonSourceGsonWithHead(s, mContext, SpeechBaseEntry.class);
                                reference.get().setData(data,LiveStreamInterfaceType.GET_LIVE_DETAIL.ordinal());
                            }catch (Exception e){
                            }
                        }
                    });
        }
    }

    /**
     * Submits a broadcast described by the caller's AddLiveBroadcastRequestBean; a failed request
     * is toasted, while a reply with a non-zero status goes to showErrorMess.
     */
    public void addLiveBroadcast(AddLiveBroadcastRequestBean bean){
        if(reference.get()!=null){
            reference.get().showDialog();
            model.addLiveBroadcast(bean, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        ToastUtils.show(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // Only the data object of the reply is mapped onto
                            // AddLiveBroadcastBean.
                            AddLiveBroadcastBean data= JSON.parseObject(mJsonObject.getString("data"), AddLiveBroadcastBean.class);
                            reference.get().setData(data,LiveStreamInterfaceType.ADD_LIVE_BROADCAST.ordinal());
                        }else {
                            reference.get().showErrorMess(mJsonObject.getString("message"));
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }
            });
        }
    }


    //上传图片
    public void uploadPic(List<File> mList) {
        // Each file becomes a multipart part under the field "image" with its own file name and an
        // image/png media type, whatever its real format; two files give two parts, both named
        // "image". A null list throws before any request, while an empty list still sends a
        // request with no parts.
        List<MultipartBody.Part> parts = new ArrayList<>(mList.size());
        for (int i = 0; i < mList.size(); i++) {
            Logger.e(mList.get(i).getAbsolutePath());
            RequestBody mRequestBody = RequestBody.create(MediaType.parse("image/png"), mList.get(i));
            parts.add(MultipartBody.Part.createFormData("image", mList.get(i).getName(), mRequestBody));
        }
        Logger.e(parts.toString() + parts.size());
        // The parts are built before this check, so with no view attached the files are wrapped
        // but nothing is uploaded.
        if (reference.get() != null) {
            model.uploadFile(parts, new GetDataCallBack() {

                @Override
                public void onComplete2(String result) {
                    // The view is checked again because it may have gone away while the upload was
                    // running.
                    if (reference.get() != null) {
                        try {
                            Logger.e(result);
                            // getJsonSourceList2 maps the reply onto BeanImgInfo entries, and
                            // setData is skipped when it returns null.
                            ArrayList<BeanImgInfo> mBeanImgInfo1 = JsonUtil.getJsonSourceList2(result, BeanImgInfo.class, mContext);
                            if (mBeanImgInfo1 != null)
                                reference.get().setData(mBeanImgInfo1, LiveStreamInterfaceType.UPLOAD_FILE.ordinal());
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    try {
                        // The model's own error text is replaced by a fixed network-error message
                        // shown through the view.
                        if (reference.get() != null)
                            reference.get().showErrorMess("网络异常，请检查您的网络链接");
                    } catch (Exception e) {
                    }

                }
            });
        }
    }


    //获取该群组成员列表
    public void getTeamMember(String teamId){
        // Asks the model for the members of the given team, with no dialog.
        if(reference.get()!=null){
            model.getTeamMember(teamId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                    }catch (Exception e){ }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject=com.alibaba.fastjson.JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data object is mapped onto ChatTeamServiceInfo; a non-zero
                            // status is toasted instead of going to showErrorMess.
                            ChatTeamServiceInfo data=JSON.parseObject(mJsonObject.getString("data"), ChatTeamServiceInfo.class);
                            reference.get().setData(data,LiveStreamInterfaceType.GET_TEAM_MEMBER.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                    }catch (Exception e){
                    }
                }
            });
        }
    }

    //直播间开播和停播
    public void startAndEndLive(String id,String status){
        // The status argument is sent to the model and, on success, echoed back to the view
        // unchanged.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.startAndEndLive(id, status, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    // A failed request only hides the dialog; no message is shown to the user.
                    try {
                        reference.get().hideDialog();
                    }catch (Exception e){ }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        // Named statu so that the status parameter stays in scope; passing "1",
                        // for example, yields setData("1", CHANGE_LIVE_STATUS) once the server
                        // answers with status 0.
                        int statu=mJsonObject.getInteger("status");
                        if(statu==0){
                            reference.get().setData(status,LiveStreamInterfaceType.CHANGE_LIVE_STATUS.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }
            });
        }
    }

    //获取直播分类
    public void getLiveClass(){
        // Loads the live categories through the model behind a loading dialog.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.getLiveClass(new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){ }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // No status check is made: getJsonSourceGsonListWithHead turns the reply
                        // into TagBean items, and the result, even null, goes to the view.
                        ArrayList<TagBean> data=JsonUtil.getJsonSourceGsonListWithHead(result, TagBean.class, mContext);
                        reference.get().setData(data,LiveStreamInterfaceType.GET_LIVE_CLASS.ordinal());
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }
            });
        }

    }

    //短视频/直播评论列表
    public void videoCommentList(Context mContext, String id, int page) {
        // The dialog is shown inside the try before the body is built, so a missing view aborts
        // the whole request silently.
        try {
            reference.get().showDialog();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            // page is sent as a number while size is the string "10"; page 3 with id "42", for
            // example, sends id "42", page 3 and size "10".
            jsonObject.put("page", page);
            jsonObject.put("size", "10");
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailCommentList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                reference.get().hideDialog();
                                reference.get().showErrorMess("网络不佳，请检查网络");
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e("result=" + s);
                                reference.get().hideDialog();
                                // The mContext used here is the method's parameter captured by the
                                // subscriber, not the presenter's field.
                                ArrayList data = JsonUtil.getJsonSourceListWithHead(s, CommentListBaseEntry.class, mContext);
                                // A null list means no setData call, although the dialog was
                                // already hidden above.
                                if (data != null)
                                    reference.get().setData(data, LiveStreamInterfaceType.VIDEO_COMMENT_LIST.ordinal());
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Posts an evaluation with its text, images, three star values and order details, each passed
     * through as the string given; speechid travels under relateid and orderCode under ordercode.
     */
    public void addEvaluate(String speechid,
                            String orderCode,
                            String content,
                            String stardepict,
                            String starservice,
                            String starperformance,
                            String type,
                            String imgs,
                            String ordertype) {
        try {
            reference.get().showDialog();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("relateid", speechid);
            jsonObject.put("imgs", imgs);
            jsonObject.put("content", content);
            jsonObject.put("stardepict", stardepict);
            jsonObject.put("starservice", starservice);
            jsonObject.put("starperformance", starperformance);
            jsonObject.put("ordercode", orderCode);
            jsonObject.put("ordertype", ordertype);
            jsonObject.put("type", type);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailAddComment(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // hideDialog runs both here and in onNext because, on success, Rx
                            // calls onNext and then onCompleted; a failed call goes to onError
                            // instead, which hides it as well.
                            try {
                                reference.get().hideDialog();
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                reference.get().hideDialog();
                                reference.get().showErrorMess("网络不佳，请检查网络");
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                reference.get().hideDialog();
                                Logger.e(s);
                                // Only a success code, as judged by isCodeSuccessWithHead, reaches
                                // the view, and then only as the constant true; any other reply
                                // reports nothing.
                                if (JsonUtil.isCodeSuccessWithHead(s, mContext)) {
                                    reference.get().setData(true, LiveStreamInterfaceType.ADD_EVALUATE.ordinal());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    //短视频/直播回复
    public void reply(String id, String content) {
        // showDialog is called before the try, so with no view attached the exception reaches the
        // caller of reply instead of being caught.
        reference.get().showDialog();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("content", content);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The body is logged with android.util.Log under the tag "aaaa", not through the app's
            // Logger.
            Log.e("aaaa", jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailAddReply(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            try {
                                reference.get().hideDialog();
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                reference.get().hideDialog();
                                reference.get().showErrorMess("网络不佳，请检查网络");
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                reference.get().hideDialog();
                                Logger.e(s);
                                if (JsonUtil.isCodeSuccessWithHead(s, mContext)) {
                                    // Success is reported through showErrorMess with a success
                                    // text rather than setData, so the view gets no
                                    // LiveStreamInterfaceType result for replies.
                                    reference.get().showErrorMess("回复成功");
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    //短视频/直播点赞
    public void detailGoods(String id, String goodType, int likeType, int position) {
        // goodType and likeType go into the request, and after a success they are copied with
        // position into a DzBean so the view knows which position changed and how.
        try {
            reference.get().showDialog();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("relateid", id);//视频id
            jsonObject.put("type", goodType);
            jsonObject.put("likeType", likeType);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailGoods(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                reference.get().hideDialog();
                                reference.get().showErrorMess("网络不佳，请检查网络");
                            } catch (Exception ex) {
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                reference.get().hideDialog();
                                if (JsonUtil.isCodeSuccessWithHead(s, mContext)) {
                                    DzBean bean = new DzBean();
                                    bean.type = goodType;
                                    // likeType 1 sets isDz to true; any other value, such as 0 or
                                    // 2, sets it to false.
                                    if (likeType == 1) bean.isDz = true;
                                    else bean.isDz = false;
                                    bean.position = position;
                                    reference.get().setData(bean, LiveStreamInterfaceType.THUMB_UP.ordinal());
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    //查询医生详情
    public void getDoctorInfo(String doctorId){
        // Shows the dialog and asks the model for the details of the given doctor.
        if(reference.get()!=null){
            reference.get().showDialog();
            model.getDoctorInfo(doctorId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(msg);
                    }catch (Exception e){
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // The dialog is hidden first so that a parse failure below cannot leave it
                        // open.
                        reference.get().hideDialog();
                        Logger.e("result="+result);
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            DoctorInfoBean bean=JSON.parseObject(result, DoctorInfoBean.class);
                            // The doctor details sit two levels down, at data.data of the mapped
                            // DoctorInfoBean, and only that inner object is passed to the view.
                            reference.get().setData(bean.data.data,LiveStreamInterfaceType.DOCTOR_INFO.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                    }catch (Exception e){
                    }
                }
            });
        }
    }

    //添加或者取消获取关注
    public void addUpdateCollect(String doctorId,String type,String relateid){
        if(reference.get()!=null){
            reference.get().showDialog();
            // doctorId, type and relateid are forwarded to the model; errors are toasted after the
            // dialog is hidden.
            model.addUpdateCollect(doctorId, type, relateid, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().hideDialog();
                        ToastUtils.show(msg);
                    }catch (Exception e){
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        reference.get().hideDialog();
                        com.alibaba.fastjson.JSONObject mJsonObject=JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // type is echoed to the view so it can tell which action succeeded,
                            // since the reply itself is not passed on.
                            reference.get().setData(type,LiveStreamInterfaceType.ADD_UPDATE_COLLECT.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                    }catch (Exception e){
                    }
                }
            });
        }
    }


    //直播间(推荐直播)
    public void recommendLiving(String longitude,String latitude,String provinceName,int pageNum,int size,int status,long userId,int isRetrieve,int type,boolean isShowLoad){
        // isShowLoad only gates showDialog; both callbacks still call hideDialog, whether or not a
        // dialog was opened.
        if(reference.get()!=null){
            if(isShowLoad)
            reference.get().showDialog();
            Logger.e("longitude="+longitude+"latitude="+latitude+"provinceId="+provinceName);
            model.recommendLiving(longitude, latitude, provinceName, pageNum, size, status, userId, isRetrieve, type,new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        ToastUtils.show(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        // status here still means the method parameter, because the local of the
                        // same name is declared three lines below; the log therefore shows the
                        // requested status, not the server's.
                        Logger.e("result="+status+result);
                        reference.get().hideDialog();
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // On success the full reply is mapped onto RecommendLivingBean2 and
                            // sent under RECOMMEND_LIVING; failures are toasted.
                            RecommendLivingBean2 data= com.alibaba.fastjson.JSONObject.parseObject(result, RecommendLivingBean2.class);
                            reference.get().setData(data,LiveStreamInterfaceType.RECOMMEND_LIVING.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                    }catch (Exception e){
                    }
                }
            });
        }
    }


    //获取省市区数据
    public void getProvinceList(){
        // Reads the bundled address JSON asset synchronously on the calling thread; no network
        // request is involved.
        StringBuilder mStringBuilder=new StringBuilder();
        try {
            AssetManager am = mContext.getAssets();
            BufferedReader  bfr = new BufferedReader( new InputStreamReader(am.open("address_20211130.json")));
            String mString=null;
            // Lines are joined without separators, which is harmless for JSON because line breaks
            // there are only whitespace between tokens.
            while((mString=bfr.readLine())!=null){
                mStringBuilder.append(mString);
            }
            // The parsed array is wrapped in ProvinceBean.DataDTO and then ProvinceBean, so the
            // view receives a ProvinceBean for PROVINCE_LIST; a missing asset, bad JSON or missing
            // view all end in the empty catch.
            ProvinceBean bean=new ProvinceBean();
            ProvinceBean.DataDTO dataDTO=new ProvinceBean.DataDTO();
           dataDTO.setData(JSON.parseArray(mStringBuilder.toString(),ProvinceBean.DataDTO.DataDTO1.class));
            bean.setData(dataDTO);
            reference.get().setData(bean,LiveStreamInterfaceType.PROVINCE_LIST.ordinal());
        }catch (Exception e){
        }

    }
    //查询我的直播间
    public void queryMyLiveList(long userId,int pageNum,int size,int timeSort,int status){
        // No dialog is opened in this method, yet both callbacks call hideDialog.
        if(reference.get()!=null){
            model.queryMyLiveList(userId, pageNum, size, timeSort, status, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){ }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data object is mapped onto MyVideoBean.DataDTO; a non-zero
                            // status is toasted.
                            MyVideoBean.DataDTO data= JSON.parseObject(mJsonObject.getString("data"), MyVideoBean.DataDTO.class);
                            reference.get().setData(data,LiveStreamInterfaceType.QUERY_MY_LIVE_LIST.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }
            });
        }
    }

    //开启直播间
    public void openLive(long liveStreamId){
        // Like closeLive, this relies on the outer try, so with no view attached showDialog throws
        // and the model call never happens.
        try {
            reference.get().showDialog();
            model.openLive(liveStreamId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){}

                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // On success the server's message string is what the view receives for
                            // OPEN_LIVE.
                            String data=mJsonObject.getString("message");
                            reference.get().setData(data,LiveStreamInterfaceType.OPEN_LIVE.ordinal());
                        }else {
                            reference.get().showErrorMess(mJsonObject.getString("message"));
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){}
                }
            });
        }catch (Exception e){}
    }

    //查询会话id
    public void getChatSessionId(Context mContext,String id){
        if(reference.get()!=null){
            // The context passed in as an argument, not the presenter's field, is the one handed
            // to the model.
            model.getChatSessionId(mContext, id, new GetDataCallBack() {

                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){ }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result="+result);
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data object is mapped onto LiveChatSessionBean and passed under
                            // GET_CHAT_SESSION_ID; failures are toasted before the dialog is
                            // hidden.
                            LiveChatSessionBean data=JSON.parseObject(mJsonObject.getString("data"), LiveChatSessionBean.class);
                            reference.get().setData(data,LiveStreamInterfaceType.GET_CHAT_SESSION_ID.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }
            });
        }
    }

    //根据聊天室Id查询公告
    public void getEnterNoticeById(String id){
        if(reference.get()!=null){

            // No dialog is used; onError checks the view again before showing the message.
            model.getEnterNoticeById(id, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        if(reference.get()!=null)
                        reference.get().showErrorMess(msg);

                    }catch (Exception e){}
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        Logger.e("result-gonggao-"+result);
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data array becomes a list of LiveChatNoticeBean, passed under
                            // GET_ENTER_NOTICE_BY_ID even when the list is empty.
                            List<LiveChatNoticeBean> data=com.alibaba.fastjson.JSONObject.parseArray(mJsonObject.getString("data"), LiveChatNoticeBean.class);
                            reference.get().setData(data,LiveStreamInterfaceType.GET_ENTER_NOTICE_BY_ID.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }

                    }catch (Exception e){
                    }
                }
            });
        }

    }

    //根据群组和用户ID获取聊天室成员信息
    public void getUserGroupDetailById(String id, String roomId){
        if(reference.get()!=null){
            // Asks the model for one member's details in the given room, with no dialog.
            model.getUserGroupDetailById(id, roomId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        reference.get().showErrorMess(msg);
                    }catch (Exception e){ }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data object is mapped onto ChatroomMemberBean; a non-zero status
                            // is toasted.
                            ChatroomMemberBean data=JSON.parseObject(mJsonObject.getString("data"), ChatroomMemberBean.class);
                            reference.get().setData(data,LiveStreamInterfaceType.GET_USER_GROUP_DETAIL_BY_ID.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                    }catch (Exception e){
                    }
                }
            });
        }
    }
    //获取医生的身份
    public void getTitleFromDic(String id){
        if(reference.get()!=null){
            reference.get().showDialog();
            // Shows the dialog and asks the model for the title entries linked to this id.
            model.getTitleFromDic(id, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    try {
                        ToastUtils.show(msg);
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        com.alibaba.fastjson.JSONObject mJsonObject= JSON.parseObject(result);
                        int status=mJsonObject.getInteger("status");
                        if(status==0){
                            // The data array becomes a list of HospitalIdentifyDepartmentBean for
                            // GET_TITLE_FROM_DIC; failed requests and non-zero statuses are both
                            // toasted.
                            List<HospitalIdentifyDepartmentBean> data=JSON.parseArray(mJsonObject.getString("data"),HospitalIdentifyDepartmentBean.class);
                            reference.get().setData(data,LiveStreamInterfaceType.GET_TITLE_FROM_DIC.ordinal());
                        }else {
                            ToastUtils.show(mJsonObject.getString("message"));
                        }
                        reference.get().hideDialog();
                    }catch (Exception e){
                    }
                }
            });
        }
    }
}
