/*
 * Performs the network requests behind the online prescription screen. Every method builds an
 * HttpService through RetrofitUtils, runs the call on the RxJava io scheduler and delivers the
 * outcome on the Android main thread. The raw response string goes to the callback's onComplete2
 * unparsed. Any stream error becomes a fixed onError message asking the user to check the network,
 * so callers never see the underlying exception. No state is kept between calls; each request gets
 * a fresh service object and its own Subscriber.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.onlineMvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnLineModel implements OnLineContract.IOnLineModel {

    //重新推送处方
    public void pushPrescriptionAgain(String json, final GetDataCallBack callBack) {
        // The try block only covers building and subscribing to the request; failures during the
        // request itself arrive later through onError, not through this catch.
        try {
            HttpService httpService = RetrofitUtils.getInstance().create(HttpService.class);
            httpService.saveSignPreAgain(json)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Left empty because onNext already hands over the result, and completion
                        // needs no extra signal.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String result) {
                            // The body is passed on as-is; parsing and the success check are left
                            // to the presenter.
                            callBack.onComplete2(result);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //按输入内容查询症状列表
    public void checkContentAboutSymptom(Context context, int page, String content, final GetDataCallBack callBack) {
        try {
            HttpService http = RetrofitUtils.getInstance().create(HttpService.class);
            // The page number is turned into text and the page size is fixed at 50; the context
            // argument is not used.
            http.getJbList(content, "" + page, "50")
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //获取药房列表
    public void getPharmacyData(JsonObject map, final GetDataCallBack callBack) {
        try {
            // Unlike the other requests, this one posts a JSON body: map.toString() gives the Gson
            // object's JSON text, sent with a UTF-8 JSON media type.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, map.toString());
            // Goes through the RetrofitUtils instance returned by getInstanceNew, where every
            // other method here uses getInstance.
            HttpService http = RetrofitUtils.getInstanceNew().create(HttpService.class);
            http.getPharmacyList(body)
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the list for the given doctor code; the presenter parses the result as
     * HospitalIdentifyDepartmentBean entries.
     */
    public void getAllYaoTai(String docCode, final GetDataCallBack callBack) {
        try {
            HttpService http = RetrofitUtils.getInstance().create(HttpService.class);
            http.docDepartment(docCode)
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void getJbListNew(String setcode, String name, String current, String size, final GetDataCallBack callBack) {
        try {
            // Packs the query into one JSON string sent as a single argument; org.json's put drops
            // a key whose value is null, so a null name leaves name out of the payload. put
            // declares JSONException, which the outer catch absorbs.
            JSONObject js = new JSONObject();
            js.put("setCode", setcode);
            js.put("name", name);
            js.put("current", current);
            js.put("pageSize", size);
            HttpService http = RetrofitUtils.getInstance().create(HttpService.class);
            http.getJbListNew(js.toString())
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the prescription JSON to saveSignPre; success is judged later by the presenter from
     * the response's code.
     */
    public void savePrescription(String json, final GetDataCallBack callBack) {
        try {
            HttpService http = RetrofitUtils.getInstance().create(HttpService.class);
            http.saveSignPre(json)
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the prescription through noAuthSign, while pushPrescriptionAgain uses
     * saveSignPreAgain; both responses are handed back the same way.
     */
    public void pushPrescription(String json, final GetDataCallBack callBack) {
        try {
            HttpService http = RetrofitUtils.getInstance().create(HttpService.class);
            http.noAuthSign(json)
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
