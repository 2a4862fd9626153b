/*
 * Fetches a title string for an id through getIdTitle and passes it to Face.setnewtitle. The
 * request runs on the io scheduler and the reply is handled on the main thread, behind the
 * PresenterBase progress dialog. Errors show a toast, and an exception while reading the reply
 * skips the callback.
 */
package com.lannevan.cf_doctorapp.p.classroom;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewTitleP extends PresenterBase {
    private Face face;

    public interface Face {
        void setnewtitle(String titles);
    }

    public NewTitleP(Face face, Activity activity) {
        this.face = face;

        setActivity(activity);
    }

    /**
     * Sends only id to getIdTitle; context is used solely for reading the reply.
     */
    public void getaddarticle(final Context context, String id) {
        showProgressDialog();

        try {

            RetrofitUtils.getInstance().create(HttpService.class).getIdTitle(id)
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
                        public void onNext(String s) {
                            try {
                                dismissProgressDialog();
                                Logger.e("s=" + s);
                                String s1= JsonUtil.getString(s,context);
                                // setnewtitle gets whatever JsonUtil.getString returned, with no
                                // null check here, unlike VideoFileInfoP.
                                face.setnewtitle(s1);
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

}
