/*
 * Wraps several prescription-related HTTP calls behind YfshContract.IYfshModel. Every method
 * builds a request and gets the HttpService proxy from the RetrofitUtils singleton. It runs the
 * call on the RxJava io scheduler and delivers on the Android main thread, passing the raw
 * response string to GetDataCallBack.onComplete2 and any stream error to onError with one fixed
 * network message. No state is kept between calls; the only shared input is the token read from
 * SaveUtils under "paient_token". Two methods encrypt a fastjson-serialized map with AESUtilus
 * before sending, one posts a JSON body, and the rest pass plain arguments.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.YfshContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YfshModel implements YfshContract.IYfshModel {
    @Override
    public void getYfDetail(Context context, String tag, GetDataCallBack callBack) {
        // The try covers only building and subscribing. Network failures after subscription arrive
        // through onError, not this catch, and the method returns before any response comes back.
        try {
            // The response is handed on as an unparsed string, so any parsing is left to the
            // callback. Because observeOn targets the main thread, the callback may update views
            // directly.
            RetrofitUtils.getInstance().create(HttpService.class).getPrescribeDetail(tag)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Completion is ignored, because any response has already been forwarded
                        // through onNext.
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The Throwable is dropped and every error becomes the same fixed
                            // message, so the callback cannot tell causes apart.
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            // Only synchronous failures while creating the service or subscribing land here. They
            // are printed and the callback is never called, so the caller gets no result at all.
            e.printStackTrace();
        }
    }

    @Override
    public void getYfDetailZY(Context context, String tag, GetDataCallBack callBack) {
        try {
            // Same flow as getYfDetail, but against getPrescribeDetailZY with the same tag
            // argument.
            RetrofitUtils.getInstance().create(HttpService.class).getPrescribeDetailZY(tag)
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
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getHisOrHaoDetail(Context context, String tag, GetDataCallBack callBack) {
        try {
            // Logs the incoming tag at error level before the request. The call itself has the
            // same shape as getYfDetail.
            Logger.e("prescripeId="+tag);
            RetrofitUtils.getInstance().create(HttpService.class).getHis(tag)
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
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void shYf(Context context, String tag, String shed, String cause, GetDataCallBack callBack) {
        try {
            // Sends the fixed "1", the token saved under "paient_token" (with "" as the default
            // handed to SaveUtils.get), then tag, shed and cause as separate arguments.
            RetrofitUtils.getInstance().create(HttpService.class).yfsh("1", (String) SaveUtils.get(context, "paient_token",""), tag, shed, cause)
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
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void isOpen(Context context, String use, String tag, GetDataCallBack callBack) {
        try {
            // isOpen is the only method here that posts a JSON body: a one-field object holding
            // use under "isUse", encoded as UTF-8 application/json.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject param=new JSONObject();
            // org.json's put declares JSONException, so a failure here is printed by the catch and
            // no request is made. A null use removes the key, which turns the body into {}.
            param.put("isUse",use);
            RequestBody requestBody=RequestBody.create(JSON, param.toString());
            RetrofitUtils.getInstance().create(HttpService.class).isOpen(requestBody)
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
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getState(Context context, GetDataCallBack callBack) {
        // Unlike the other methods, this call is not wrapped in a try. An exception while building
        // or subscribing propagates to the caller instead of being printed.
        RetrofitUtils.getInstance().create(HttpService.class).getState()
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
                    public void onNext(String s) {
                        callBack.onComplete2(s);
                    }
                });
    }

    @Override
    public void yz(Context context, String tag, GetDataCallBack callBack) {
        try {
            // This raw Map holds String values. It is serialized to JSON by fastjson and the whole
            // JSON text is then encrypted, so the server receives one encrypted string rather than
            // separate fields.
            Map param = new HashMap<String, String>();
            param.put("token", (String) SaveUtils.get(context, "paient_token", ""));
            param.put("ch", "1");
            param.put("prescriptionId", tag);

            // The encrypted text is the only argument to ysYz. Any exception from serializing or
            // encrypting is caught below and printed, and no request is made.
            RetrofitUtils.getInstance().create(HttpService.class).ysYz(AESUtilus.getInstance().encryp(JSON.toJSONString(param)))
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
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void yzNew(Context context, String tag, String shed, String cause, GetDataCallBack callBack) {
        try {
            // Same payload as yz plus state (taken from shed) and cause, sent to the same ysYz
            // endpoint. For example, tag "7", shed "2" and cause "x" give the keys token, ch,
            // prescriptionId, state and cause before encryption.
            Map param = new HashMap<String, String>();
            param.put("token", (String) SaveUtils.get(context, "paient_token", ""));
            param.put("ch", "1");
            param.put("prescriptionId", tag);
            param.put("state", shed);
            param.put("cause", cause);

            RetrofitUtils.getInstance().create(HttpService.class).ysYz(AESUtilus.getInstance().encryp(JSON.toJSONString(param)))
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
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
