/*
 * Presenter that loads the doctor's own comments one page at a time. getpllist shows a progress
 * dialog, posts offset and pagesize as a UTF-8 JSON body, and runs the request on an IO thread. On
 * the main thread it parses the reply into MyCommentBean items and passes them to the view. The
 * list is replaced for offset 1 and appended for any other offset. Network errors only show a
 * toast, because Face has no failure callback.
 */
package com.lannevan.cf_doctorapp.mine.p.comment;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.mine.bean.MyCommentBean;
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

public class MyCommentListP extends PresenterBase {
        private Face face;
        public MyCommentListP(Face face,Activity activity){
                this.face=face;
                setActivity(activity);
        }
        /**
         * offset is an int and is final because the subscriber reads it. pagesize is a String, so
         * it goes into the JSON as a string value, not a number.
         */
        public void getpllist(final Context context, final int offset, final String pagesize){
            // Dismissed in onCompleted, onError and onNext, so the dialog is hidden however the
            // request ends.
            showProgressDialog();
            try {
                JSONObject j=new JSONObject();
                j.put("offset",offset);
                j.put("pagesize",pagesize);
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(mediaType, j.toString());
                // The call runs on an IO thread, and observeOn returns the callbacks to the main
                // thread for the dialog, toast and face updates.
                RetrofitUtils.getInstance().create(HttpService.class).getCommentList(body)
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
                                          // Errors only show the fixed network message, and the
                                          // view receives no callback.
                                          makeText("网络不佳，请检查网络");
                                   }

                                   @Override
                                   public void onNext(String root) {
                                           dismissProgressDialog();
                                           try {
                                                   Logger.e(root);
                                                   // Parsed using the context. Any exception from
                                                   // parsing or from the face calls is caught and
                                                   // ignored, so the view gets no update.
                                                   ArrayList<MyCommentBean> rlist=JsonUtil.getJsonSourceListWithHead(root, MyCommentBean.class,context);
                                                   // offset 1 calls setResult to replace the shown
                                                   // list, and offset 3, for example, calls addResult
                                                   // to append.
                                                   if(offset == 1){
                                                           face.setResult(rlist);
                                                   } else {
                                                           face.addResult(rlist);
                                                   }

                                           } catch (Exception e) {
                                           }
                                   } });
            } catch (Exception e) {
            }
        }


        /**
         * Callbacks run on the main thread: setResult for the first page and addResult for later
         * pages.
         */
        public interface Face {
                 void setResult(List<MyCommentBean> mList);
                 void addResult(List<MyCommentBean> mList);
        }

}
