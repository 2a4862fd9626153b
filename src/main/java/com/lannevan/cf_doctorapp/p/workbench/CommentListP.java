/*
 * Pages through the comment list and tells the view whether to replace or extend what it shows.
 * Each call posts page and size as JSON through Retrofit, runs on the io scheduler and delivers on
 * the main thread. Page 1 replaces the shown list; later pages are appended.
 */
package com.lannevan.cf_doctorapp.p.workbench;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.CommentBean;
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

public class CommentListP extends PresenterBase {
    private Face face;
    public CommentListP(Face face, Activity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * page is put as a JSON number and size as a string; for example, page 2 and size "10" give
     * {"page":2,"size":"10"}. page is final because the subscriber reads it later to choose
     * between setResult and addResult.
     */
    public void getdocconsulta(final Context context, final int page, String size){
        showProgressDialog();
        try{
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject obj = new JSONObject();
            obj.put("page", page);
            obj.put("size", size);

            RequestBody body = RequestBody.create(mediaType, obj.toString());
            RetrofitUtils.getInstance().create(HttpService.class).docGetCommentList(body)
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
                            // On error neither setResult nor addResult is called; the user sees
                            // only the fixed message.
                            makeText("网络不佳，请检查网络");
                        }
                        @Override
                        public void onNext(final String s) {
                            dismissProgressDialog();
                            try {
                                Logger.e(s);
                               // A parse failure lands in the empty catch, and the view gets no
                               // list for that page.
                               ArrayList<CommentBean> list = JsonUtil.getJsonSourceGsonListWithHead(s, CommentBean.class, context);
                                dismissProgressDialog();
                                // For example, page 1 calls setResult, and page 2, or any value
                                // other than 1, calls addResult. Callers must number pages from 1,
                                // otherwise the first page is appended instead of replacing the
                                // list.
                                if(page == 1){
                                    face.setResult(list);
                                }else{
                                    face.addResult(list);
                                }
                            }catch (Exception e){

                            }
                        }
                    });
        }catch (Exception e){

        }
    }

    /**
     * setResult takes the first page; addResult takes each later one.
     */
    public interface Face{
        void setResult(List<CommentBean> list);
        void addResult(List<CommentBean> list);
    }
}
