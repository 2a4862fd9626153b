/*
 * Each method wraps one HttpService call in the shared subscribe helper, which routes the result
 * through GetDataCallBack.subscribe; notifyImLogin is the only one that builds a JSON body. The
 * arrange id is the key throughout, and the stored Hyphenate id and user id are read from
 * SaveUtils at the moment of each call.
 */
package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

/**
 * Requests for one video consultation, keyed by its arrange id. The raw response goes to
 * onComplete2; a failure becomes one fixed onError message.
 */
public class RealInquiryModel implements RealInquiryContract.IRealInquiryModel {

    @Override
    public void getDetail(Context context, String arrangeId, final GetDataCallBack listener) {
        try {
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).getInquiryDetail(arrangeId), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDialogList(Context context, String arrangeId, final GetDataCallBack listener) {
        try {
            // The chat history request sends a fixed "1" before the arrange id and no token.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).getInquiryDialogList("1", arrangeId), listener);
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

    // accepts the consultation for a call, telling the server the doctor's Hyphenate id
    @Override
    public void publishVideo(Context context, String arrangeId, final GetDataCallBack listener) {
        try {
            // The stored Hyphenate id is read on each call, so it must be saved before a call is
            // started.
            subscribe(RetrofitUtils.getInstance().create(HttpService.class)
                    .publicVideoApi(arrangeId, (String) SaveUtils.get(context, "hx_Id", "")), listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the patient the system message that the doctor starts the call (the same message
     * ImModel.notifyImLogin sends). RealInquiryVideoActivity passes the patient's id, the sender
     * platform "2" and the arrange id.
     */
    @Override
    public void notifyImLogin(Context context, String receiverId, String senderPlatform, String arrangeId, final GetDataCallBack listener) {
        try {
            // The doctor's stored user id serves as the sender both inside content and at the top
            // level.
            String senderId = (String) SaveUtils.get(context, "user_Id", "");
            JSONObject content = new JSONObject();
            content.put("arrangeId", arrangeId);
            content.put("senderUserId", senderId);
            content.put("senderPlatform", senderPlatform);
            // content gets its own timestamp, taken just before the outer time field, so the two
            // values may differ by a few milliseconds.
            content.put("time", System.currentTimeMillis());
            JSONObject receiver = new JSONObject();
            // The receiver is tagged platform "1", while the sender platform comes from the
            // caller, e.g. "2" from the video screen; the receivers array holds this one entry
            // only.
            receiver.put("platform", "1");
            receiver.put("receiverId", receiverId);
            JSONArray receivers = new JSONArray();
            receivers.put(receiver);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sourceId", arrangeId);
            jsonObject.put("visibleType", "0");
            jsonObject.put("type", "21");
            // content is put as a string of serialised JSON, not as a nested object, so it arrives
            // escaped inside the outer body.
            jsonObject.put("content", content.toString());
            jsonObject.put("platform", "3");
            jsonObject.put("messageStatus", "2");
            jsonObject.put("senderId", senderId);
            jsonObject.put("sourceType", "1");
            jsonObject.put("receivers", receivers);
            jsonObject.put("receiverType", "users");
            jsonObject.put("senderType", "system");
            jsonObject.put("time", System.currentTimeMillis());
            Logger.e("jsonObject=" + jsonObject.toString());
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            subscribe(RetrofitUtils.getInstance().create(HttpService.class).notifyLoginIm(body), listener);
        } catch (Exception e) {
            // JSONObject.put can throw, and an error while building the body is only printed, so
            // the listener is then never called.
            e.printStackTrace();
        }
    }

    private void subscribe(Observable<String> observable, GetDataCallBack callBack) {
        // Same failure message as PhoneDetailModel.
        GetDataCallBack.subscribe(observable, callBack, "网络连接失败，请检查您的网络连接!");
    }
}
