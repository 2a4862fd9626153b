/*
 * Requests the inquiry counts for a type and passes the parsed ConsultaCountBean to
 * Face.setCountSuccess. The type is posted as a JSON body through Retrofit on the io scheduler,
 * and the result is handled on the main thread.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.ConsultaCountBean;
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

/**
 * 咨询总数
 */
public class ConsultaCountP extends PresenterBase {
    private Face face;

    public ConsultaCountP(Face face, Activity context){
        this.face=face;
        setActivity(context);
    }

    /**
     * Unlike the other presenters here, this method does not call showProgressDialog. Only onNext
     * calls dismissProgressDialog, and only after a successful parse.
     */
    public void getdocconsulta(final Context context, String type){
        try{
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject obj = new JSONObject();
            // type becomes the "type" field; for example, type "1" gives {"type":"1"}, which is
            // logged before the request is sent.
            obj.put("type", type);
            Logger.e(obj.toString());
            RequestBody body = RequestBody.create(mediaType, obj.toString());
            RetrofitUtils.getInstance().create(HttpService.class).docGetInquiryListNumber(body)
                    .subscribeOn(Schedulers.io())//choose the io thread to request
                    .observeOn(AndroidSchedulers.mainThread())///switch thread to  main  thread
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }
                        @Override
                        public void onError(Throwable e) {
                            // On error only the fixed message is shown, and face receives no call.
                            makeText("网络不佳，请检查网络");
                        }
                        @Override
                        public void onNext(final String s) {
                            try {
                                Logger.e("s=" + s);
                                // If parsing throws, the catch drops the exception, so neither
                                // dismissProgressDialog nor setCountSuccess runs. A null bean is
                                // still passed on.
                                ConsultaCountBean bean=(ConsultaCountBean)JsonUtil.getJsonSourceGsonWithHead(s, context, ConsultaCountBean.class);
                                dismissProgressDialog();
                                face.setCountSuccess(bean);
                            }catch (Exception e){

                            }
                        }
                    });
        }catch (Exception e){

        }
    }

    /**
     * Receives the parsed counts on the main thread.
     */
    public interface Face{
        void setCountSuccess(ConsultaCountBean bean);
    }
}
