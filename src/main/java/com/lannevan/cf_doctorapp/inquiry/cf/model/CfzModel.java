/*
 * Implements the drug model as thin wrappers over HttpService, with each of its five methods
 * sending one request and turning the outcome into a GetDataCallBack call. addDrug, editYf and
 * open build a fastjson JSONObject and send it as a UTF-8 JSON RequestBody, while getSelectDrugs
 * and delDrug pass an id as a call argument. Every call subscribes on the io scheduler and
 * observes on the Android main thread. A response goes unparsed to onComplete2, and any stream
 * error becomes onError with one fixed message, dropping the Throwable.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.model;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.CfzContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CfzModel implements CfzContract.ICfzDrugsModel {
    @Override
    public void getSelectDrugs(Context context, String inquiryId, final GetDataCallBack callBack) {
        // The try covers only building and subscribing. An exception there is printed and neither
        // callback method runs, while failures after subscribing arrive through onError.
        try {
            // subscribeOn(Schedulers.io()) keeps the request off the calling thread, and
            // observeOn(AndroidSchedulers.mainThread()) brings onNext and onError back to the main
            // thread. Without the latter, callbacks would run on a background thread and could not
            // touch views.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getDrugAllByInquiryIdApi(inquiryId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Nothing to do here, because the response has already been handed over in
                        // onNext.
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
            // Only the stack trace is printed and the callback is not told, so a progress dialog
            // shown before the call stays up in this case.
            e.printStackTrace();
        }
    }


    @Override
    public void addDrug(Context context, String conId, String drugId, String count, String remark, String unit, String days, String usage,String frequency, String doseDesc, String description,final GetDataCallBack callBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            // Every field is put as the String received, so count and days go out as JSON strings.
            // For example, a count of "2" is sent as "2", not as the number 2.
            jsonObject.put("conId", conId);
            jsonObject.put("drugId", drugId);
            jsonObject.put("count", count);
            jsonObject.put("remark", remark);
            jsonObject.put("unit", unit);
            jsonObject.put("days", days);
            jsonObject.put("usage", usage);

            jsonObject.put("frequency", frequency);
            // doseDesc is sent under the key dose and description under the key dosage. The
            // endpoint receives the key names, not the parameter names, so renaming a key changes
            // the request.
            jsonObject.put("dose", doseDesc);
            jsonObject.put("dosage", description);
            // Logs the whole body, drug fields included, at error level.
            Logger.e("jsonObject="+jsonObject.toString());
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
            // Posts through addDrugInquiryApi, the same endpoint and key layout that
            // DrugsDetailModel.addDrug uses, so a change to the body must be made in both places.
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
            e.printStackTrace();
        }
    }

    @Override
    public void delDrug(Context context, String drugId, final GetDataCallBack callBack) {
        try {
            // Only the id travels, as an argument of delDrugInquiryIdApi; no body is built.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .delDrugInquiryIdApi(drugId)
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

    /**
     * Posts a three-field JSON body through editKf. The three ids are plain strings placed by
     * position, so the argument order at the call site decides which key each one lands under.
     */
    @Override
    public void editYf(Context context, String prescribeId,String diagnoseId, String conId, final GetDataCallBack callBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("diagnoseId", diagnoseId);//诊断id
            jsonObject.put("prescribeId", prescribeId);//处方id
            jsonObject.put("diagnose", conId);//主诊断
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            Logger.i("tag"+jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .editKf(requestBody)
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

    // the third argument is not sent with the request
    @Override
    public void open(Context context, String conid, String ignored, String diagnoseId, String diagnoseTxt, final GetDataCallBack callBack) {
        try {
            JSONObject jsond = new JSONObject();
            jsond.put("diagnoseId", diagnoseId);
            jsond.put("conId", conid);
            jsond.put("diagnose", diagnoseTxt);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsond.toString());
            // String concatenation calls the JSONObject's toString, so this logs the same text
            // that went into the body.
            Logger.e("---"+jsond);
            RetrofitUtils.getInstance().create(HttpService.class)
                    .openPre(requestBody)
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
            // As in the other methods, a failure here is only printed.
            e.printStackTrace();
        }
    }


}
