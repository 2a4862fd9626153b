/*
 * Requests one page of inquiry records and either replaces or extends the caller's list through
 * Face. getdocconsulta builds a JSON body from the paging and filter arguments, posts it with
 * docGetInquiryList on the io scheduler, and handles the reply on the main thread. Unlike most
 * presenters in this package it shows no progress dialog. The page number alone decides whether
 * the result goes to setResult or addResult.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.InquiryBean;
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

public class DocconsultaListP extends PresenterBase {
    private Face face;

    public DocconsultaListP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * page is sent as a JSON number, while size, type and status are sent as strings. Under
     * org.json, putting a null value removes the key, so a null filter is left out of the body
     * entirely.
     */
    public void getdocconsulta(final int page, String size, String type, String status, final Context context) {
        try {
            // The request body is the JSON text with a UTF-8 JSON content type, for example
            // {"page":2,"size":"10","type":"1","status":"0"}.
            MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", page);
            jsonObject.put("size", size);
            jsonObject.put("type", type);
            jsonObject.put("status", status);
            Logger.e("jsonObject=" + jsonObject.toString());
            RequestBody requestBody1 = RequestBody.create(MEDIA_TYPE_MARKDOWN, jsonObject.toString());//发送json
            RetrofitUtils.getInstance().create(HttpService.class)
                    .docGetInquiryList(requestBody1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only a message is shown on failure. Neither Face method is called,
                            // so an appended page is simply missing.
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                ArrayList<InquiryBean> docMeZhengBean = JsonUtil.getJsonSourceGsonListWithHead(s, InquiryBean.class, context);
                                // With page 1 the list replaces the current contents. Any other
                                // value, for example 3, appends through addResult. Callers
                                // therefore count pages from 1.
                                if (page == 1) {
                                    face.setResult(docMeZhengBean);
                                } else {
                                    face.addResult(docMeZhengBean);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }


    public interface Face {
        void setResult(List<InquiryBean> InquiryBeanlist);

        void addResult(List<InquiryBean> InquiryBeanlist);
    }

}
