/*
 * Wraps two HttpService calls. One fetches a list with no arguments; the other submits a code and
 * pharmacist id along with a fixed first argument and a token read from local storage. Both run on
 * the io scheduler and deliver on the Android main thread. Each passes the raw response string to
 * onComplete2 and replaces any error with a fixed message.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.cf.contract.SelectPharmacistContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectPharmacistModel implements SelectPharmacistContract.ISelectPharmacistModel {
    @Override
    public void getYsList(Context context, String inquiryId, final GetDataCallBack callBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getYsList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }

                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void apply(Context context, String code, String pharmacistId, final GetDataCallBack callBack) {
        try {
            // The token is read from SaveUtils at call time under the key "paient_token",
            // defaulting to an empty string. If the stored value is not a String, the cast throws
            // inside the try, so the request is not sent and the callback is never called.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .applySf("1", (String) SaveUtils.get(context, "paient_token", ""), code, pharmacistId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Callers get only the fixed message, not the cause.
                            callBack.onError("\u7f51\u7edc\u4e0d\u4f73\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                        }

                        @Override
                        public void onNext(String s) {
                            // The raw string is passed on unparsed.
                            callBack.onComplete2(s);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
