/*
 * Builds the network requests for prescriptions. Most calls wrap their ids in a JSON object sent
 * as an application/json body, while getHis passes its id straight to the service. Each then goes
 * through subscribe, which hands the observable and listener to GetDataCallBack together with the
 * shared error text.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.view.CfContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

/**
 * Prescription detail, saved (draft / not passed) prescriptions and the pharmacist's review. Each
 * call hands the raw response to onComplete2; every failure becomes one fixed onError message.
 */
public class CfModel implements CfContract.ICfModel {

    @Override
    public void getHis(Context context, String prescribeId, final GetDataCallBack listener) {
        try {
            // If building the call throws, the catch below only prints the trace and the listener
            // is never called.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).getHis(prescribeId), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // the caller passes the consultation (arrange) id first and a patient id, possibly empty
    @Override
    public void queryPrescribeList(Context context, String arrangeId, String patientId, final GetDataCallBack listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put with a null value drops the key, so a null id is left out of the body
            // while an empty string is sent as "".
            jsonObject.put("arrangeId", arrangeId);
            jsonObject.put("patientId", patientId);
            Logger.e("jsonObject=" + jsonObject.toString());
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).queryPrescribeCacheList(jsonBody(jsonObject)), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same two keys, bakId and prescribeId, as deletePrescribeById below.
     */
    @Override
    public void getPrescribeDetailById(Context context, String bakId, String prescribeId, final GetDataCallBack listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bakId", bakId);
            jsonObject.put("prescribeId", prescribeId);
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).getPreDetailById(jsonBody(jsonObject)), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deletePrescribeById(Context context, String bakId, String prescribeId, final GetDataCallBack listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bakId", bakId);
            jsonObject.put("prescribeId", prescribeId);
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).deletePrescribeCacheItemById(jsonBody(jsonObject)), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendPesExamBack(Context context, String prescribeId, boolean pass, String remark, final GetDataCallBack listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("prescribeId", prescribeId);
            // isPass goes out as a JSON boolean, true or false, not a string; a null remark is
            // left out.
            jsonObject.put("isPass", pass);
            jsonObject.put("remark", remark);
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).sendPreExamBack(jsonBody(jsonObject)), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every JSON call is sent with a UTF-8 JSON content type.
     */
    private RequestBody jsonBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    private void subscribe(Observable<String> observable, GetDataCallBack callBack) {
        GetDataCallBack.subscribe(observable, callBack, "网络不佳，请检查网络");
    }
}
