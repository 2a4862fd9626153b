/*
 * Backs a live-broadcast creation screen. getliveclass fetches the category tags from
 * getVideoSoreList and passes them to Face.setTag. addLiveBroadcast serialises the request bean
 * with fastjson, posts it to LiveHttpService and, on status 0, parses the data field into an
 * AddLiveBroadcastBean for Face.createsuccess. Both run on the io scheduler with results on the
 * main thread and show the PresenterBase progress dialog while in flight. Errors in the tag
 * request are not shown to the user, while those of the create request appear as toasts.
 */
package com.lannevan.cf_doctorapp.p.classroom;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.expert.bean.TagBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.livestream.LiveHttpService;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastBean;
import com.lannevan.cf_doctorapp.livestream.bean.AddLiveBroadcastRequestBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateLiveP extends PresenterBase {


    private Face face;

    public interface Face {
        void setTag(List<TagBean> tagBeans);

        void createsuccess(AddLiveBroadcastBean addLiveBroadcastBean);
    }

    public CreateLiveP(Face face, Activity activity) {
        this.face = face;

        setActivity(activity);
    }

    /**
     * 获取直播分类标签
     */
    public void getliveclass(final Context context) {
        showProgressDialog();
        RetrofitUtils.getInstance().create(HttpService.class).getVideoSoreList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed tag request only closes the dialog: no toast and no Face call,
                        // so setTag never runs.
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        try {
                            dismissProgressDialog();
                            Logger.e(s);
                            // Parsed with the Gson-based list helper; setTag is called only with a
                            // non-null list, and a null result leaves the view untouched.
                            List<TagBean> tagBeans = JsonUtil.getJsonSourceGsonListWithHead(s, TagBean.class, context);
                            if (tagBeans != null) {
                                face.setTag(tagBeans);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    /**
     * 创建直播
     */
    public void addLiveBroadcast(AddLiveBroadcastRequestBean addLiveBroadcastRequestBean) {
        // With a null face nothing happens: no dialog and no request. The body is the fastjson
        // string, not a RequestBody.
        if (face != null) {
            showProgressDialog();
            String json = JSON.toJSONString(addLiveBroadcastRequestBean);
            RetrofitUtils.getInstance().create(LiveHttpService.class)
                    .addLiveBroadcast(json).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Closes the dialog after every stream that completes, even when
                            // onNext already closed it.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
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
                                JSONObject jsonObject = JSONObject.parseObject(s);
                                // A reply without status unboxes null and throws into the catch.
                                // Example: {"status":0,"data":{...}} has data read back as a
                                // string and parsed into AddLiveBroadcastBean; any other status
                                // shows the message field as a toast.
                                if (jsonObject.getInteger("status") == 0) {
                                    AddLiveBroadcastBean addLiveBroadcastBean = JSON.parseObject(jsonObject.getString("data"), AddLiveBroadcastBean.class);
                                    face.createsuccess(addLiveBroadcastBean);
                                } else {
                                    ToastUtils.show(jsonObject.getString("message"));
                                }
                                // Skipped when anything above throws; onCompleted then closes the dialog.
                                dismissProgressDialog();
                            } catch (Exception e) {
                                ToastUtils.show(e.getMessage());
                            }
                        }
                    });
        }
    }

}
