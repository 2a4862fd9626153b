/*
 * Issues the four drug-detail requests through HttpService. Three pass their string ids as call
 * arguments, and addDrug posts a UTF-8 JSON body built with fastjson. Each subscribes on the io
 * scheduler and delivers on the Android main thread, handing the raw response string to
 * onComplete2 or a fixed message to onError. An exception while building a call is only printed.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.DrugsDetailContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrugsDetailModel implements DrugsDetailContract.IDrugsDetailModel {
    /**
     * Forwards its second and third arguments, in the same order, to getMappingValue, so the
     * caller's argument order decides what the service receives.
     */
    @Override
    public void getValueSetByCode(Context context, String drugId, String inquiryId, final GetDataCallBack callBack) {
        try {
            // The io scheduler runs the request, and observeOn returns delivery to the main
            // thread, so the callback may update views directly.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getMappingValue(drugId, inquiryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The Throwable is dropped, so the caller cannot tell one failure from
                            // another.
                            callBack.onError("\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes only the drug id; this lookup sends no inquiry id.
     */
    @Override
    public void getDrugsId(Context context, String drugId, final GetDataCallBack callBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getDrugsDetailApi(drugId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            // The callback is never called in this case, so a progress dialog shown before the
            // call stays up.
            e.printStackTrace();
        }
    }

    /**
     * Sends both ids to getDrugListByInquiryIdApi in the order received, so callers must pass them
     * in the positions this method declares.
     */
    @Override
    public void getDrugDetail(Context context, String drugId, String inquiryId, final GetDataCallBack callBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getDrugListByInquiryIdApi(drugId, inquiryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addDrug(Context context, String conId, String drugId, String count, String remark, String unit, String days, String usage, String frequency, String doseDesc, String description, final GetDataCallBack callBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            // Fields are sent as JSON strings. For example, a days value of "7" stays the string
            // "7" rather than the number 7.
            jsonObject.put("conId", conId);
            jsonObject.put("drugId", drugId);
            jsonObject.put("count", count);
            jsonObject.put("remark", remark);
            jsonObject.put("unit", unit);
            jsonObject.put("days", days);
            jsonObject.put("usage", usage);

            jsonObject.put("frequency", frequency);
            // Uses the same key layout as CfzModel.addDrug on the same endpoint: doseDesc goes
            // under dose and description under dosage.
            jsonObject.put("dose", doseDesc);
            jsonObject.put("dosage", description);
            // fastjson's toString and toJSONString give the same text, so the logged JSON matches
            // the posted body.
            Logger.e("json" + jsonObject.toJSONString());
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .addDrugInquiryApi(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            // A failure to build the request only prints the stack trace.
            e.printStackTrace();
        }
    }
}
