package com.lannevan.cf_doctorapp.login.activity;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改账号手机号: sends the SMS code to the new phone (after the captcha) and then changes the
 * account phone with that code. The code request carries the stored random string, and the change
 * request sends it again so the server can match the two.
 */
public class BindAccountPhoneP extends PresenterBase {
    private Face face;

    public BindAccountPhoneP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * captcha is an image code (empty when the slider puzzle is used), captchaType its kind
     * ("blockPuzzle") and captchaVerification the puzzle's result.
     */
    public void sendSmsCode(final Activity context, String phone, String captcha, String captchaType, String captchaVerification) {
        // The literal "2" goes to the server unchanged, between the phone and the stored random
        // string.
        showProgressDialog();
        // The random string sent here must be the same stored value that updatePhoneInfo sends
        // later. Nothing may renew it between the two calls, or the server cannot match them.
        RetrofitUtils.getAuthCallBodyInstance().create(HttpService.class)
                .sendCodeSms(phone, "2", SaveUtils.getRandomStr(), captcha, captchaType, captchaVerification)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed send only clears the dialog and shows a toast. Face is not
                        // told, so sendSmsSuccess is the only callback this request can produce.
                        dismissProgressDialog();
                        makeText("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String json) {
                        dismissProgressDialog();
                        Logger.e(json);
                        // Any reply without a success code just ends the dialog. No Face method is
                        // called.
                        if (JsonUtil.isCodeSuccess2(json, context)) {
                            face.sendSmsSuccess();
                        }
                    }
                });
    }

    /**
     * Sends mobile, randomStr and smsCode as one JSON body. A network error and a non-success
     * reply both end in changeAccountPhoneFail, so the screen hears of every failure.
     */
    public void updatePhoneInfo(final Context context, String phone, String smsCode) {
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("mobile", phone);
        object.addProperty("randomStr", SaveUtils.getRandomStr());
        object.addProperty("smsCode", smsCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // This request uses a different Retrofit instance from sendSmsCode.
        RetrofitUtils.getPhoneBindInstance().create(HttpService.class).updateAccountPhone(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        makeText("网络不佳，请检查网络");
                        face.changeAccountPhoneFail();
                    }

                    @Override
                    public void onNext(String json) {
                        dismissProgressDialog();
                        Logger.e(json);
                        if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                            face.changeAccountPhoneSuccess();
                        } else {
                            face.changeAccountPhoneFail();
                        }
                    }
                });
    }

    public interface Face {
        void sendSmsSuccess();

        void changeAccountPhoneSuccess();

        void changeAccountPhoneFail();

        /**
         * Log-out after the change; MineUpdatePhoneUI does it itself on changeAccountPhoneSuccess,
         * so this presenter never calls it.
         */
        void exitSuccess();
    }
}
