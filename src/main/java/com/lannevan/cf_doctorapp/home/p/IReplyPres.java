/*
 * Posts a reply with the given content to the item whose id was stored through setId, and wraps
 * the call in a progress dialog on an IReplyView. reply builds a JSON body of id and content,
 * sends it on an IO thread through the shared Retrofit service and handles the reply on the main
 * thread. An accepted response shows a success message and calls replySuccess.
 */
package com.lannevan.cf_doctorapp.home.p;

import android.content.Context;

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

public class IReplyPres {

    private IReplyView iReplyView;
    private String id, token;

    public IReplyPres(IReplyView iReplyView) {
        this.iReplyView = iReplyView;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Call setId first. A null id is left out of the body, because JSONObject.put removes the key
     * when the value is null.
     */
    public void reply(Context context, String content) {
        iReplyView.showDialog();
        try {
            JSONObject object = new JSONObject();
            object.put("id", id);
            object.put("content", content);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
            RetrofitUtils.getInstance().create(HttpService.class)
                    .VideoDetailAddReply(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Also runs after onNext, so on success hideDialog is called twice.
                            iReplyView.hideDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            iReplyView.hideDialog();
                            iReplyView.showErr("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                iReplyView.hideDialog();
                                Logger.e(s);
                                if (JsonUtil.isCodeSuccessWithHead(s, context)) {
                                    iReplyView.showErr("回复成功");
                                    iReplyView.replySuccess();
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }

}
