/*
 * Fetches one patient's details and hands the parsed bean to Face. getmypatientdetail posts a JSON
 * body holding the patient id with docGetPatientDetail on the io scheduler. It handles the reply
 * on the main thread. The progress dialog shown first is closed on every terminal path. A request
 * error shows a fixed message and does not call face.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.PatientDetailsBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PatientDetailsP extends PresenterBase {
    private Face face;

    public PatientDetailsP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * The body is {"patientId": patientId}. A null patientId removes the key under org.json, so
     * the body would be {}.
     */
    public void getmypatientdetail(String patientId, final Context context) {
        showProgressDialog();
        try {
            // The JSON content type with UTF-8 charset is set on the body passed to
            // docGetPatientDetail.
            MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("patientId", patientId);
            RequestBody requestBody1 = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());//发送json
            Logger.e(jsonObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .docGetPatientDetail(requestBody1)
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
                        public void onNext(String s) {
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                                // The parser's result is cast to PatientDetailsBean. If parsing or
                                // the cast throws, the catch swallows it and setResult is not
                                // called, leaving the view without data for this request.
                                PatientDetailsBean PatientDetailsBean = (PatientDetailsBean) JsonUtil.getJsonSourceGsonWithHead(s, context, PatientDetailsBean.class);
                                dismissProgressDialog();
                                face.setResult(PatientDetailsBean);
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }


    public interface Face {
        void setResult(PatientDetailsBean PatientDetailsBean);
    }

}
