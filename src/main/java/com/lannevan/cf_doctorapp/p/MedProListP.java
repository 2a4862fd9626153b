/*
 * Builds a type/page/size JSON body, posts it through the shared Retrofit HttpService on an IO
 * thread, and handles the reply on the main thread. There it pulls the records array out of the
 * reply's data, binds it to the class the caller passes and hands it to Face. Face is the only
 * output. A reply or a network error reaches it once, tagged with the type from the request, so
 * one view can run several lists side by side.
 */
package com.lannevan.cf_doctorapp.p;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the pharmacist's prescription list (getMedProList), paged 10 at a time with the
 * same {type, page, size} body as the doctor's list (MyInquiryP); the page's records are read into
 * the caller's card class and handed to Face with the type they were asked for. A failed request
 * gives null.
 */
public class MedProListP extends PresenterBase {
    /**
     * Receives its results on the main thread, since the subscription observes there.
     */
    private Face face;

    public interface Face {
        void setMedProResult(int type, List<? extends BeanCf> data);
    }

    public MedProListP(Face face, Activity mActivity) {
        this.face = face;
        setActivity(mActivity);
    }

    /**
     * T is chosen by the caller through clazz, so the same request fills different card classes;
     * page is sent unchanged and size is fixed at 10.
     */
    public <T extends BeanCf> void getList(final Context context, final int type, int page, final Class<T> clazz) {
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("type", type);
            jsonParams.put("page", page);
            jsonParams.put("size", 10);
            // The body is the JSON text of the three fields, sent as UTF-8 application/json.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
            // An exception while building the request is caught below and dropped; Face is not
            // called in that case.
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getMedProList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("网络不佳，请检查网络");
                            // Gives the same null that a reply without usable records gives, so
                            // the view sees one empty case for both.
                            face.setMedProResult(type, null);
                        }

                        @Override
                        public void onNext(String jsonStr) {
                            Logger.e("tag" + jsonStr);
                            // Stays null unless every step succeeds: JsonUtil returns a data part,
                            // that part has a records array, and the array binds to clazz. Any
                            // parse exception is only printed.
                            List<T> records = null;
                            try {
                                // data is a page object whose records hold the cards.
                                String data = JsonUtil.getStringWithHead(jsonStr, context);
                                if (data != null) {
                                    JSONArray array = JSON.parseObject(data).getJSONArray("records");
                                    if (array != null) {
                                        records = JSON.parseArray(array.toJSONString(), clazz);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Called whether parsing worked or not, so each reply gives Face
                            // exactly one answer.
                            face.setMedProResult(type, records);
                        }
                    });
        } catch (Exception e) {
        }
    }
}
