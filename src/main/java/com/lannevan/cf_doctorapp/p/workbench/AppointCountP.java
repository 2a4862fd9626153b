/*
 * Fetches the product services the doctor has open and tells the view either that services exist,
 * passing the list, or that none do. The request runs on the RxJava io scheduler, and the results
 * come back on the main thread, where the progress dialog is closed.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.ProductServiceBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointCountP extends PresenterBase {
    private Face face;

    public AppointCountP(Face face, Activity context){
        this.face=face;
        this.setActivity(context);
    }

    /**
     * No request parameters are sent; context is passed only to the JSON parser.
     */
    public void getOpenServiceList(final Context context){
        showProgressDialog();
        RetrofitUtils.getInstance().create(HttpService.class).getProductOpenService()
                .subscribeOn(Schedulers.io())//choose the io thread to request
                .observeOn(AndroidSchedulers.mainThread())///switch thread to  main  thread
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        // The throwable's message is put before the fixed text, so a null message
                        // appears in the toast as "null" followed by that text.
                        ToastUtils.show(e.getMessage()+"网络异常，请检查网络连接");
                        // A network error is also reported as no service, so the view gets a Face
                        // call on failure too.
                        face.setResultProductNoService();
                    }
                    @Override
                    public void onNext(final String s) {
                        dismissProgressDialog();
                        try {
                            Logger.e(s);
                            List<ProductServiceBean> list = JsonUtil.getJsonSourceGsonListWithHead(s, ProductServiceBean.class, context);
                            Logger.e(list.size()+"");
                            // A list with at least one item goes to setResultProductService. An
                            // empty list, or any exception thrown while parsing or logging it
                            // (caught below), goes to setResultProductNoService. For example, a
                            // response that yields zero beans calls setResultProductNoService.
                            if(list!=null&&list.size()>0) {
                                face.setResultProductService(list);
                            }else{
                                face.setResultProductNoService();
                            }
                        }catch (Exception e){
                            Logger.e(e.getMessage()+"");
                            face.setResultProductNoService();
                        }
                    }
                });
    }

    /**
     * Two outcomes of getOpenServiceList: the services found, or none.
     */
    public interface Face{
        void setResultProductService(List<ProductServiceBean> list);
        void setResultProductNoService();
    }
}
