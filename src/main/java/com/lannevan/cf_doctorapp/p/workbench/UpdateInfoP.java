/*
 * Requests the doctor's user info and tells a view implementing Face when the call answers.
 * getdocconsulta shows a progress dialog, calls getDocUserInfo through RetrofitUtils.getInstance2
 * on an IO thread and handles the reply on the main thread.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 * 完善信息
 * */
public class UpdateInfoP extends PresenterBase {
    private Face face;

    public UpdateInfoP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getdocconsulta() {
        showProgressDialog();
        HttpService httpService = RetrofitUtils.getInstance2().create(HttpService.class);
        httpService.getDocUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        makeText(e.getMessage());
                    }

                    // The reply text s is not read: any emitted reply counts as success and calls
                    // updateSuccess, while a failure only shows the throwable's message as a
                    // toast.
                    @Override
                    public void onNext(String s) {
                        dismissProgressDialog();
                        face.updateSuccess();
                    }
                });
    }

    public interface Face {
        void updateSuccess();
    }
}
