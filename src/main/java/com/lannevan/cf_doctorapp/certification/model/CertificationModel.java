/*
 * Sends the certification screen's four network requests: sign-out, token refresh, profile fetch
 * and identity verification. Each builds a Retrofit service from RetrofitUtils, runs the call on
 * the io scheduler and delivers on the main thread, passing the raw response string to onComplete2
 * and a fixed user-facing message to onError. An exception thrown while setting a request up is
 * caught, so the callback then never hears back; exitApp and reFreshToken drop it silently, the
 * other two only print the stack trace.
 */
package com.lannevan.cf_doctorapp.certification.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.certification.contract.CertificationContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationModel implements CertificationContract.IPatientModel {
    /*****
     * 退出登录
     */
    @Override
    public void exitApp(Context mContext, final GetDataCallBack iCallBack) {
        try {
            RetrofitUtils.getInstanceUser("").create(HttpService.class).signOut()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            iCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }

                        @Override
                        public void onNext(String s) {
                            iCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /*****
     * 刷新token
     */
    @Override
    public void reFreshToken(Context mContext, final GetDataCallBack iCallBack) {
        // The refresh token is read from SaveUtils storage with the given mContext and sent with
        // the literal "refresh_token" and "server" arguments through the separate refresh-token
        // client from RetrofitUtils.
        try {
            String refreshToken = (String) SaveUtils.get(mContext, "refresh_token", "");
            RetrofitUtils.getRefreshTokenCallInstance().create(HttpService.class).refreshToken("refresh_token", refreshToken, "server")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Logger.e("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the error message is logged; the text shown to the user stays
                            // fixed.
                            Logger.e("e" + e.getMessage());
                            iCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // the response carries the new tokens, so its body is not logged
                            Logger.e("s");
                            iCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /******
     * 获取用户信息
     *
     */
    @Override
    public void getUserInfo(Context mContext, final GetDataCallBack iCallBack) {
        try {
            // Unlike the other calls this one uses getInstance2 and takes no arguments; the
            // profile comes back as a raw string for the caller to parse.
            RetrofitUtils.getInstance2().create(HttpService.class).getDocUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            iCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            iCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /******
     * 去认证
     *
     */
    @Override
    public void goAuth(Context mContext, String realName, String idCard, final GetDataCallBack iCallBack) {
        // The body mixes stored account data with the typed values: accountId and user_Id come
        // from SaveUtils, idCard and realName from the caller, and idCardType is always "1".
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accountId", SaveUtils.get(mContext, "accountId", ""));
            jsonObject.put("userId", SaveUtils.get(mContext, "user_Id", ""));
            jsonObject.put("idCard", idCard);
            jsonObject.put("idCardType", "1");
            jsonObject.put("realName", realName);
            // The request carries the name and ID number, so its body is not logged.
            Logger.e("---");

            // The JSON is sent as a UTF-8 application/json body rather than as form fields.
            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            RetrofitUtils.getInstance().create(HttpService.class).certification(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed verification request reports the same network message as
                            // the other calls, so the view cannot tell them apart.
                            iCallBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // The raw response, whatever its content, is passed on unparsed;
                            // reading success or failure out of it is left to the callback.
                            iCallBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
