/*
 * Provides two static network helpers used around an SDK login, each reporting through a listener
 * passed in per call. getTokenTimeOut sends checkSdkTokenLogin when a token has been stored, and
 * calls back only on a success code. getUserSign fetches a signature for the stored IM user id,
 * saves it in two local stores and reports success or failure. Both methods read their inputs from
 * SaveUtils, so an earlier step must have saved those keys. Both methods swallow every exception.
 */
package com.lannevan.cf_doctorapp.p;

import android.content.Context;

import com.lanraro.networklibs.saveutil.MmkvYiBaiShunUtils;
import com.lanraro.networklibs.saveutil.SPYIBaiShunUtils;
import com.orhanobut.logger.Logger;
import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SDKLoginGetUserSignP extends PresenterBase {

    private static final String TAG = "SDKLoginGetUserSignP";
    private SignOnListener listener;
    private TokenTimeOutListener timeOutListener;

    /**
     * Receives getUserSign's outcome on the main thread: either the non-empty signature, or a
     * fixed failure message when the server returns an empty one.
     */
    public interface SignOnListener {
        void onSuccessResult(String userSign);

        void onFailResult(String errorMsg);
    }

    /**
     * Called by getTokenTimeOut only when the check response carries a success code; there is no
     * failure callback.
     */
    public interface TokenTimeOutListener {
        void onSuccessResult();
    }

    /**
     * A missing or empty paient_token skips the request entirely, so the listener is never called.
     * The listener used below is this parameter, not a field, so each call gets its own callback.
     */
    public static void getTokenTimeOut(Context context, TokenTimeOutListener listener) {
        try {
            Logger.e("TAG=" + TAG);
            String token = (String) SaveUtils.get(Mapplication.getInstance().getApplicationContext(), "paient_token", "");
            if (!StringUtils.isNullOrEmpty(token)) {
                RetrofitUtils.getInstance().create(HttpService.class)
                        .checkSdkTokenLogin()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error only shows a toast; the listener is not told.
                                ToastUtils.show("网络不佳，请检查网络");
                            }

                            @Override
                            public void onNext(String response) {
                                try {
                                    Logger.e("SDKLoginGetUserSignPgetTokenTimeOut=" + response);
                                    // A reply without a success code is ignored, and a parse
                                    // exception is swallowed, so in both cases the caller gets no
                                    // callback.
                                    if (JsonUtil.isCodeSuccess2(response, context)) {
                                        if (listener != null) {
                                            listener.onSuccessResult();
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }

    }

    public static void getUserSign(SignOnListener listener) {
        try {
            String userId = (String) SaveUtils.get(Mapplication.getInstance(), "txImUserId", "");
            Logger.e("txImUserId=" + userId);
            // With no stored user id, the attempt is only written to the record log, and no
            // listener method runs.
            if (StringUtils.isNullOrEmpty(userId)) {
                LogRecordManager.getInstance().tenRecord("设置腾讯音视频 用户 txImUserId=" + userId + " 设置 用户数据信息失败");
            } else {
                LogRecordManager.getInstance().tenRecord("设置腾讯音视频 用户 txImUserId=" + userId + " 设置 用户 获取UserSign");
                RetrofitUtils.getInstance().create(HttpService.class)
                        .getTenUserSign(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network error only shows a toast; onFailResult is not called
                                // on this path.
                                ToastUtils.show("网络不佳，请检查网络");
                            }

                            @Override
                            public void onNext(String response) {
                                try {
                                    String userSign = JsonUtil.getData(response);
                                    // the signature is a credential, so only a mask is logged
                                    Logger.e("SDKLoginGetUserSignPuserSign=***");
                                    // Whatever getData returned is written to both preference
                                    // stores before the emptiness check below.
                                    SPYIBaiShunUtils.putString("userSign", userSign);
                                    MmkvYiBaiShunUtils.putString("userSign", userSign);
                                    if (!StringUtils.isNullOrEmpty(userSign)) {
                                        if (listener != null) {
                                            listener.onSuccessResult(userSign);
                                        }
                                    } else {
                                        if (listener != null) {
                                            listener.onFailResult("获取腾讯音视频票据失败");
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }

                        });
            }
        } catch (Exception e) {
        }
    }
}
