/*
 * Issues four independent HTTP requests for YzContract.IYzModel. Each method builds its request,
 * calls HttpService from the RetrofitUtils singleton on the io scheduler, and delivers the raw
 * response string to GetDataCallBack.onComplete2 on the main thread, or a fixed network message to
 * onError. Nothing is stored between calls, so this class places no order on them.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.YzContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YzModel implements YzContract.IYzModel {
    @Override
    public void getPhoneNum(Context context, GetDataCallBack callBack) {
        // Exceptions thrown while building or subscribing are printed by the catch and the
        // callback is not invoked. Request failures go to onError instead.
        try {
            RetrofitUtils.getInstance().create(HttpService.class).getPhoneNum()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The Throwable's detail is discarded, so callers only ever receive
                            // the fixed message.
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // Runs on the main thread because of observeOn and passes the body
                            // through unparsed.
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void sendMess(Context context, GetDataCallBack callBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class).sendMessQm()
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
    public void yz(Context context, String tag, String tagId, String toString, GetDataCallBack callBack) {
        // Parameter names do not match the keys: tag becomes "code", tagId becomes "pharmacistId"
        // and toString becomes "conId". For example, tag "1234", tagId "9" and toString "55"
        // produce a body with pharmacistId 9, conId 55 and code 1234.
        try {
            // This is fastjson's JSONObject, whose put throws no checked exception, unlike the
            // org.json one used in YfshModel.isOpen.
            JSONObject join=new JSONObject();
            join.put("pharmacistId",tagId);
            join.put("conId",toString);
            join.put("code",tag);

            // Posted to sendPreToDoc as a UTF-8 application/json body.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), join.toString());
            RetrofitUtils.getInstance().create(HttpService.class).sendPreToDoc(requestBody)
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
    public void apply(Context context, String tag, String toString, GetDataCallBack callBack) {
        try {
            // Passes the fixed "1", the token stored under "paient_token" (with "" as the default
            // handed to SaveUtils.get), then tag and toString as separate arguments to applySf.
            RetrofitUtils.getInstance().create(HttpService.class).applySf("1", (String) SaveUtils.get(context, "paient_token",""), tag, toString)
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
