/*
 * Sends the customer-service settings request through the shared Retrofit HttpService on an IO
 * thread and delivers the result to VideoInfoView on the main thread. Only the view is held, so
 * one instance can repeat the call.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.UserBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Customer-service settings for the Discover tab (FragmentThree reads the live-entry switch from
 * them), reported to a VideoInfoView.
 */
public class VideoPres extends PresenterBase {

    /**
     * The only receiver of the result; set once in the constructor.
     */
    private VideoInfoView videoInfoView;

    public VideoPres(VideoInfoView videoInfoView) {
        this.videoInfoView = videoInfoView;
    }

    /**
     * Same request as UserPres.getServicePhone; the view gets null when the reply does not parse
     * or the request fails.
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
                            // A network failure reports null, the same value as a reply that does
                            // not parse, so the view has one case for both.
                            videoInfoView.getServicePhone(null);
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                UserBean.DataServicePhoneBean bean = JsonUtil.getJsonSourceGsonWithHeadNoToast(s, context, UserBean.DataServicePhoneBean.class);
                                // The parsed bean goes to the view as is, null included.
                                videoInfoView.getServicePhone(bean);
                            } catch (Exception e) {
                                // An exception here is only printed, and the view gets no callback
                                // for this reply.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached only when building the request throws; nothing reaches the view then.
            e.printStackTrace();
        }
    }
}
