/*
 * Loads the detail of one inquiry by order number and hands it to a view implementing Face.
 * getsummarydetail passes the order number straight to getInquiryDetailApi, with no JSON body,
 * runs it on an IO thread and parses the reply on the main thread into an InquiryDetailsBean. A
 * progress dialog covers the request and is closed on the first of onNext, onError or onCompleted.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.InquiryDetailsBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SummaryDetailP extends PresenterBase {
    private SummaryDetailP.Face face;

    public SummaryDetailP(SummaryDetailP.Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    public void getsummarydetail(final Context context, final String orderno) {
        showProgressDialog();
        HttpService httpService = RetrofitUtils.getInstance().create(HttpService.class);
        httpService.getInquiryDetailApi(orderno)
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
                        dismissProgressDialog();
                        try {
                            Logger.e(json);
                            // The value from getJsonSourceGsonWithHead is cast to
                            // InquiryDetailsBean; a failed parse or cast throws into the empty
                            // catch, so setResult is skipped and the view gets nothing new.
                            InquiryDetailsBean detailsBean =
                                    (InquiryDetailsBean) JsonUtil.getJsonSourceGsonWithHead(json, context, InquiryDetailsBean.class);
                            face.setResult(detailsBean);
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public interface Face {
        void setResult(InquiryDetailsBean detailsBean);
    }
}
