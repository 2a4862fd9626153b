/*
 * Submits an evaluation for an item, made up of text, images, three star ratings and order
 * details, and reports progress to an IEvaluateView. addEvaluate shows a dialog, builds the JSON
 * body and posts it through the shared Retrofit service on an IO thread. On the main thread it
 * hides the dialog when the call errors, emits or completes. On an accepted response it shows a
 * toast saying the comment is under review.
 */
package com.lannevan.cf_doctorapp.home.p;

import android.content.Context;
import android.widget.Toast;

import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IEvaluatePres {

    private IEvaluateView iEvaluateView;

    public IEvaluatePres(IEvaluateView iEvaluateView) {
        this.iEvaluateView = iEvaluateView;
    }

    /**
     * id is sent under the key relateid, and every other body value under its own name exactly as
     * given.
     */
    public void addEvaluate(Context context, String token, String id, String ordercode, String content,
                            String stardepict, String starservice, String starperformance
            , String type, String imgs, String ordertype) {
        // The dialog opens before any work, and only the subscriber callbacks close it.
        iEvaluateView.showDialog();
        try {
            JSONObject object = new JSONObject();
           object.put("relateid", id);
            object.put("imgs", imgs);
            object.put("content", content);
            object.put("stardepict", stardepict);
            object.put("starservice", starservice);
            object.put("starperformance", starperformance);
            object.put("ordercode", ordercode);
            object.put("ordertype", ordertype);
            object.put("type", type);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailAddComment(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // After a normal response hideDialog runs twice, once in onNext and
                            // again here, so it must accept a call when the dialog is already
                            // hidden.
                            iEvaluateView.hideDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            iEvaluateView.hideDialog();
                            iEvaluateView.showErr("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                // Hidden before the result check, so the dialog closes whether or
                                // not the server accepts the evaluation.
                                iEvaluateView.hideDialog();
                                Logger.e(s);
                                if (JsonUtil.isCodeSuccessWithHead(s, context)) {
                                    Toast.makeText(context, "评论审核中", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {

        }

    }

}
