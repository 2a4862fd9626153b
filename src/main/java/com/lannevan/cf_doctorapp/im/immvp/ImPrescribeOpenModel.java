/*
 * Sends the prescription requests: paging a list through getJbListNew, fetching pharmacies, and
 * the open, reopen and save calls that submit a prescription. All three prescription calls build
 * the same JSON shape. It holds the identifying strings, an illnessList from each
 * MedicineBeanJb.getJsonDate() and a drugList from each ImOpenDrugsDetailBean.getJsonDate(), plus
 * a fixed tochannel of 4 and childrenDrug. They differ only in which ids they include and which
 * endpoint they post to. Each request runs on the io scheduler and reports on the main thread
 * through GetDataCallBack, as onComplete2 with the raw response text or onError with one fixed
 * message.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImPrescribeOpenModel implements ImPrescribeOpenContract.ImPrescribeOpenModel {


    @Override
    public void openAgain(Context context, String pharmacyName, String prescribeId, String arrangeId, String tenantId,
                          String tenantCode, List<MedicineBeanJb> medicines, List<ImOpenDrugsDetailBean> drugs, String childrenDrug, final GetDataCallBack getDataCallBack) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pharmacyName", pharmacyName);
            jsonObject.put("prescribeId", prescribeId);
            jsonObject.put("arrangeId", arrangeId);
            jsonObject.put("tenantId", tenantId);
            jsonObject.put("tenantCode", tenantCode);

            // Both arrays keep the input order, and an empty list goes as an empty array. A null
            // list throws a NullPointerException; the catch below ends the call, so no callback
            // fires.
            JSONArray illnessList = new JSONArray();
            for (MedicineBeanJb jb : medicines) {
                // Each element adds whatever getJsonDate returns; the entry's shape is defined by
                // the bean, not here.
                illnessList.put(jb.getJsonDate());
            }
            jsonObject.put("illnessList", illnessList);

            JSONArray drugList = new JSONArray();
            for (ImOpenDrugsDetailBean bean : drugs) {
                drugList.put(bean.getJsonDate());
            }
            jsonObject.put("drugList", drugList);
            // tochannel is written as a JSON number, not a string, in all three prescription
            // bodies.
            jsonObject.put("tochannel", 4);
            // A null childrenDrug removes the key, because JSONObject.put with a null value drops
            // the mapping; the server then gets no childrenDrug field at all.
            jsonObject.put("childrenDrug", childrenDrug);
            // The whole body is logged before the RequestBody is created, so the log matches what
            // is sent.
            Logger.e("---" + jsonObject);
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .openAuthSignPreAgain(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure collapses into the same fixed poor-network message.
                            getDataCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // The raw response text is passed on unparsed.
                            getDataCallBack.onComplete2(s);
                        }
                    });

        } catch (Exception e) {

        }
    }

    @Override
    public void save(Context context, String pharmacyName, String prescribeId, String bakId, String drugPrice, String arrangeId, String tenantId, String tenantCode, List<MedicineBeanJb> medicines, List<ImOpenDrugsDetailBean> drugs, String childrenDrug, final GetDataCallBack getDataCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pharmacyName", pharmacyName);
            // drugPrice is stored as a string, so "12.50" stays the quoted text "12.50" rather
            // than a number.
            jsonObject.put("drugPrice", drugPrice);
            jsonObject.put("bakId", bakId);
            jsonObject.put("prescribeId", prescribeId);
            jsonObject.put("arrangeId", arrangeId);
            jsonObject.put("tenantId", tenantId);
            jsonObject.put("tenantCode", tenantCode);

            JSONArray illnessList = new JSONArray();
            for (MedicineBeanJb jb : medicines) {
                illnessList.put(jb.getJsonDate());
            }
            jsonObject.put("illnessList", illnessList);

            JSONArray drugList = new JSONArray();
            for (ImOpenDrugsDetailBean bean : drugs) {
                drugList.put(bean.getJsonDate());
            }
            jsonObject.put("drugList", drugList);
            jsonObject.put("tochannel", 4);
            jsonObject.put("childrenDrug", childrenDrug);
            Logger.e("---" + jsonObject);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .saveAuthSignPre(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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

        }
    }


    @Override
    public void open(Context context, String pharmacyName, String bakId, String arrangeId, String tenantId,
                     String tenantCode, List<MedicineBeanJb> medicines, List<ImOpenDrugsDetailBean> drugs, String childrenDrug, final GetDataCallBack getDataCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pharmacyName", pharmacyName);
            jsonObject.put("bakId", bakId);
            jsonObject.put("arrangeId", arrangeId);
            jsonObject.put("tenantId", tenantId);
            jsonObject.put("tenantCode", tenantCode);

            JSONArray illnessList = new JSONArray();
            for (MedicineBeanJb jb : medicines) {
                illnessList.put(jb.getJsonDate());
            }
            jsonObject.put("illnessList", illnessList);

            JSONArray drugList = new JSONArray();
            for (ImOpenDrugsDetailBean bean : drugs) {
                drugList.put(bean.getJsonDate());
            }
            jsonObject.put("drugList", drugList);
            // The same fixed numeric tochannel as the other two prescription bodies.
            jsonObject.put("tochannel", 4);
            jsonObject.put("childrenDrug", childrenDrug);
            Logger.e("---" + jsonObject);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RetrofitUtils.getInstance()
                    .create(HttpService.class)
                    .openAuthSignPre(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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

        }
    }


    @Override
    public void getJbListNew(String setCode, String name, String current, String pageSize, final GetDataCallBack getDataCallBack) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Every field goes in as a string. current "1" and pageSize "20" serialize as "1" and
            // "20" in quotes, and a null name removes its key.
            jsonObject.put("setCode", setCode);
            jsonObject.put("name", name);
            jsonObject.put("current", current);
            jsonObject.put("pageSize", pageSize);
            Logger.e("jsonObject=" + jsonObject.toString());
            RetrofitUtils
                    .getInstance()
                    .create(HttpService.class)
                    .getJbListNew(jsonObject.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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

        }
    }

    @Override
    public void getPharmacyData(JsonObject jsonObject, final GetDataCallBack getDataCallBack) {
        try {
            // The Gson JsonObject's toString gives its JSON text, which becomes the UTF-8 body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // Uses getInstanceNew() rather than the getInstance() that the other calls use; the
            // base configuration it gives is set in RetrofitUtils.
            RetrofitUtils.getInstanceNew()
                    .create(HttpService.class)
                    .getPharmacyList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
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
            // Unlike the other methods, a failure while building or subscribing prints its stack
            // trace, but the callback is still not invoked.
            e.printStackTrace();

        }
    }
}
