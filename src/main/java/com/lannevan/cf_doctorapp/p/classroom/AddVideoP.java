/*
 * Two ways to publish media content. getaddarticle sends a video entry (title, videoId, imgUrl
 * cover, content, lookType) as a JSON body to addBizInfoVideo and leaves JsonUtil to judge the
 * reply. addLiveBroadcast serialises a request bean with fastjson, sends it to LiveHttpService and
 * reads the status field itself, where 0 means success. Both run on the io scheduler, call back on
 * the main thread, show the PresenterBase progress dialog first, and report success through the
 * same Face.addsuccess callback.
 */
package com.lannevan.cf_doctorapp.p.classroom;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveHttpService;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastRequestBean;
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

public class AddVideoP extends PresenterBase {
    private Face face;

    public interface Face {
        void addsuccess();
    }

    public AddVideoP(Face face, Activity activity) {
        this.face = face;

        setActivity(activity);
    }


    /**
     * img is sent as imgUrl and videoid as videoId; context is only used when the reply is
     * checked.
     */
    public void getaddarticle(final Context context, String title, String img, String content, String videoid, String type) {
        showProgressDialog();

        try {
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            JSONObject jObject = new JSONObject();
            jObject.put("title", title);
            jObject.put("videoId", videoid);
            jObject.put("imgUrl", img);
            jObject.put("content", content);
            jObject.put("lookType", type);
            RequestBody requestBody = RequestBody.create(mediaType, jObject.toString());

            RetrofitUtils.getInstance().create(HttpService.class).addBizInfoVideo(requestBody)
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
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                // Unlike AddArticleP, the dialog closes before the reply is
                                // checked, so it goes away whether or not the server accepted the
                                // video.
                                dismissProgressDialog();
                                Logger.e("resule=" + s);
                                if (JsonUtil.isCodeSuccessWithHead(s, context)) {
                                    face.addsuccess();
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * With a null face nothing happens at all: no dialog and no request. The bean is serialised
     * with fastjson's JSON.toJSONString and passed as a plain string, not as a RequestBody.
     */
    public void addLiveBroadcast(AddLiveBroadcastRequestBean addLiveBroadcastRequestBean) {
        if (face != null) {
            showProgressDialog();
            String json = JSON.toJSONString(addLiveBroadcastRequestBean);
            RetrofitUtils.getInstance().create(LiveHttpService.class)
                    .addLiveBroadcast(json).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        // Nothing to do here: onNext and onError each close the dialog themselves.
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error text is shown before the dialog closes; a failure while
                            // showing it is caught and shown as a toast of its own.
                            try {
                                ToastUtils.show(e.getMessage());
                                dismissProgressDialog();
                            } catch (Exception e1) {
                                ToastUtils.show(e1.getMessage());
                            }
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(s);
                                // getInteger returns a boxed Integer; a reply without status gives
                                // null, and unboxing it for == 0 throws into the catch. Example:
                                // {"status":0} calls addsuccess, while {"status":2,"message":"x"}
                                // shows x as a toast.
                                if (jsonObject.getInteger("status") == 0) {
                                    face.addsuccess();
                                } else {
                                    ToastUtils.show(jsonObject.getString("message"));
                                }
                                // Skipped when anything above throws; the catch below then
                                // closes the progress dialog.
                                dismissProgressDialog();
                            } catch (Exception e) {
                                dismissProgressDialog();
                                ToastUtils.show(e.getMessage());
                            }
                        }
                    });
        }
    }
}
