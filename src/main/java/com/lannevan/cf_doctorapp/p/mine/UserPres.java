/*
 * Three independent requests go through the shared Retrofit HttpService. Each is subscribed on an
 * IO thread and observed on the main thread, so the UserInfoView callbacks run on the main thread.
 * getuserinfo reports the parsed profile or an error message, and getServicePhone reports the
 * parsed settings bean or null. dataCollection sends its request and ignores the reply. Apart from
 * the view, no state is shared between the calls, and they can be made in any order.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.UserBean;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The signed-in doctor's profile, the customer-service settings and the start-up data collection,
 * reported to a UserInfoView on the main thread.
 */
public class UserPres extends PresenterBase {

    /**
     * The only receiver of results; set once in the constructor.
     */
    private UserInfoView userInfoView;

    public UserPres(UserInfoView userInfoView) {
        this.userInfoView = userInfoView;
    }

    /**
     * Loads the profile from the server, stores it with SaveUtils (the screens read the saved
     * name, avatar and authStatus) and hands it to updateUserInfoFromServer.
     */
    public void getuserinfo(final Context context) {
        try {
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
                            // A transport failure reports the fixed network message through the
                            // same callback as a server-side error.
                            userInfoView.updateSystemServerError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                // When parsing gives null, nothing is saved and the reply's
                                // message, as JsonUtil.getMessage reads it, goes to the view
                                // instead.
                                BeanUserInfo userInfo = JsonUtil.getJsonSourceGsonWithHead(s, context, BeanUserInfo.class);
                                if (userInfo != null) {
                                    // Saved before the view is told, so anything read from
                                    // SaveUtils inside updateUserInfoFromServer already holds the
                                    // new profile.
                                    SaveUtils.SaveUserInfo(userInfo);
                                    userInfoView.updateUserInfoFromServer(userInfo);
                                } else {
                                    userInfoView.updateSystemServerError(JsonUtil.getMessage(s));
                                }
                            } catch (Exception e) {
                                // An exception here is only printed; the view gets no callback for
                                // this reply.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached only when building the request throws; the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * Loads the platform's customer-service settings (service phone, live-entry switch). A reply
     * that does not parse gives getServicePhone(null), for which the screens show a default.
     */
    public void getServicePhone(final Context context) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .getServicePhone("1", "2")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request reports null, the same value an unparsed reply
                            // gives.
                            userInfoView.getServicePhone(null);
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                UserBean.DataServicePhoneBean bean = JsonUtil.getJsonSourceGsonWithHeadNoToast(s, context, UserBean.DataServicePhoneBean.class);
                                userInfoView.getServicePhone(bean);
                            } catch (Exception e) {
                                // An exception here is only printed, and the view gets no
                                // callback.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the start-up request with no surrounding try block and does not tell the view
     * anything; the reply body is never read.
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

                    // Implementing onError, even empty, keeps RxJava from raising an
                    // error-not-implemented exception when the request fails, so a failure is
                    // dropped quietly.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String response) {
                    }
                });
    }
}
