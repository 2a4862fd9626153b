/*
 * Runs the startup screen's network calls. These are a data collection request whose result is
 * discarded, a user info request that leads either to setBaseInfo or to setLogin, and a splash
 * image request. Each call runs on an IO thread and delivers to Face on the main thread. None of
 * the calls depends on another having run first. Failures are written to the record log or
 * ignored, and are not shown to the user.
 */
package com.lannevan.cf_doctorapp.p;

import android.app.Activity;
import android.content.Context;

import com.qiniu.android.utils.StringUtils;
import com.lannevan.cf_doctorapp.base.Mapplication;
import com.lannevan.cf_doctorapp.beans.SplashImgBean;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashImgP extends PresenterBase {

    public interface Face {
        void setResult(SplashImgBean data);

        void setBaseInfo(BeanUserInfo bean);

        void setLogin();
    }

    private Face face;

    public SplashImgP(Face face, Activity mActivity) {
        this.face = face;
        setActivity(mActivity);
    }

    /**
     * The reply and any error are both discarded, so callers get no feedback from this call.
     */
    public void dataCollection() {
        RetrofitUtils.getInstance().create(HttpService.class)
                .dataCollectionStart()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String response) {
                    }
                });
    }

    /**
     * The call has three outcomes. Parsed user info goes to setBaseInfo. A non-empty reply that
     * fails to parse triggers setLogin. A null or empty reply, or any error, is only logged.
     */
    public void getUserInfoStart(final Context context) {
        try {
            // the token is a credential, so only a mask is logged
            Logger.e("***" + "---------");
            LogRecordManager.getInstance().interfaceLogRecord("SpValue.TOKEN =" + "***");
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getDocUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error message goes only to the record log; face is not called,
                            // so no screen change follows.
                            LogRecordManager.getInstance().interfaceLogRecord("e=getUserInfoStart" + e.getMessage());
                        }

                        @Override
                        public void onNext(String respone) {
                            try {
                                Logger.e(respone);
                                LogRecordManager.getInstance().interfaceLogRecord("respone=" + respone);
                                // A null result here, rather than an exception, is what sends a
                                // non-empty reply to setLogin below.
                                BeanUserInfo userInfo = JsonUtil.getJsonSourceGsonWithHeadNoToast(respone, context, BeanUserInfo.class);
                                if (userInfo != null) {
                                    face.setBaseInfo(userInfo);
                                    LogRecordManager.getInstance().interfaceLogRecord("getUserInfoStart respone=" + respone);
                                } else {
                                    LogRecordManager.getInstance().interfaceLogRecord("login  error=" + respone);
                                    // A null or empty reply writes only the error line. Any other
                                    // reply that did not parse calls setLogin.
                                    if (!StringUtils.isNullOrEmpty(respone)) {
                                        face.setLogin();
                                    }
                                }
                            } catch (Exception e) {
                                LogRecordManager.getInstance().interfaceLogRecord("login getBIZInfo Exception =" + e.getMessage());
                            }
                        }
                    });
        } catch (Exception e) {
            LogRecordManager.getInstance().interfaceLogRecord("SpValue.Exception =" + e.getMessage());
        }
    }

    /**
     * num is sent with a fixed second argument of "1". Errors and null results are ignored, so
     * face.setResult runs only when a bean parses.
     */
    public void getsplashimg(final Context context, final String num) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .splashImage(num, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(String result) {
                            try {
                                Logger.e("result==" + result);
                                SplashImgBean bean = JsonUtil.getJsonSourceGsonWithHeadNoToast(result, context, SplashImgBean.class);
                                if (bean != null) {
                                    face.setResult(bean);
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
