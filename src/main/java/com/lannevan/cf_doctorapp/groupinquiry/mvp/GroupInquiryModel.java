/*
 * Sends the group inquiry screen's requests through Retrofit's HttpService with RxJava,
 * subscribing on the io scheduler and observing on the Android main thread, so every callBack runs
 * on the main thread. Each reply string goes to onComplete2 unparsed, and any error is replaced by
 * a fixed Chinese network message, so the Throwable never reaches the caller. onCompleted is empty
 * in every subscriber.
 */
package com.lannevan.cf_doctorapp.groupinquiry.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keeps no state of its own, so every call builds its service through RetrofitUtils at the moment
 * it is made.
 */
public class GroupInquiryModel implements GroupContract.GroupModel {
    @Override
    public void exitApp(Context context, GetDataCallBack callBack) {
        // Signs the user out through the client from getInstanceUser("") instead of getInstance.
        // An exception while building the call is swallowed, in which case callBack is never
        // invoked.
        try {
            RetrofitUtils.getInstanceUser("").create(HttpService.class)
                    .signOut()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The Throwable is dropped; callers see only this fixed text.
                            callBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String result) {
                            callBack.onComplete2(result);
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void getDoctorTeamList(Context context, int offset, int pageSize, GetDataCallBack callBack) {
        // The try is needed because org.json's put declares JSONException; if anything fails here
        // the callback never fires.
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject data  = new JSONObject();
            // The body uses lower-case pagesize, so offset 0 and pageSize 20 send
            // {"offset":0,"pagesize":20}.
            data.put("offset",offset);
            data.put("pagesize",pageSize);
            RequestBody requestBody = RequestBody.create(JSON, data.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .dataGetGroupInquiryList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String result) {
                            callBack.onComplete2(result);
                        }
                    });
        } catch (Exception e) {

        }
    }

    @Override
    public void getDoctorTeamDetail(Context context, String teamId, GetDataCallBack callBack) {
        try {
            // The team id goes to the service method as its own argument rather than inside a JSON
            // body.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .dataGetGroupInquiryDetail(teamId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String result) {
                            callBack.onComplete2(result);
                        }
                    });
        }catch (Exception e){

        }
    }

    @Override
    public void getUserInfo(Context context, GetDataCallBack callBack) {
        // Not wrapped in try like the other requests, so an exception while building the call
        // reaches the caller; its error text also differs from theirs.
        RetrofitUtils.getInstance().create(HttpService.class)
                .getDocUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String result) {
                        callBack.onComplete2(result);
                    }
                });
    }

    @Override
    public void getGroupChatList(Context context, String teamId, GetDataCallBack callBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject data = new JSONObject();
            // The team id is sent under the key type, so teamId "7" sends {"type":"7"}.
            data.put("type",teamId);
            RequestBody requestBody = RequestBody.create(JSON, data.toString());
            // Parsing of the returned list is left to whoever receives onComplete2.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getGroupChatList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String result) {
                            callBack.onComplete2(result);
                        }
                    });
        }catch (Exception e){

        }
    }
}
