/*
 * Issues the screen's four HTTP calls through a Retrofit HttpService. Each call runs on the RxJava
 * io scheduler and is observed on the Android main thread, so GetDataCallBack methods run on the
 * UI thread. Every call passes the raw response string unchanged to onComplete2, and parsing is
 * left to the presenter. Any stream error becomes onError with one fixed network message, and the
 * Throwable is discarded. Pharmacy lookups use RetrofitUtils.getInstanceNew, while the other three
 * calls use getInstance.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.editPrescriptMvp;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditPrescriptModel implements EditPrescriptContract.IEditPrescriptModel {

    @Override
    public void getSearchMedicine(Map<String, String> map, String content, int page, int size, String dosageForm,GetDataCallBack getDataCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // JSONObject.put removes a key when its value is null, so a null content or dosageForm
            // is left out of the body rather than sent as null. For example, page 1 and size 20
            // give a body with those two numbers and only the non-null strings.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("size", size);
            jsonObject.put("content", content);
            jsonObject.put("dosageForm", dosageForm);
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
            // No request is sent until subscribe is called; the headers come from the map and the
            // body from requestBody.
            RetrofitUtils.getInstance().create(HttpService.class).getMedicineList(map,requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
            // Catches failures that happen while the request is being built, such as a
            // JSONException from put. These are only printed, so the callback never fires and the
            // caller gets no onError.
            e.printStackTrace();
        }
    }

    @Override
    public void getPharmacyData(JsonObject jsonObject,GetDataCallBack getDataCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // The caller's Gson JsonObject is sent as-is, using its toString, with no fields
            // added.
            RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstanceNew().create(HttpService.class).getPharmacyList(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
            e.printStackTrace();
        }


    }

    @Override
    public void getTisAne(String mappingKey, String mappingValue, GetDataCallBack getDataCallBack) {
        try {
            // Both mapping arguments go straight to getMappingValue, and no request body is built.
            RetrofitUtils.getInstance().create(HttpService.class).getMappingValue(mappingKey, mappingValue)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
            e.printStackTrace();
        }
    }

    @Override
    public void getAllYaoTai(String department,GetDataCallBack getDataCallBack) {
        try {
            // department is passed to docDepartment unchanged; the response handling matches
            // getTisAne.
            RetrofitUtils.getInstance().create(HttpService.class).docDepartment(department)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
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
            e.printStackTrace();
        }
    }

}
