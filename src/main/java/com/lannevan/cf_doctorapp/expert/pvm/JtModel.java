/*
 * Builds a JSON request body from a paged query and posts it through the shared Retrofit service,
 * once for the video list and once for the picture-news list. Both methods run the call on the
 * RxJava IO scheduler and deliver results on the Android main thread. They forward either the raw
 * response string or a fixed network-error message to the caller's callback.
 */
package com.lannevan.cf_doctorapp.expert.pvm;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JtModel implements JtContract.IJtModel {
    @Override
    public void getVideoInfo(Context context, String diseaseType, String diseaseId, String page, final GetDataCallBack callBack) {
        try {
            MediaType parse = MediaType.parse("application/json; charset=utf-8");

            // The body maps the arguments: name is always an empty string, hospitalId takes
            // diseaseId, type takes diseaseType, page is sent as the given string, and size fixes
            // each page at 10 entries.
            JSONObject object = new JSONObject();
            object.put("name", "");
            object.put("hospitalId", diseaseId);
            object.put("type", diseaseType);
            object.put("page", page);
            object.put("size", 10);

            RequestBody requestBody = RequestBody.create(parse, object.toString());
            // The request only starts once something subscribes. Work runs on the IO pool, and
            // observeOn moves the callbacks to the main thread, so callback code may update the UI
            // directly.
            RetrofitUtils.getInstance().create(HttpService.class).getVideoInfo(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every failure, whatever its cause, is reported with the same
                            // user-facing text asking the user to check the network, so callers
                            // cannot tell one kind of failure from another.
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String beanResult) {
                            // Each emitted response is passed on as an unparsed string; turning it
                            // into beans is left to the callback.
                            callBack.onComplete2(beanResult);
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void getPicNews(Context context, String diseaseType, String diseaseId, String page, final GetDataCallBack callBack) {
        try {
            MediaType parse = MediaType.parse("application/json; charset=utf-8");

            JSONObject object = new JSONObject();
            object.put("name", "");
            object.put("hospitalId", diseaseId);
            object.put("type", diseaseType);
            object.put("page", page);
            object.put("size", 10);

            RequestBody requestBody = RequestBody.create(parse, object.toString());
            // The body, page size and threading are the same as in getVideoInfo; only the service
            // endpoint differs.
            RetrofitUtils.getInstance().create(HttpService.class).picNewsList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String beanResult) {
                            callBack.onComplete2(beanResult);
                        }
                    });
        } catch (Exception e) {
        }
    }

}
