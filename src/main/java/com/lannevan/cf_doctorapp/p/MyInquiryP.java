/*
 * Requests one page of type 1 records from the getDocProList endpoint and hands them to the caller
 * through the Face callback. getNum builds a JSON body, sends it on an IO thread and parses the
 * reply on the main thread. There, face receives either the records or null. A null result stands
 * both for a failed request and for an empty page.
 */
package com.lannevan.cf_doctorapp.p;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.inquiry.bean.ImBeanCf;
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

public class MyInquiryP extends PresenterBase {
    /**
     * Set once by the constructor; onNext checks it for null before parsing the reply.
     */
    private Face face;

    public interface Face {
        void setResult(List<BeanCf> data);
    }

    public MyInquiryP(Face face, Activity mActivity) {
        this.face = face;
        setActivity(mActivity);
    }

    /**
     * page is sent as given and size is fixed at 10. Any exception while building the body is
     * swallowed, so no request is sent and face hears nothing.
     */
    public void getNum(final Context context, int page) {
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("type", 1);
            jsonParams.put("page", page);
            jsonParams.put("size", 10);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonParams.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getDocProList(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("网络不佳，请检查网络");
                            // A network error reaches face as a null list, the same value used for
                            // a page with no records.
                            face.setResult(null);
                        }

                        @Override
                        public void onNext(String jsonStr) {
                            Logger.e("tag" + jsonStr);
                            if (face == null) {
                                return;
                            }
                            try {
                                ImBeanCf bean = JsonUtil.getJsonSourceWithHeadOneData(jsonStr, context, ImBeanCf.class);

                                // A parsed bean with zero records is reported as null, like a
                                // failed parse, so the caller cannot tell an empty page from an
                                // unparseable reply. A parse exception is only printed, and face
                                // gets no call.
                                if (bean != null && bean.getRecords().size() > 0) {
                                    face.setResult(bean.getRecords());
                                } else {
                                    face.setResult(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

}
