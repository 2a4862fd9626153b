/*
 * Sends the three appointment-order requests through a Retrofit HttpService and hands the raw
 * response string to the caller's GetDataCallBack. Each call does its network work on the io
 * scheduler and switches to the Android main thread before any callback, so onComplete2 and
 * onError arrive on the main thread. The two calls that carry a body put their arguments into a
 * JSON object and post it as application/json. Any failure the observable reports becomes one
 * fixed network-failure message, and its cause is not passed on.
 */
package com.lannevan.cf_doctorapp.appointment.mvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppointOrderModel implements AppointOrderContract.AppointOrderModel {
    @Override
    public void getDoctorList(Context context, final GetDataCallBack mCallBack) {
        try {
            HttpService service = RetrofitUtils.getInstance().create(HttpService.class);
            // The doctor list request carries no parameters, so no body is built.
            Observable<String> observable = service.orderAppointmentDoctorList();
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//运行到主线程，进行数据的与view的绑定
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every error gives the same user-facing text whatever its cause, so
                            // the presenter can show it directly.
                            mCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }


                        @Override
                        public void onNext(String response) {
                            // The response is passed on unparsed, and the presenter turns it into
                            // beans.
                            mCallBack.onComplete2(response);
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void getAppointmentList(Context context, String code, String doctorUserId, String beginDate, String endDate, int page, int size, final GetDataCallBack mCallBack) {
        try {
            MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
            // Android's JSONObject removes a key when it is put with a null value, so a null code,
            // doctorUserId or date is left out of the body rather than sent as null; for example
            // code "A", doctorUserId "7", page 1, size 10 and null dates give a body with only
            // code, doctorUserId, page and size.
            JSONObject map = new JSONObject();
            map.put("code", code);
            map.put("doctorUserId", doctorUserId);
            map.put("beginDate", beginDate);
            map.put("endDate", endDate);
            // page and size go in as JSON numbers, not strings.
            map.put("page", page);
            map.put("size", size);
            RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, map.toString());
            HttpService service = RetrofitUtils.getInstance().create(HttpService.class);
            Observable<String> observable = service.orderGetAppointList(body);
            // Subscribing here starts the request, and the method returns before any response
            // arrives.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//运行到主线程，进行数据的与view的绑定
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }


                        @Override
                        public void onNext(String response) {
                            mCallBack.onComplete2(response);
                        }
                    });
        } catch (Exception e) {

        }

    }

    @Override
    public void getFilterItemList(Context context, String doctorUserId, String beginDate, String endDate, final GetDataCallBack mCallBack) {

        try {
            MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("application/json; charset=utf-8");
            // Builds the same kind of JSON body as the appointment list, without code, page or
            // size.
            JSONObject map = new JSONObject();
            map.put("doctorUserId", doctorUserId);
            map.put("beginDate", beginDate);
            map.put("endDate", endDate);
            RequestBody body = RequestBody.create(MEDIA_TYPE_MARKDOWN, map.toString());
            HttpService service = RetrofitUtils.getInstance().create(HttpService.class);
            Observable<String> observable = service.orderFilterItem(body);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//运行到主线程，进行数据的与view的绑定
                    .subscribe(new Subscriber<String>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mCallBack.onError("网络连接失败，请检查您的网络连接!");
                        }


                        @Override
                        public void onNext(String response) {
                            mCallBack.onComplete2(response);
                        }
                    });
        } catch (Exception e) {

        }


    }


}
