/*
 * Fetches the department list for one hospital and hands the parsed list to the Face callback. The
 * constructor stores the callback and binds the activity with setActivity, which the PresenterBase
 * progress-dialog and makeText helpers use. gethosdeparttree runs the request on the io scheduler
 * and observes on the Android main thread, so Face.setResult is invoked on the UI thread. The
 * progress dialog shown at the start is dismissed on each terminal path: onNext, onError and
 * onCompleted.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.HospitalDepartmentBean2;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepartmentListP extends PresenterBase {
    private Face face;

    public DepartmentListP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * hospitalID goes unchanged into docGetDepartmentList. context is final because the anonymous
     * subscriber hands it to JsonUtil when parsing.
     */
    public void gethosdeparttree(final Context context,String hospitalID) {
        showProgressDialog();
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .docGetDepartmentList(hospitalID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }
                        @Override
                        public void onError(Throwable e) {
                            // On a failed request a fixed message is shown and face is not called,
                            // so the view keeps whatever list it already had.
                            makeText("网络不佳，请检查网络");
                            dismissProgressDialog();
                        }
                        @Override
                        public void onNext(String s) {
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                                // If parsing or the size logging below throws, the catch prints
                                // the trace and setResult is skipped for this response.
                                List<HospitalDepartmentBean2> docUpdateSourceList = JsonUtil.getJsonSourceGsonListWithHead(s, HospitalDepartmentBean2.class, context);
                                Logger.e(docUpdateSourceList.size()+"");
                                face.setResult(docUpdateSourceList);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

    public interface Face {
        void setResult(List<HospitalDepartmentBean2> DepartmentListBeans);
    }

}
