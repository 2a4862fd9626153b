/*
 * Presenter that binds and unbinds a WeChat unionid on the phone account and checks for an app
 * update. Each method builds a Retrofit HttpService and runs the request on the io scheduler. The
 * raw response string comes back on the Android main thread, where JsonUtil checks or parses it.
 * Only on success does the matching Face callback fire. Bind and unbind use the phone-bind
 * Retrofit instance and the shared DialogUtils loading dialog; the version check uses the default
 * instance and the PresenterBase progress dialog.
 */
package com.lannevan.cf_doctorapp.p.mine;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.base.bean.UpdateResultBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.DialogUtils;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckVersionP extends PresenterBase {

    /**
     * Receives results on the main thread; no callback is made when a response fails its code
     * check or parse.
     */
    private CheckVersionP.Face face;

    public CheckVersionP(CheckVersionP.Face face, Activity activity) {
        this.face = face;
        this.setActivity(activity);
    }

    /**
     * Shows a loading dialog on the given context, then sends the unionid; the dialog is hidden on
     * response, error or completion, so a failed request leaves no dialog and makes no callback.
     */
    public void phoneBindWx(Context context,String unionid) {
        Logger.e("unionid"+unionid);
        DialogUtils.getInstance().showLoading(context, "绑定中...");
        RetrofitUtils.getPhoneBindInstance().create(HttpService.class).phoneBindWeixin(unionid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtils.getInstance().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.getInstance().hideLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        // Hidden before the check so the dialog closes even when the code check
                        // fails and returns early.
                        DialogUtils.getInstance().hideLoading();
                        try {
                            Logger.e(s);
                            // A failing code returns without calling the face; the context is
                            // handed to JsonUtil along with the response.
                            if (!JsonUtil.isCodeSuccessWithHead(s, context)) {
                                return;
                            }
                            face.phoneBingWxResult();
                        } catch (Exception e) {
                            // Any exception from the check or the callback is only printed, so the
                            // screen gets no result.
                            e.printStackTrace();
                        }
                    }
                });
    }


    public void deleteWxOpenId(Context context) {
        DialogUtils.getInstance().showLoading(context, "解绑中...");
        RetrofitUtils.getPhoneBindInstance().create(HttpService.class).phoneUnBindWeixin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        DialogUtils.getInstance().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.getInstance().hideLoading();
                    }

                    @Override
                    public void onNext(String s) {
                        DialogUtils.getInstance().hideLoading();
                        try {
                            Logger.e(s);
                            // The unbind response must pass isCodeSuccess2 and then
                            // isCodeSuccessWithHead before unBingWxResult fires; failing either
                            // one returns early.
                            if (!JsonUtil.isCodeSuccess2(s, context)) {
                                Logger.e(s);
                                return;
                            }
                            if (!JsonUtil.isCodeSuccessWithHead(s, context)) {
                                return;
                            }
                            face.unBingWxResult();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void check(Context context, String version) {
        try {
            // Two fixed string arguments are sent together with the current version string; the
            // reply is parsed into an UpdateResultBean.
            RetrofitUtils.getInstance().create(HttpService.class).versionUpdate("1", "2", version)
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
                        }

                        @Override
                        public void onNext(String s) {
                            try {
                                Logger.e(s);
                                // A null result from the parser skips setVersionResult.
                                UpdateResultBean updateBean = JsonUtil.getJsonSourceGsonWithHead(s, context, UpdateResultBean.class);
                                if (updateBean == null) {
                                    return;
                                }
                                face.setVersionResult(updateBean);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing reach this outer catch; errors
            // from the request itself go to onError.
            e.printStackTrace();
        }

    }

    /**
     * Implemented by the screen; each method runs on the main thread after a successful response.
     */
    public interface Face {
        void setVersionResult(UpdateResultBean bean);

        void phoneBingWxResult();

        void unBingWxResult();
    }
}
