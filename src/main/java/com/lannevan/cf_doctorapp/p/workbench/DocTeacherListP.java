/*
 * Loads a list of teaching-title entries and passes it to the Face callback. getdoctitlelist shows
 * a progress dialog, requests docEditCardGetTech with a fixed code on the io scheduler, and
 * handles the reply on the main thread. Each terminal callback dismisses the dialog. A request
 * error shows a fixed message through makeText instead of calling face.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.DocTeacherBean;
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

public class DocTeacherListP extends PresenterBase {
    private Face face;

    public DocTeacherListP(Face face, Activity aty) {
        this.face = face;
        setActivity(aty);
    }

    /**
     * context is only used to parse the reply. The fixed argument is the only request input, so
     * every call fetches the same list.
     */
    public void getdoctitlelist(final Context context) {
        showProgressDialog();
        try {
            RetrofitUtils.getInstance().create(HttpService.class)
                    .docEditCardGetTech("YBS_JXZC")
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
                                // This parses with isUpdateStatusSuccessEnum rather than the
                                // headed-list parser used for departments. An exception here is
                                // printed and face.setResult is not reached.
                                ArrayList<DocTeacherBean> docUpdateSourceList = JsonUtil.isUpdateStatusSuccessEnum(s, DocTeacherBean.class, context);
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
        void setResult(List<DocTeacherBean> DepartmentListBeans);
    }

}
