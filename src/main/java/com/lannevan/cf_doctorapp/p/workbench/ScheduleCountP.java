/*
 * Fetches per-month schedule counts for a view implementing Face. getappointschedule posts year
 * and month strings as JSON on an IO thread, parses the reply into ScheduleCountBean items on the
 * main thread and hands the whole list to setResultCount. A progress dialog spans the request and
 * is closed on the first of onNext, onError or onCompleted.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.ScheduleCountBean;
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

public class ScheduleCountP extends PresenterBase {
    private ScheduleCountP.Face face;

    public ScheduleCountP(ScheduleCountP.Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getappointschedule(final Context context, String year, String mouth) {
        showProgressDialog();

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("year", year);
            // The month goes under the key "mouth", taken from the parameter name; renaming the
            // key changes the JSON the endpoint receives.
            jsonObject.put("mouth", mouth);
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());

            HttpService httpService = RetrofitUtils.getInstance().create(HttpService.class);
            httpService.docGetSourceByMonth(body)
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
                            // Transport or HTTP failures only show a toast; setResultCount is not
                            // called, so the view keeps its previous counts.
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String json) {
                            dismissProgressDialog();
                            try {
                                Logger.e(json);
                                // If getJsonSourceGsonListWithHead throws, the exception is
                                // dropped and setResultCount is skipped. Only failures while
                                // building the JSON body reach the outer catch; errors after
                                // subscribing arrive through onError.
                                ArrayList<ScheduleCountBean> list = JsonUtil.
                                        getJsonSourceGsonListWithHead(json, ScheduleCountBean.class, context);
                                face.setResultCount(list);
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    public interface Face {
        void setResultCount(List<ScheduleCountBean> list);
    }
}
