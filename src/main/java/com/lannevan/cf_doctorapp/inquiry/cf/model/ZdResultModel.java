/*
 * Runs a single request for ZdResultContract.IZdResultModel. It passes two caller values and a
 * fixed "50" to HttpService.getJbList on the io scheduler, then returns the raw response string to
 * the callback on the main thread, or a fixed network message on error.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.cf.contract.ZdResultContract;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZdResultModel implements ZdResultContract.IZdResultModel {
    @Override
    public void getJbList(Context context, String s, String s1, GetDataCallBack callBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class).getJbList(s, s1,"50")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        // Inside this callback, s is the response string, which shadows the
                        // method's parameter s.
                        @Override
                        public void onNext(String s) {
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
