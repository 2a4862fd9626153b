/*
 * Implements the group-chat model with Retrofit calls that return raw strings. Each call is
 * subscribed on the io scheduler and observed on the Android main thread. Every reply body goes
 * unparsed to GetDataCallBack.onComplete2, and every stream error goes to onError with a fixed
 * message, so parsing is left to the caller. Requests tied to a chat session use
 * RetrofitUtils.getInstanceSession(sessionId) instead of getInstance(). The two send methods build
 * JSON bodies with the same field layout. Every method but uploadVoice catches exceptions thrown
 * while building or subscribing and drops them or only logs them, and the callback then hears
 * nothing.
 */
package com.lannevan.cf_doctorapp.groupinquiry.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.livestream.LiveHttpService;
import com.lannevan.cf_doctorapp.livestream.bean.PushPatientRequestBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GroupImModel implements GroupImContract.GroupImModel{
    @Override
    public void getDoctorTeamDetail(Context context,String teamId, final GetDataCallBack getDataCallBack) {
        // The try only covers building and subscribing. A failed request arrives in onError
        // instead, and RxJava also routes an exception thrown by onComplete2 there, so a callback
        // bug shows up as the network message.
        try {
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .dataGetGroupInquiryDetail(teamId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Nothing runs on completion, so the callback only ever gets onComplete2
                        // or onError. The same holds for every subscriber below.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
        }

    }

    @Override
    public void getChatSessionId(Context context, String sourceId, final GetDataCallBack getDataCallBack) {
        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            // The body is {"sourceId": sourceId, "sourceType": "2"}, with sourceType sent as a
            // string. A null sourceId removes that key, because JSONObject.put with a null value
            // removes the mapping.
            jsonObject.put("sourceId",sourceId);
            jsonObject.put("sourceType","2");
            RequestBody requestBody = RequestBody.create(mediaType,jsonObject.toString());
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .getChatSessionId(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){}
    }

    @Override
    public void pushPatientQueue(Context context, PushPatientRequestBean pushPatientRequestBean, final GetDataCallBack getDataCallBack) {
        try {
            // businessId comes from getLivingId, businessType is the fixed string "1", and userId
            // comes from the bean. A null bean throws inside the try, which swallows it, so the
            // callback is never called.
            JSONObject jsonObject =new JSONObject();
            jsonObject.put("businessId",pushPatientRequestBean.getLivingId());
            jsonObject.put("businessType","1");
            jsonObject.put("userId",pushPatientRequestBean.getUserId());
            // Unlike the other JSON requests here, the body is passed to patientPushQueue as a
            // String and not wrapped in a RequestBody.
            RetrofitUtils.getInstance()
                    .create(LiveHttpService.class)
                    .patientPushQueue(jsonObject.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        }catch (Exception e ){}
    }

    @Override
    public void getChatRecordList(Context context, String chatSessionId, final GetDataCallBack getDataCallBack) {
        try {
            Logger.e("seeison="+chatSessionId);
            // The session id reaches the request only through getInstanceSession, because
            // getChatRecordList itself takes no argument.
            RetrofitUtils.getInstanceSession(chatSessionId)
                    .create(HttpService.class)
                    .getChatRecordList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){}
    }

    @Override
    public void getDetail(Context context, String sessionId, final GetDataCallBack getDataCallBack) {
        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            // The sessionId argument is sent under the key groupId.
            jsonObject.put("groupId",sessionId);
            RequestBody requestBody = RequestBody.create(mediaType,jsonObject.toString());
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .getGroupImChatDetail(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        // From here on, errors use a shorter network message than the first four
                        // methods.
                        @Override
                        public void onError(Throwable e) {
                                getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){e.printStackTrace();}
    }

    @Override
    public void uploadVoice( Context context, List<MultipartBody.Part> files, final GetDataCallBack getDataCallBack) {
        
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .uploadFile(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");

                        }

                        @Override
                        public void onNext(String s) {
                            // Exceptions from onComplete2 are swallowed here. Unlike the other
                            // methods, a failing callback therefore does not also trigger onError.
                            try {
                                getDataCallBack.onComplete2(s);
                            } catch (Exception e) {

                            }
                        }
                    });
    }

    @Override
    public void uploadFile(Context context, List<MultipartBody.Part> files, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .uploadFile(files)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");

                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){}
    }

    @Override
    public void sendImMessage(String receiverId, String sessionId, Context context,  String content, List<String> files, long speakTime, String receiverType, String type, String senderType, String sourceId, String sourceType, final GetDataCallBack getDataCallBack) {
        try {
            // receivers is always a one-element array wrapping receiverId. A null receiverId
            // leaves that element as an empty object.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("receiverId", receiverId);
            jsonArray.put(jsonObject);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("content", content);
            // A non-empty list is copied into a JSONArray; an empty list is put as an empty
            // JSONArray, and a null value removes the files key.
            if (files != null && files.size() > 0) {
                JSONArray jsonArray1 = new JSONArray();
                for (int i = 0; i < files.size(); i++) {
                    jsonArray1.put(files.get(i));
                }
                jsonObject1.put("files", jsonArray1);
            } else {
                jsonObject1.put("files", files == null ? null : new JSONArray(files));
            }
            // Zero is replaced by 1, while every other value, negatives included, passes
            // unchanged. So 0 is sent as 1 and 5 is sent as 5.
            if (speakTime ==0){
                jsonObject1.put("speakTime", 1);
            }else {
                jsonObject1.put("speakTime", speakTime);
            }
            jsonObject1.put("receivers", jsonArray);
            jsonObject1.put("receiverType", receiverType);

            jsonObject1.put("type", type);
            jsonObject1.put("senderType", senderType);
            jsonObject1.put("sourceId", sourceId);
            jsonObject1.put("sourceType", sourceType);
            // The whole body is logged before sending.
            Logger.e("date==" + jsonObject1.toString());
            RequestBody requestBody = RequestBody.create(mediaType, jsonObject1.toString());
            // sessionId is not put in the body; it only selects the client built by
            // getInstanceSession.
            RetrofitUtils.getInstanceSession(sessionId)
                    .create(HttpService.class)
                    .sendMessageDsc(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");

                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            Logger.e("Exception==" + e.getMessage());
        }
    }

    @Override
    public void sendImMessageAgain( final String receiverId,final String sessionId,final String messageId, final Context context, ChatImDateBean chatImDateBean,
                                   final String receiverType, final String type,final  String senderType, final String sourceId, final String sourceType,final GetDataCallBack getDataCallBack) {
        try {
            Logger.e("sendImMessageAgain------");
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("receiverId", receiverId);
            jsonArray.put(jsonObject);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("content", chatImDateBean.getBody().getContent());
            if (chatImDateBean.getBody().getFiles() != null && chatImDateBean.getBody().getFiles().size() > 0) {
                JSONArray jsonArray1 = new JSONArray();
                for (int i = 0; i < chatImDateBean.getBody().getFiles().size(); i++) {
                    jsonArray1.put(chatImDateBean.getBody().getFiles().get(i));
                }
                jsonObject1.put("files", jsonArray1);
            } else {
                // Same files rule as sendImMessage: an empty list is put as an empty JSONArray,
                // and a null value removes the files key.
                jsonObject1.put("files", chatImDateBean.getBody().getFiles() == null ? null : new JSONArray(chatImDateBean.getBody().getFiles()));
            }
            // Unlike sendImMessage, the body carries messageId; a null messageId drops the key.
            jsonObject1.put("messageId", messageId);
            // The stored speakTime is copied as it is, with no 0-to-1 replacement as in
            // sendImMessage, so a resent message can carry 0.
            jsonObject1.put("speakTime", chatImDateBean.getBody().getSpeakTime());
            jsonObject1.put("receivers", jsonArray);
            jsonObject1.put("receiverType", receiverType);

            jsonObject1.put("type", type);
            jsonObject1.put("senderType", senderType);
            jsonObject1.put("sourceId", sourceId);
            jsonObject1.put("sourceType", sourceType);
            Logger.e("date==" + jsonObject1.toString());
            RequestBody requestBody = RequestBody.create(mediaType, jsonObject1.toString());
            // As in sendImMessage, sessionId only selects the session-scoped client and the
            // request goes to the same sendMessageDsc endpoint.
            RetrofitUtils.getInstanceSession(sessionId)
                    .create(HttpService.class)
                    .sendMessageDsc(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");

                        }

                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);

                        }
                    });
        } catch (Exception e) {
            Logger.e("Exception==" + e.getMessage());
        }
    }
}
