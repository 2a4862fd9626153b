/*
 * Posts one JSON request that ties the stored doctor id to a chosen hospital. Only when the
 * server's reply passes the check does it store the id locally and report to the screen through
 * Face.
 */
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
 * 绑定医院: saves the doctor's hospital (the doctor-department-hospital relation); on success the
 * hospital id is kept under "hospital_Id", which the requests that need the doctor's hospital
 * read.
 */
public class BundhospitalP extends PresenterBase {
    /**
     * Screen callback; it hears only of success, since neither failure path calls it.
     */
    private Face face;

    public BundhospitalP(Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void bundhospital(final Context context, final String hospitalId) {
        showProgressDialog();
        JsonObject object = new JsonObject();
        // The doctor id comes from the saved "user_Id"; if nothing is saved, the request goes out
        // with an empty doctorId.
        object.addProperty("doctorId", (String) SaveUtils.get(context, "user_Id", ""));
        object.addProperty("hospitalId", hospitalId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // The request runs on the io scheduler and the callbacks on the main thread, so the dialog
        // and toasts are touched on the UI thread.
        RetrofitUtils.getInstance().create(HttpService.class).docBindHospitalInfo(body)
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
                    }

                    @Override
                    public void onNext(String json) {
                        dismissProgressDialog();
                        Logger.e(json);
                        if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                            // Saved before bindSuccess so the screen's handler can already read
                            // "hospital_Id"; a reply that fails the check saves nothing.
                            SaveUtils.put(context, "hospital_Id", hospitalId);
                            face.bindSuccess();
                        }
                    }
                });
    }

    public interface Face {
        void bindSuccess();
    }
}
