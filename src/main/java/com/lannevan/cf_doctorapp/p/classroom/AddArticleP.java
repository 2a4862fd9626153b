/*
 * Publishes an article: getaddarticle builds a JSON body with title, lookType, content and the
 * image array, posts it through the addArticle call of the Retrofit HttpService, and reports back
 * through the Face callback. The request runs on the RxJava io scheduler and its results arrive on
 * the Android main thread, so Face methods may touch views. A PresenterBase progress dialog is
 * shown before the request and closed on completion or error. The Face only hears of success; a
 * request error shows a toast, and an exception while reading the reply passes with no callback.
 */
package com.lannevan.cf_doctorapp.p.classroom;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddArticleP extends PresenterBase {

    /**
     * View callback, set once in the constructor and called only from the main-thread onNext.
     */
    private Face face;

    public interface Face {
        void addsuccess();
    }

    public AddArticleP(Face face, Activity activity) {
        this.face = face;

        // Registers the activity with PresenterBase before any request can be made.
        setActivity(activity);
    }

    /**
     * type goes out under the key lookType and imglist is nested as a JSON array under imgList;
     * context is only used to check the reply.
     */
    public void getaddarticle(final Context context, String title, JSONArray imglist, String content, String type) {
        showProgressDialog();

        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // A JSONException from put lands in the outer catch, and then no request is sent.
            JSONObject jObject = new JSONObject();
            jObject.put("title", title);
            jObject.put("lookType", type);
            jObject.put("content", content);
            jObject.put("imgList", imglist);

            RequestBody requestBody = RequestBody.create(mediaType, jObject.toString());
            Logger.e("json=" + jObject.toString());
            RetrofitUtils.getInstance().create(HttpService.class).addArticle(requestBody)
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
                            // The toast says the network is poor and asks the user to check it;
                            // any onError shows it, whatever the cause.
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                // The dialog closes here only on success; otherwise onCompleted
                                // closes it after onNext returns.
                                if (JsonUtil.isCodeSuccessWithHead(s, context)) {
                                    dismissProgressDialog();
                                    face.addsuccess();
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }
}
