/*
 * Loads one page of classroom articles: getartlist posts page and size as JSON to
 * classArticleList, turns the reply into ArticleListsBean items through JsonUtil and hands them to
 * the view. Page 1 replaces the list through setListSuccess while any other page appends through
 * addListSuccess, so callers page from 1 upward. Request errors reach the view through
 * setGetFailure with the same message the toast shows; an exception while reading the reply
 * produces no callback at all.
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

public class ArticleListP extends PresenterBase {

    private Face face;

    public interface Face {
        void setListSuccess(List<ArticleListsBean> AListsBean);
        void addListSuccess(List<ArticleListsBean> AListsBean);
        void setGetFailure(String message);
    }

    public ArticleListP(Face face, Activity activity) {
        this.face = face;

        setActivity(activity);
    }

    /**
     * page is final because the subscriber reads it to choose between replacing and appending;
     * size is sent as given, with no range check here.
     */
    public void getartlist(final Context context, final int page, int size) {
        showProgressDialog();

        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jObject = new JSONObject();
            jObject.put("page", page);
            jObject.put("size", size);
            RequestBody requestBody = RequestBody.create(mediaType, jObject.toString());

            RetrofitUtils.getInstance().create(HttpService.class).classArticleList(requestBody)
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
                            // The view receives the same message as the toast, once for each
                            // failed request.
                            face.setGetFailure("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                dismissProgressDialog();
                                Logger.e(s);
                                // The unchecked cast needs JsonUtil to return an ArrayList; any
                                // other List type throws ClassCastException, which the empty catch
                                // absorbs so the view is not called.
                                ArrayList<ArticleListsBean> salelists = (ArrayList<ArticleListsBean>) JsonUtil.getJsonSourceListWithHead(s, ArticleListsBean.class, context);

                                // Example: page 1 calls setListSuccess and the view replaces its
                                // list; page 3 calls addListSuccess and the items are appended.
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
