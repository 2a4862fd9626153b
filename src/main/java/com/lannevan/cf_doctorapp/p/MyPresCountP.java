/*
 * Fetches one page of type 2 records from getDocProList and passes them to the Face callback on
 * the main thread. getYfListNew posts a JSON body with the page and a fixed size of 10. The
 * subscriber parses the reply with the same helper and bean type as the type 1 list request in
 * MyInquiryP.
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

public class MyPresCountP extends PresenterBase {
    private Face face;

    public interface Face {
        void setResult(List<BeanCf> data);
    }

    public MyPresCountP(Face face, Activity mActivity) {
        this.face = face;
        setActivity(mActivity);
    }

    /**
     * An error while building the JSON body is swallowed silently, so no request is made and face
     * receives nothing.
     */
    public void getYfListNew(Context context, int page) {
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("type", 2);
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

                        // Only a toast is shown here; face is not called, so a caller waiting on
                        // setResult gets no signal on a network error.
                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String jsonStr) {
                            Logger.e("tag" + jsonStr);
                            if (face == null){
                                return;
                            }
                            try {
                                ImBeanCf bean = JsonUtil.getJsonSourceWithHeadOneData(jsonStr, context, ImBeanCf.class);
                                // The records list is forwarded as it is, including an empty one.
                                // A null bean or a parse exception produces no callback at all.
                                if (bean != null) {
                                    face.setResult(bean.getRecords());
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
