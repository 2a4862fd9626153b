/*
 * Loads one page of classroom videos or live sessions: getlivelist posts page, size, type and a
 * status filter as JSON to classVideoList and hands the parsed ArticleListsBean items to the view.
 * Page 1 replaces the list through setListSuccess and any other page appends through
 * addListSuccess, the same contract as ArticleListP. Request errors reach the view through
 * setGetFailure as well as a toast, while an exception while reading the reply is swallowed with
 * no callback.
 */
package com.lannevan.cf_doctorapp.p.classroom;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.expert.bean.ArticleListsBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveListP extends PresenterBase {

    private Face face;

    public interface Face {
        void setListSuccess(List<ArticleListsBean> AListsBean);
        void addListSuccess(List<ArticleListsBean> AListsBean);
        void setGetFailure(String message);
    }

    public LiveListP(Face face, Activity activity) {
        this.face = face;

        setActivity(activity);
    }

    /**
     * tag is sent under the key status, not tag, and type goes out unchanged. page is final
     * because onNext reads it to choose between replacing and appending.
     */
    public void getlivelist(final Context context, final int page, int size, String type, String tag) {
        showProgressDialog();

        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jObject = new JSONObject();
            jObject.put("page", page);
            jObject.put("size", size);
            jObject.put("type", type);
            jObject.put("status", tag);
            RequestBody requestBody = RequestBody.create(mediaType, jObject.toString());

            RetrofitUtils.getInstance().create(HttpService.class).classVideoList(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        // Besides the toast, the view gets the same message through setGetFailure.
                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            makeText("网络不佳，请检查网络");
                            face.setGetFailure("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                dismissProgressDialog();
                                Logger.e(s);
                                // Uses the Gson-based list helper, unlike ArticleListP; if it
                                // returns a List that is not an ArrayList, the cast throws into
                                // the empty catch and no callback runs.
                                ArrayList<ArticleListsBean> salelists = (ArrayList<ArticleListsBean>) JsonUtil.getJsonSourceGsonListWithHead(s, ArticleListsBean.class, context);

                                // Example: page 1 replaces the view's list, while page 2 appends
                                // to it.
                                if (page == 1) {
                                    face.setListSuccess(salelists);
                                } else {
                                    face.addListSuccess(salelists);
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }
}
