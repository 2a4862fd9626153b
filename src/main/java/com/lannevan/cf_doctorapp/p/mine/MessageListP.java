/*
 * Presenter that loads one page of messages. It builds a JSON body from page, size and type, posts
 * it through HttpService.getNoMess, and parses the reply into a MessageBean list on the main
 * thread. The page number decides whether the list replaces the screen's data or is appended to
 * it.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.MessageBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageListP extends PresenterBase {

    private Face face;

    public MessageListP(Face face, Activity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    public void getmessage(Context context, final int pageindex, String size, String type) {
        showProgressDialog();
        // Any exception while building the body or subscribing is swallowed; if it happens before
        // subscribe, no request is sent.
        try {
            // Page goes in as a number, size and type as the strings given, e.g.
            // {"page":2,"size":"10","type":"1"}.
            JSONObject object = new JSONObject();
            object.put("page", pageindex);
            object.put("size", size);
            object.put("type", type);
            MediaType jsons = MediaType.parse("application/json; charset=utf-8");
            Logger.e("s==" + object.toString());
            // Sent as a raw UTF-8 JSON body rather than form fields.
            RequestBody body = RequestBody.create(jsons, object.toString());

            RetrofitUtils.getInstance().create(HttpService.class).getNoMess(body)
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
                            // A failed request also shows a toast asking the user to check the
                            // network.
                            makeText("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e("s==" + s);
                                dismissProgressDialog();
                                List<MessageBean> list = JsonUtil.getJsonSourceGsonListWithHead(s, MessageBean.class, context);
                                // Page 1 replaces the list via setResult; any other page, such as
                                // 2, is appended via addResult.
                                if (pageindex == 1)
                                    face.setResult(list);
                                else
                                    face.addResult(list);
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    public interface Face {
        void setResult(List<MessageBean> beans);

        void addResult(List<MessageBean> beans);
    }
}
