/*
 * Each method builds one HttpService call from the caller's id and, for two of them, a value read
 * from SaveUtils at call time, then hands the Observable to the shared subscribe helper, which
 * wires it to the listener through GetDataCallBack.subscribe. The refund reads the stored token
 * and the call start reads the stored Hyphenate id, so those values must already be saved.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;

/**
 * Requests for one phone consultation, keyed by its arrange id. The raw response goes to
 * onComplete2; a failure becomes one fixed onError message.
 */
public class PhoneDetailModel implements PhoneDetailContract.IPhoneDetailModel {

    @Override
    public void getDetail(Context context, String arrangeId, final GetDataCallBack listener) {
        try {
            // getDetail and EndInquiry send only the arrange id, with no token.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).getInquiryDetail(arrangeId), listener);
        } catch (Exception e) {
            // An exception here is only printed, so the listener then hears nothing.
            e.printStackTrace();
        }
    }

    // refund: agrees to return the fee (status "1"), no reason and no pictures
    @Override
    public void th(Context context, String orderId, final GetDataCallBack listener) {
        try {
            // Unlike the other requests here, this one carries the stored token and takes an order
            // id rather than an arrange id.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .inquiryRefund("1", (String) SaveUtils.get(context, "paient_token", ""), orderId, "1", "", ""), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void EndInquiry(Context context, String arrangeId, final GetDataCallBack listener) {
        try {
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).finishInquiryApi(arrangeId), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refuseInquiry(Context context, String arrangeId, final GetDataCallBack listener) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("arrangeId", arrangeId);
            // cancelReason is always sent empty, so a refusal carries no reason.
            jsonObject.put("cancelReason", "");
            // The JSON is sent as a UTF-8 application/json body rather than as separate call
            // arguments.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).refuseInquiryApi(body), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // accepts the consultation for a call, telling the server the doctor's Hyphenate id
    @Override
    public void publishVideo(Context context, String arrangeId, final GetDataCallBack listener) {
        try {
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .publicVideoApi(arrangeId, (String) SaveUtils.get(context, "hx_Id", "")), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void subscribe(Observable<String> observable, GetDataCallBack callBack) {
        // Every request of this model shares this failure message, which differs from the one
        // MedExamModel passes.
        GetDataCallBack.subscribe(observable, callBack, "网络连接失败，请检查您的网络连接!");
    }
}
