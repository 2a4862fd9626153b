/*
 * Loads the list of doctor titles and hands it to the Face callback. getdoctitlelist shows a
 * progress dialog and calls docEditCardGetTitle with two fixed arguments on the io scheduler. It
 * delivers the reply on the main thread and dismisses the dialog in onNext, onError and
 * onCompleted. A request error shows a fixed message instead of calling face.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.DoctorTitleBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DoctorTitleListP extends PresenterBase {
    private Face face;

    public DoctorTitleListP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * context is used only for parsing the reply. No caller input reaches the request, so every
     * call asks for the same list.
     */
    public void getdoctitlelist(final Context context) {
        showProgressDialog();
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .docEditCardGetTitle("CF_YBS_DOCTOR_TITLE","1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }
                        @Override
                        public void onError(Throwable e) {
                            makeText("网络不佳，请检查网络");
                            dismissProgressDialog();
                        }
                        @Override
                        public void onNext(String s) {
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                              // Parsing uses isUpdateStatusSuccessEnum, the same parser as the
                              // teaching-title list. If it throws, or the size logging after it
                              // throws, the trace is printed and setResult is skipped.
                              List<DoctorTitleBean> docUpdateSourceList = JsonUtil.isUpdateStatusSuccessEnum(s, DoctorTitleBean.class, context);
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
        void setResult(List<DoctorTitleBean> DepartmentListBeans);
    }

}
