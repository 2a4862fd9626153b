/*
 * Loads a hospital list for a province and city, optionally filtered by name, and hands the parsed
 * AllHospitalBean list to Face.setResult. Requests go through a Retrofit HttpService with RxJava:
 * they run on the io scheduler and are observed on the Android main thread, so Face callbacks
 * happen on the main thread. The progress dialog opened at the start is dismissed in onNext,
 * onCompleted or onError.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.lannevan.cf_doctorapp.beans.AllHospitalBean;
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

public class AllHospitalListP extends PresenterBase{

    private Face face;

    public AllHospitalListP(Face face,Activity context){
        this.face=face;
        this.setActivity(context);
    }


    /**
     * Picks one of two getBindServerHospitalList overloads. When StringUtil.isEmpty(name) holds,
     * it sends only pro, city and "1"; otherwise name is sent first. Each branch uses a different
     * JsonUtil parser, so a change to one response format needs only its matching branch changed.
     */
    public  void getallhospital(final Context context,String name,String pro,String city){
        showProgressDialog();
        if(StringUtil.isEmpty(name)) {
            RetrofitUtils.getInstance().create(HttpService.class).getBindServerHospitalList(pro, city,"1")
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
                            // An error ends the RxJava stream, and no onNext or onCompleted
                            // follows, so on failure the dialog is closed only here.
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // Dismissed here as well as in onCompleted, because RxJava calls
                            // onCompleted after the last onNext.
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                                // Any exception thrown while parsing, logging or in setResult is
                                // caught below and dropped. In that case the view gets neither a
                                // result nor a message.
                                List<AllHospitalBean> list = JsonUtil.getDocSourceListWithHead(s, AllHospitalBean.class, context);
                                Logger.e(list.size() + "");
                                face.setResult(list);
                            } catch (Exception e) {

                            }
                        }
                    });
        }else{
            RetrofitUtils.getInstance().create(HttpService.class).getBindServerHospitalList(name, pro, city,"1")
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
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                                // The name-filtered branch parses with getJsonSourceList2 and
                                // skips the size log.
                                ArrayList<AllHospitalBean> list = JsonUtil.getJsonSourceList2(s, AllHospitalBean.class, context);
                                face.setResult(list);
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * Receives the parsed list on the main thread.
     */
    public interface Face{

        void setResult(List<AllHospitalBean> list) ;
    }
}
