/*
 * Loads the appointment sources of one day and passes the parsed AppServiceSourceByDayBean to
 * Face.setRecordData. The day is posted as a JSON body through Retrofit; the call runs on the io
 * scheduler, and results arrive on the main thread.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.AppServiceSourceByDayBean;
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

public class AppointmentRecordP extends PresenterBase {
    private Face face;
    public AppointmentRecordP(Face face, Activity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * data is sent unchanged as the "date" field with content type application/json;
     * charset=utf-8. For example, data "X" gives the body {"date":"X"}. The format of data is left
     * to the caller.
     */
    public void  getrecords(final Context context,String data){
        try{
            showProgressDialog();
            Logger.e("data" + data);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // If put throws a JSONException, the outer catch drops it, and no request is made.
            JSONObject object = new JSONObject();
            object.put("date",data);
            RequestBody body = RequestBody.create(mediaType, object.toString());
            RetrofitUtils.getInstance().create(HttpService.class).docGetSourceByDay(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error ends the stream, so this is the only dismiss on failure,
                            // followed by a fixed network message.
                            dismissProgressDialog();
                            makeText("网络不佳，请检查网络");

                        }

                        @Override
                        public void onNext(final String s) {
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                                AppServiceSourceByDayBean bean = (AppServiceSourceByDayBean) JsonUtil.getJsonSourceGsonWithHead(s, context, AppServiceSourceByDayBean.class);
                                // A null bean means nothing is reported. Exceptions from parsing
                                // or from setRecordData are dropped by the catch.
                                if(bean!=null) {
                                    face.setRecordData(bean);
                                }
                            }catch (Exception e){

                            }
                        }
                    });
        }catch (Exception e){

        }
    }






    /**
     * Receives the parsed day data on the main thread.
     */
    public interface Face{
        void setRecordData(AppServiceSourceByDayBean bean);
    }
}
