/*
 * Drives a service settings screen through Face: a hospital search plus two writes to the same
 * docOpenServiceInfo endpoint. getHospitalList posts a name filter and reports either a non-empty
 * HospitalServiceBean list or a no-data signal, without a progress dialog. setOpen and setPrice
 * both build their body with ProductServiceBean helpers, show a dialog for the duration of the
 * call, and report success through the shared setServicePriceSuccess callback. All network work
 * runs on an IO thread, with results handled on the main thread.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.HospitalServiceBean;
import com.lannevan.cf_doctorapp.beans.ProductServiceBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceOptionSettingCountP extends PresenterBase {
    private ServiceOptionSettingCountP.Face face;

    public ServiceOptionSettingCountP(ServiceOptionSettingCountP.Face face, Activity activity) {
        this.face = face;
        setActivity(activity);
    }

    /**
     * Once the request is sent, each failure path ends in getServiceHospitalNoData: transport
     * errors, a null or empty list, and exceptions while parsing.
     */
    public void getHospitalList(final Context context, String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("name", name);
            final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            RequestBody body = RequestBody.create(JSON, jsonObject.toString());

            // Logs the RequestBody object rather than the JSON text, so the name sent does not
            // appear in this log line.
            Logger.e(body.toString());
            HttpService httpService = RetrofitUtils.getInstance().create(HttpService.class);
            httpService.searchHospitalInfo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // The toast prefixes the throwable's message; string concatenation
                            // turns a missing message into the text null.
                            ToastUtils.show(e.getMessage() + ":网络异常，请检查网络连接");
                            face.getServiceHospitalNoData();

                        }

                        @Override
                        public void onNext(String json) {
                            try {
                                List<HospitalServiceBean> hospitalServiceBeanList =
                                        JsonUtil.getJsonSourceGsonListWithHead(json, HospitalServiceBean.class, context);
                                // Null and empty lists are both treated as no data; for example a
                                // reply that parses to zero hospitals calls
                                // getServiceHospitalNoData, not the success callback with an empty
                                // list.
                                if (hospitalServiceBeanList != null && hospitalServiceBeanList.size() > 0) {
                                    face.getServiceHospitalSuccess(hospitalServiceBeanList);
                                } else {
                                    face.getServiceHospitalNoData();
                                }
                            } catch (Exception e) {
                                face.getServiceHospitalNoData();
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }
    /**
     * 设置关闭开放项目
     * */
    public void setOpen(final Context context, final String id, String serciceId, boolean isOpen) {

        showProgressDialog();
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The status string is inverted from the flag: isOpen true sends "0", false sends "1". The
        // id and service id pass unchanged to getProductServiceNoPriceBean, whose returned text
        // becomes the request body.
        RequestBody body = RequestBody.create(JSON, ProductServiceBean.getProductServiceNoPriceBean(id, serciceId, isOpen ? "0" : "1"));
        HttpService httpService = RetrofitUtils.getInstance().create(HttpService.class);
        httpService.docOpenServiceInfo(body)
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
                        ToastUtils.show(e.getMessage() + "网络异常，请检查网络连接");
                    }

                    @Override
                    public void onNext(String json) {
                        dismissProgressDialog();
                        try {
                            Logger.e(json);
                            // Only a reply that isCodeSuccessWithHead accepts calls
                            // setServicePriceSuccess; any other reply produces no callback here,
                            // and a thrown exception is dropped.
                            if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                               face.setServicePriceSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }
    /**
     * 设置价格
     * */
    public void setPrice(final Context context, String id, String serviceId,boolean isOpen , String price) {

        showProgressDialog();
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

        // Same request as setOpen but built with getProductServiceBean, which also takes the price
        // string; the open flag maps the same way, true to "0" and false to "1".
        RequestBody body = RequestBody.create(JSON, ProductServiceBean.getProductServiceBean(id, serviceId,isOpen ? "0" : "1", price));
        HttpService httpService = RetrofitUtils.getInstance().create(HttpService.class);
        httpService.docOpenServiceInfo(body)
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
                        ToastUtils.show(e.getMessage() + "网络异常，请检查网络连接");
                    }

                    @Override
                    public void onNext(String json) {
                        dismissProgressDialog();
                        try {
                            Logger.e(json);

                            if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                                // Shares setServicePriceSuccess with setOpen, so a view that
                                // issues both requests cannot tell from this callback alone which
                                // one succeeded.
                                face.setServicePriceSuccess();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public interface Face {
        void getServiceHospitalSuccess(List<HospitalServiceBean> hospitalServiceBeanList);

        void getServiceHospitalNoData();

        void setServicePriceSuccess();
    }
}
