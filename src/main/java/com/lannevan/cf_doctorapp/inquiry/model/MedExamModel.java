/*
 * Builds a JSON body from the prescription id, the pass flag and the remark, posts it through
 * HttpService.sendPreExamBack and hands the reply to the caller's GetDataCallBack. The request
 * runs on the RxJava io scheduler and its result is delivered on the Android main thread, so the
 * listener may update views directly.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the pharmacist's pass / reject of a prescription; same request as
 * CfModel.sendPesExamBack.
 */
public class MedExamModel implements MedExamPrsBackContract.MedExamModel {

    @Override
    public void sendExamBack(Context context, String orderId, boolean status, String detail, final GetDataCallBack listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("prescribeId", orderId);
            // isPass is stored as a JSON boolean, not a string, so the body carries true or false
            // without quotes.
            jsonObject.put("isPass", status);
            jsonObject.put("remark", detail);
            Logger.e("jsonObject=" + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .sendPreExamBack(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, whatever its cause, reaches the listener as this one
                            // fixed message; the Throwable itself is not passed on.
                            listener.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // The raw response string goes to onComplete2 unparsed, and
                            // onCompleted does nothing, so the caller must parse the reply itself.
                            listener.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            // A JSONException from put or an error while building the request is only printed, and
            // the listener then gets no callback at all.
            e.printStackTrace();
        }
    }
}
