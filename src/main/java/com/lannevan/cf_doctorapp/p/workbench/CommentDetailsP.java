/*
 * Fetches one comment by id and hands the parsed CommentBean to Face.setResult. The id is posted
 * as a JSON body through Retrofit on the io scheduler, with callbacks on the main thread.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentDetailsP extends PresenterBase {
    private Face face;
    public CommentDetailsP(Face face, Activity activity){
        this.face=face;
        setActivity(activity);
    }

    /**
     * id becomes the "commentId" field; for example, id "7" gives the body {"commentId":"7"}.
     * context is passed only to the parser.
     */
    public void getmypjdetail(final Context context, String id){
        showProgressDialog();
        try{
            Logger.e("id===="+id);
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject obj = new JSONObject();
            obj.put("commentId", id);
            RequestBody body = RequestBody.create(mediaType, obj.toString());
            RetrofitUtils.getInstance().create(HttpService.class).docGetCommentDetail(body)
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
                            // The error ends the stream, so only this dismiss runs on failure.
                            makeText("网络不佳，请检查网络");
                        }
                        @Override
                        public void onNext(String s) {
                            // dismissProgressDialog is called here, again inside the try, and once
                            // more in onCompleted, so it runs up to three times per successful
                            // response.
                            dismissProgressDialog();
                            try {
                                dismissProgressDialog();
                                Logger.e(s);
                                // Unlike AppointmentDetailsP there is no null check, so setResult
                                // gets whatever the parser returns, including null. Exceptions
                                // from parsing or from setResult are dropped.
                                CommentBean bean=  ((CommentBean) JsonUtil.getJsonSourceGsonWithHead(s, context, CommentBean.class));
                                face.setResult(bean);
                            }catch (Exception e){

                            }
                        }
                    });
        }catch (Exception e){

        }
    }

    /**
     * Receives the single parsed comment.
     */
    public interface Face{
        void setResult(CommentBean bean);

    }
}
