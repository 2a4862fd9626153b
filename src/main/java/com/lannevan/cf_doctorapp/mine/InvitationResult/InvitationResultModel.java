/*
 * Implements the invitation-result model with two Retrofit calls that differ only in endpoint and
 * arguments. Each call builds HttpService from the shared RetrofitUtils instance and adds the
 * token stored under "paient_token", which is an empty string when none is saved. The request runs
 * on the io scheduler and its result is delivered on the Android main thread, so callbacks may
 * touch views. A successful body reaches onComplete2 as an unparsed string. Any failure becomes
 * onError with one fixed message, and the Throwable itself is not passed on.
 */
package com.lannevan.cf_doctorapp.mine.InvitationResult;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InvitationResultModel implements InvitationResultContract.IInvitationResultModel {

    @Override
    public void getNum(Context context, String userType, String userId, GetDataCallBack callBack) {
        RetrofitUtils.getInstance().create(HttpService.class)
                .getNum(
                        "1",

                        (String) SaveUtils.get(context,"paient_token",""),
                        userType, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    // Left empty because the single response is already handled in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message asks the user to check a poor network connection, and every
                        // kind of error shares it.
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        callBack.onComplete2(s);
                    }
                });
    }

    @Override
    public void getList(Context context, String userType,String userId, String currentpage, String type, GetDataCallBack callBack) {
        RetrofitUtils.getInstance().create(HttpService.class)
                .getInvitionList(
                        "1",
                        (String)SaveUtils.get(context,"paient_token",""),
                        userType,
                         currentpage,
                        type,
                        userId
                        )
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

                    @Override
                    public void onNext(String s) {
                        callBack.onComplete2(s);
                    }
                });
    }
}
