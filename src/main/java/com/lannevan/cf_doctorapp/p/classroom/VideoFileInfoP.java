/*
 * Looks up file details by id through getFileInfo, parses the reply into a FileInfoBean with the
 * Gson-based helper, and passes it to Face.setResultInfo. The request runs on the io scheduler
 * with results on the main thread, behind the PresenterBase progress dialog. Every failure path is
 * silent: onError only closes the dialog, and a null result or an exception while reading the
 * reply gives no callback.
 */
package com.lannevan.cf_doctorapp.p.classroom;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.expert.bean.FileInfoBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoFileInfoP extends PresenterBase {
    private Face face;

    public interface Face {
        void setResultInfo(FileInfoBean fileInfoBean);
    }


    public VideoFileInfoP(Face face, Activity activity) {
        this.face = face;

        setActivity(activity);
    }

    /**
     * Sends id as the call argument, not as a JSON body; context is only needed to read the reply.
     */
    public void getaddarticle(final Context context, String id) {
        showProgressDialog();

        try {

            RetrofitUtils.getInstance().create(HttpService.class).getFileInfo(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No toast and no Face call on error, so the view hears nothing of a
                            // failed lookup.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                dismissProgressDialog();
                                Logger.e(s);
                                // A null result skips setResultInfo, so the view only ever
                                // receives a non-null bean.
                                FileInfoBean fileInfoBean = (FileInfoBean) JsonUtil.getJsonSourceGsonWithHead(s, context, FileInfoBean.class);

                                if (fileInfoBean != null) {
                                    face.setResultInfo(fileInfoBean);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }


}
