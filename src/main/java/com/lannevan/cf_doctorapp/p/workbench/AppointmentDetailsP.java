/*
 * Fetches the details of one source by sourceId and passes the parsed AppointmentDetailsBean to
 * Face.setResult. The Retrofit call runs on the io scheduler and is observed on the main thread.
 * The progress dialog shown first is closed in each subscriber callback.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.AppointmentDetailsBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointmentDetailsP extends PresenterBase {
    private Face face;

    public AppointmentDetailsP(Face face, Activity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * sourceId is logged and sent as is; context is used only by the JSON parser.
     */
    public void getmypatientdetail(final Context context, String sourceId){
           showProgressDialog();
            Logger.e(sourceId);
            RetrofitUtils.getInstance().create(HttpService.class).getSourceDetail(sourceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Logs the cause, while the user sees only the fixed network message.
                            Logger.e(e.getMessage());
                            dismissProgressDialog();
                            makeText("网络连接异常，请检查您的网络连接");

                        }

                        @Override
                        public void onNext(final String s) {
                            try {
                                Logger.e(s);
                               // Closed before parsing, so the dialog goes away even if parsing
                               // throws.
                               dismissProgressDialog();

                                    // The parser's result is cast to AppointmentDetailsBean. A
                                    // null result is skipped, so the view hears nothing. A parse
                                    // or cast exception is only printed.
                                    AppointmentDetailsBean bean = (AppointmentDetailsBean) JsonUtil.getJsonSourceGsonWithHead(s, context, AppointmentDetailsBean.class);
                                    if (bean != null) {
                                        face.setResult(bean);
                                    }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
    }


    public interface Face{
        void setResult(AppointmentDetailsBean bean);

    }

}
