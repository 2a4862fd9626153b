/*
 * Loads the department entries used for identification and passes them to Face. gethosdeparttree
 * calls docDepartment with a fixed code through the RetrofitUtils getInstance2 client, on the io
 * scheduler, and handles the reply on the main thread. Parsing uses
 * getDocUpdateSourceListWithHead, and face is called only when that returns a non-null list. A
 * request error only closes the progress dialog, with no message and no callback.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdentifyDepartmentListP extends PresenterBase {
    private Face face;

    public IdentifyDepartmentListP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * context is used only by the parser. The request input is fixed, so repeated calls fetch the
     * same data.
     */
    public void gethosdeparttree(final Context context) {
        showProgressDialog();
        RetrofitUtils.getInstance2().create(HttpService.class)
                .docDepartment("BEIJING_BKC053")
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
                    }
                    @Override
                    public void onNext(String s) {
                        try {
                            dismissProgressDialog();
                            Logger.e(s);
                            ArrayList<HospitalIdentifyDepartmentBean> departmentBeanArrayList = JsonUtil.getDocUpdateSourceListWithHead(s, HospitalIdentifyDepartmentBean.class, context);
                            // A null result from the parser leaves the view's current list
                            // unchanged. A parse exception logs its message and stack trace and
                            // also skips setResult.
                            if (departmentBeanArrayList != null) {
                                face.setResult(departmentBeanArrayList);
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                });
    }


    public interface Face {
        void setResult(List<HospitalIdentifyDepartmentBean> DepartmentListBeans);
    }
}
