/*
 * Performs the chat screen's network requests. Each method builds a request from its arguments,
 * sends it through a Retrofit HttpService and hands the outcome to the given GetDataCallBack. A
 * request body is one of three things: JSON built with org.json and wrapped as a UTF-8
 * application/json RequestBody, plain arguments passed to the service method, or ready-made
 * multipart parts. Four methods take their service from
 * RetrofitUtils.getInstanceSession(sessionId), getDefaultDialog uses getInstance2(), and the rest
 * use getInstance(). All calls subscribe on the IO scheduler and observe on the Android main
 * thread, so the raw response string reaches onComplete2, or a fixed message reaches onError, on
 * the UI thread. The class has no fields, so calls share no state and need no order.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.im.bean.ChatImDateBean;
import com.lannevan.cf_doctorapp.im.bean.ChatUserInfo;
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

public class ImModel implements ImContract.ImModel {

    /**
     * Sends a system-typed chat message into the session to announce the sender to the receiver
     * acceptId. arrangeId is used both as sourceId and inside the content.
     */
    @Override
    public void notifyImLogin(Context mContext, String sessionId, String sendId,String acceptId,String arrangeId, final GetDataCallBack getDataCallBack) {
        // If building the body throws, the empty catch swallows it and neither callback method
        // runs, so the caller hears nothing.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            //创建一个请求对象
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("sourceId",arrangeId);
            jsonObject.put("visibleType","0");
            jsonObject.put("sessionId",sessionId);
            jsonObject.put("type","21");
            // The inner object is serialized with toString() and stored as a string value, so
            // "content" holds escaped JSON text rather than a nested object.
            JSONObject jsonObjectA=new JSONObject();
            jsonObjectA.put("arrangeId",arrangeId);
            jsonObjectA.put("senderUserId",sendId);
            jsonObjectA.put("senderPlatform","2");
            jsonObjectA.put("time",System.currentTimeMillis());
            jsonObject.put("content",jsonObjectA.toString());
            jsonObject.put("platform","3");
            jsonObject.put("messageStatus","2");
            jsonObject.put("senderId",sendId);
            jsonObject.put("sourceType","1");
            // The receivers array always has exactly one entry, the acceptId user.
            JSONObject jsonObjectRecze=new JSONObject();
            jsonObjectRecze.put("platform","1");
            jsonObjectRecze.put("receiverId",acceptId);
            JSONArray jsonArray=new JSONArray();
            jsonArray.put(jsonObjectRecze);
            jsonObject.put("receivers",jsonArray);
            jsonObject.put("receiverType","users");
            jsonObject.put("senderType","system");
            // The outer time and the content time come from separate currentTimeMillis() calls, so
            // they can differ by a few milliseconds.
            jsonObject.put("time",System.currentTimeMillis());
            Logger.e("jsonObject="+jsonObject.toString());
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            // The Retrofit instance is obtained per session id; the body itself also carries
            // sessionId.
            RetrofitUtils.getInstanceSession(sessionId).create(HttpService.class)
                    .notifyLoginIm(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            // The Throwable is discarded, so the callback sees only the fixed
                            // message, not the HTTP or I/O cause.
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }
                        @Override
                        public void onNext(String s) {
                            // The response is passed on unparsed; deciding success from its
                            // content is left to the callback.
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }


    /**
     * Posts {"arrangeId": arrangeId} through the plain instance to look up the chat session, which
     * the session-bound calls then need.
     */
    @Override
    public void getChatSessionId(Context mContext, String arrangeId, final GetDataCallBack getDataCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            //创建一个请求对象
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("arrangeId",arrangeId);
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getChatSessionId(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }
                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * The single string argument only selects the session-bound Retrofit instance. The request
     * itself carries no parameters. Unlike most methods here, its body is not built inside the
     * try, so only the service call is guarded.
     */
    @Override
    public void getChatRecordList( Context mContext,String sessionId, final GetDataCallBack getDataCallBack) {
        try {
            Logger.e("seeison="+sessionId);
            RetrofitUtils.getInstanceSession(sessionId).create(HttpService.class)
                    .getChatRecordList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }
                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Passes sessionId, a blank second argument and messageDate straight to the service through
     * getInstance2(). No try block surrounds it, so an exception while creating the call
     * propagates to the caller.
     */
    @Override
    public void getDefaultDialog(Context mContext,String sessionId,String messageDate, final GetDataCallBack getDataCallBack) {
        RetrofitUtils.getInstance2().create(HttpService.class)
                .sendMessageDefaultDialog(sessionId,"",messageDate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }
                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
    }

    /**
     * Fetches inquiry details by inquiryId for the push path. Any exception while setting up the
     * call is printed and not reported to the callback.
     */
    @Override
    public void getDetailByIdPush(Context mContext, String inquiryId, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getInquiryDetailByeIdPush(inquiryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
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
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getDetailByIdPush but against the getInquiryDetail endpoint.
     */
    @Override
    public void getDetail( Context mContext, final String inquiryId, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getInquiryDetail(inquiryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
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
            e.printStackTrace();
        }
    }

    /**
     * Voice uploads use the same uploadFile endpoint as uploadFile below; only the surrounding
     * error handling differs.
     */
    @Override
    public void uploadVoice(Context mContext, List<MultipartBody.Part> file, final GetDataCallBack getDataCallBack) {
        RetrofitUtils.getInstance().create(HttpService.class)
                .uploadFile(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {}
                    @Override
                    public void onError(Throwable e) {
                        getDataCallBack.onError("网络不佳，请检查网络");
                    }
                    @Override
                    public void onNext(String s) {
                        // With RxJava 1's safe subscriber, an exception thrown from onNext would
                        // be routed to onError. Catching it here discards a failure inside the
                        // callback instead of also reporting a network error.
                        try {
                            getDataCallBack.onComplete2(s);
                        } catch (Exception ex) {

                        }
                    }
                });
    }

    /**
     * Uploads the given multipart parts and returns the server's reply string. An empty list is
     * still sent as a request.
     */
    @Override
    public void uploadFile(Context mContext, List<MultipartBody.Part> file, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .uploadFile(file)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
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

        }
    }

    /**
     * Ends the inquiry by passing arrangeId directly to finishInquiryApi, with no JSON body.
     */
    @Override
    public void EndInquiry(Context mContext, String arrangeId, final GetDataCallBack getDataCallBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .finishInquiryApi(arrangeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }
                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * cancelReason is always sent as an empty string, so no reason entered by the user reaches the
     * server through this method.
     */
    @Override
    public void refuseInquiry(Context mContext, String arrangeId, final GetDataCallBack getDataCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            //创建一个请求对象
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("arrangeId",arrangeId);
            jsonObject.put("cancelReason","");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .refuseInquiryApi(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }
                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * The chatSession argument is sent under the key "arrangeId" and publishVideo under "type".
     * For example, ("A1", "1") gives {"arrangeId":"A1","type":"1"}.
     */
    @Override
    public void publishVideo(Context mContext, String chatSession, String publishVideo, final GetDataCallBack getDataCallBack) {
        try {
            MediaType mediaType=MediaType.parse("application/json; charset=utf-8");
            //创建一个请求对象
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("arrangeId",chatSession);
            jsonObject.put("type",publishVideo);
            RequestBody body = RequestBody.create(mediaType, jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .publicVideoApiUpdate(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }
                        @Override
                        public void onNext(String s) {
                            getDataCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Resends an existing message. The body is built like sendImMessage's, but content, files and
     * speakTime come from dateBean.getBody(), and messageId is added so the server can match the
     * earlier message.
     */
    @Override
    public void sendImMessageAgain(String sessionId,String messageId,Context mContext, ChatImDateBean dateBean, String visitId, List<ChatUserInfo> receivers, String receiverType, String type, String senderType, final GetDataCallBack getDataCallBack) {
         try {
             Logger.e("sendImMessageAgain------");
            JSONArray jsonArray = new JSONArray();
            // Each ChatUserInfo becomes {"receiverId", "platform"} in list order, with duplicates
            // kept. A null receivers list throws here, which the catch only logs.
            for (ChatUserInfo chatUserInfo : receivers) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("receiverId", chatUserInfo.getUserId());
                jsonObject.put("platform", chatUserInfo.getPlatform());
                jsonArray.put(jsonObject);
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            //创建一个请求对象
            JSONObject jsonObject = new JSONObject();
            // A null dateBean or null body throws NullPointerException here, so nothing is sent
            // and only a log line results.
            jsonObject.put("content", dateBean.getBody().getContent());
            // Non-empty file lists are copied into a JSONArray. An empty list is sent as an empty
            // JSONArray; a null list leaves "files" out, as Android's JSONObject drops null values.
            if (dateBean.getBody().getFiles()!=null&&dateBean.getBody().getFiles().size()>0){
                JSONArray jsonArrayFile=new JSONArray();
                // Copies the file entries in order, e.g. ["a.amr"] becomes "files":["a.amr"].
                for (int i = 0;i<dateBean.getBody().getFiles().size();i++){
                    jsonArrayFile.put(dateBean.getBody().getFiles().get(i));
                }
                jsonObject.put("files",jsonArrayFile);
            }else{
                jsonObject.put("files",dateBean.getBody().getFiles()!=null?new JSONArray():null);
            }
            // A null visitId, receiverType, type or senderType is dropped from the body by
            // Android's JSONObject, as a null messageId is.
            jsonObject.put("messageId",messageId);
            jsonObject.put("speakTime", dateBean.getBody().getSpeakTime());
            jsonObject.put("visitId", visitId);
            jsonObject.put("receivers", jsonArray);
            jsonObject.put("receiverType", receiverType);
            jsonObject.put("type", type);
            jsonObject.put("senderType", senderType);
             Logger.e("session=="+sessionId);
             Logger.e("date=="+jsonObject.toString());
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstanceSession(sessionId).create(HttpService.class)
                    .sendMessageDsc(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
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
             // Failures while building the body are logged and swallowed, so the callback is not
             // notified.
             Logger.e("Exception=="+e.getMessage());
        }
    }

    /**
     * Sends a new chat message. The body has content, files, speakTime, visitId, the receivers
     * array and the three type strings, but no messageId. It goes through the session-bound
     * instance for sessionId.
     */
    @Override
    public void sendImMessage(String sessionId,Context mContext, String content, List<String> files, long speakTime, String visitId, List<ChatUserInfo> receivers, String receiverType, String type, String senderType, final GetDataCallBack getDataCallBack) {
        try {
            JSONArray jsonArray = new JSONArray();
            // Same receiver mapping as in sendImMessageAgain. For two receivers it yields a
            // two-element array, and a null list aborts the send inside the try.
            for (ChatUserInfo chatUserInfo : receivers) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("receiverId", chatUserInfo.getUserId());
                jsonObject.put("platform", chatUserInfo.getPlatform());
                jsonArray.put(jsonObject);
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            //创建一个请求对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("content", content);
            // A null files list leaves "files" out of the body. An empty list is sent as an
            // empty JSONArray.
            if (files!=null&&files.size()>0){
                JSONArray jsonArrayFile=new JSONArray();
                // For example, files ["p1.jpg", "p2.jpg"] produce "files":["p1.jpg","p2.jpg"] in
                // the same order.
                for (int i = 0;i<files.size();i++){
                    jsonArrayFile.put(files.get(i));
                }
                jsonObject.put("files",jsonArrayFile);
            }else{
                jsonObject.put("files",files!=null?new JSONArray():null);
            }

            // speakTime is written as a JSON number, not a string like the other scalar fields.
            jsonObject.put("speakTime", speakTime);
            jsonObject.put("visitId", visitId);
            jsonObject.put("receivers", jsonArray);
            jsonObject.put("receiverType", receiverType);
            jsonObject.put("type", type);
            jsonObject.put("senderType", senderType);
            Logger.e("session=="+sessionId);
            Logger.e("date=="+jsonObject.toString());
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstanceSession(sessionId).create(HttpService.class)
                    .sendMessageDsc(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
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
            // Any exception here is logged with its message and the callback is not invoked.
            Logger.e("Exception=="+e.getMessage());
        }
    }

    /**
     * The first argument is sent as "code" and the second as "key", whatever the caller names
     * them; the interface declares them as orderSn and code. For example, ("S100", "X") posts
     * {"code":"S100","key":"X"}.
     */
    @Override
    public void getConBusinessList(String code, String key, final GetDataCallBack getDataCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("key", key);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getConBusinessList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {}
                        @Override
                        public void onError(Throwable e) {
                            getDataCallBack.onError("网络连接失败，请检查您的网络连接!");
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
