/*
 * Sends the history-prescription screen's five backend requests and hands back each raw response
 * string. Each method gets an HttpService from the RetrofitUtils singleton and does the network
 * work on an IO thread. Results arrive on the Android main thread, so callbacks may touch the UI.
 * Each emitted string goes unparsed to GetDataCallBack.onComplete2, and every failure becomes the
 * same fixed onError message. If building the request throws, for example a JSON put, the
 * exception is only printed and the callback is never called.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp;

import android.util.Log;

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
 * Holds no state, so the methods can be called in any order and at the same time; each call
 * subscribes on its own.
 */
public class HIstoryPrescriptModel implements HistoryContract.IHistoryModel {
    @Override
    public void getAllPatient(String docUserId, GetDataCallBack callBack) {
        // Catches only what is thrown while building and subscribing; stream errors reach onError
        // instead, so nothing is reported twice.
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getPatientList(docUserId)
                    .subscribeOn(Schedulers.io())//io线程
                    .observeOn(AndroidSchedulers.mainThread())//主线程
                    .subscribe(new Subscriber<String>() {
                        // Left empty because the data arrives through onNext; completion adds
                        // nothing the caller needs.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Drops the Throwable and sends the fixed "poor network, please check
                            // the network" text, so timeouts, HTTP errors and parse failures all
                            // look the same to the caller.
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String result) {
                            // Passes the body along unparsed; the presenter decodes it with
                            // JsonUtil.
                            callBack.onComplete2(result);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getHistoryPrescript(int page, int pagesize, String com, String  diag,String patientUserId,String currentPatientUserId, GetDataCallBack callBack) {
        try {
            // Tags the body as UTF-8 JSON so the server reads the payload below as JSON rather
            // than form data.
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject payload = new JSONObject();
            // The caller's com value travels under the server's dosageForm key.
            payload.put("dosageForm", com);
            payload.put("patientUserId", patientUserId);
            payload.put("currentPatientUserId", currentPatientUserId);
            // Sent as the same constant on every history request.
            payload.put("tochannel", 3);
            // The page goes into offset unchanged, so page 2 with pagesize 10 sends offset 2, not
            // 20.
            payload.put("offset", page);
            payload.put("pagesize", pagesize);
            // Logs the full request payload under the "sun" tag before sending.
            Log.i("sun", "历史方参数==" + payload.toString());
            RequestBody body = RequestBody.create(JSON, payload.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getPrescriptHistory(body)
                    .subscribeOn(Schedulers.io())//io线程
                    .observeOn(AndroidSchedulers.mainThread())//主线程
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

    @Override
    public void getPharmacyInfoByCode(int hospitalId, String code, GetDataCallBack callBack) {
        try {
            //加载药房数据
            JSONObject payload = new JSONObject();
            // Only tenantId goes into this payload; it is passed to pharmacyInfoGet as a JSON
            // string, not as a RequestBody.
            payload.put("tenantId", hospitalId);
            RetrofitUtils.getInstance().create(HttpService.class)
                    .pharmacyInfoGet(payload.toString())
                    .subscribeOn(Schedulers.io())//io线程
                    .observeOn(AndroidSchedulers.mainThread())//主线程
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

    @Override
    public void getAllYaoTai(String currentUserId, GetDataCallBack callBack) {
        // Fetches the list through the docDepartment endpoint, keyed by the current user id alone.
        try {
            //获取药态
            RetrofitUtils.getInstance().create(HttpService.class)
                    .docDepartment(currentUserId)
                    .subscribeOn(Schedulers.io())//io线程
                    .observeOn(AndroidSchedulers.mainThread())//主线程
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

    @Override
    public void getHistoryChuFangById(String prescripeId, String currentPatientUserId, GetDataCallBack callback) {
        try {
            // Both ids are sent as strings in a JSON text argument, like the pharmacy request.
            JSONObject payload = new JSONObject();
            payload.put("prescripeId", prescripeId);
            payload.put("currentPatientUserId", currentPatientUserId);
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getHistoryChuFangById(payload.toString())
                    .subscribeOn(Schedulers.io())//io线程
                    .observeOn(AndroidSchedulers.mainThread())//主线程
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String result) {
                            callback.onComplete2(result);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
