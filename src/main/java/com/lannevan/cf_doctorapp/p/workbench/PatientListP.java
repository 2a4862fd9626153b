/*
 * Loads a doctor's patient list page by page for a view that implements Face. getmypatientlist
 * posts a JSON body of page and size, runs the call on an IO thread and delivers the parsed
 * Patientbean list on the main thread. Page 1 replaces the view's list through setResult and any
 * other page appends through addResult, so callers start from page 1 and then ask for higher
 * pages. The progress dialog opened at the start is closed by whichever callback arrives first.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.Patientbean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatientListP extends PresenterBase {
    private PatientListP.Face face;

    public PatientListP(PatientListP.Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getmypatientlist(final Context context, final int page, String strompatient) {
        showProgressDialog();
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            // The size field carries the caller's string exactly as given, so the page size sent
            // is whatever text the caller passes.
            jsonObject.put("size", strompatient);

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            HttpService httpService = RetrofitUtils.getInstance().create(HttpService.class);
            httpService.docGetPatientList(body)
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
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String json) {
                            // The dialog is closed on the first emission, before parsing, so a
                            // slow or failing parse does not leave it on screen; onCompleted
                            // closes it again afterwards.
                            dismissProgressDialog();
                            try {
                                Logger.e(json);
                                ArrayList<Patientbean> list = JsonUtil.
                                        getJsonSourceGsonListWithHead(json, Patientbean.class, context);
                                dismissProgressDialog();
                                // The page number picks replace or append: page 1 calls setResult,
                                // page 2 or 3 calls addResult onto what the view already holds. If
                                // parsing throws, neither callback runs and the view keeps its old
                                // list.
                                if (page == 1) {
                                    face.setResult(list);
                                } else {
                                    face.addResult(list);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    public interface Face {
        void setResult(List<Patientbean> list);

        void addResult(List<Patientbean> list);
    }
}
