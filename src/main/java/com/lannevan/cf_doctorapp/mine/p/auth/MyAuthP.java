/*
 * Presenter that submits a doctor's authentication details and loads the saved authentication
 * info, reporting to the view through its nested Face. Both requests show a PresenterBase progress
 * dialog, run the Retrofit call on an IO thread and handle the reply on the main thread, where the
 * dialog is dismissed. Unlike LoginAuthP, the submit path hands the reply's success check to
 * JsonUtil.isCodeSuccessWithHead and shows network errors as a toast. As a result, the view hears
 * about the submit only when it succeeds. The constructor registers the activity with
 * PresenterBase so the dialog helpers can be used.
 */
package com.lannevan.cf_doctorapp.mine.p.auth;

import android.app.Activity;
import android.content.Context;

import com.lannevan.cf_doctorapp.beans.AuthConfirmBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.mine.bean.AuthInfoBean;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.PresenterBase;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAuthP extends PresenterBase {
        /**
         * View callback. Only authSuccess and setauthinfo are ever called on it, both from
         * main-thread callbacks.
         */
        private Face face;
        public MyAuthP(Face face, Activity activity){
                this.face=face;
                setActivity(activity);
        }
        /**
         * Turns the ten form values into JSON through AuthConfirmBean.toString() and posts it as a
         * UTF-8 body to addOrUpdateAuthInfo. It calls authSuccess only when JsonUtil accepts the
         * reply.
         */
        public void getAddAuth(final Context context, String name, String phone, String docno,
                               String hospitalid, String officeid, String title, String techriakvalueids,
                               String proskillvaluids, String doccard, String Qrcodebase64){
            // Shown before the request is built. It is dismissed in onCompleted, onError and
            // onNext, so it is hidden however the call ends.
            showProgressDialog();
            try {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                AuthConfirmBean ba=new AuthConfirmBean(name, phone, docno,
                        hospitalid, officeid, title, techriakvalueids,
                        proskillvaluids, doccard, Qrcodebase64);
                Logger.e("body="+ba.toString());
                // The bean's toString() output is sent verbatim as the JSON body, and the logged
                // text above is the same string.
                RequestBody body = RequestBody.create(mediaType, ba.toString());
                // The HTTP call runs on an IO thread, and observeOn returns all callbacks to the
                // main thread for the dialog, toast and face calls.
                RetrofitUtils.getInstance().create(HttpService.class).addOrUpdateAuthInfo(body)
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
                                           // Transport errors show a toast with the exception
                                           // message appended, and face is not called.
                                           ToastUtils.show("网络不佳，请检查网络:"+e.getMessage());
                                   }

                                   @Override
                                   public void onNext(String root) {
                                           dismissProgressDialog();
                                           Logger.e(root);
                                           try {
                                                   // JsonUtil decides success from the reply, using the
                                                   // context. When it returns false, face gets no
                                                   // callback. Exceptions from the check are printed
                                                   // and swallowed.
                                                   if(JsonUtil.isCodeSuccessWithHead(root,context)){
                                                           face.authSuccess();
                                                   }
                                           } catch (Exception e) {
                                                   e.printStackTrace();
                                           }
                                   }
                        });
            } catch (Exception e) {
            // Errors while building the body or subscribing are only printed, with no toast and no
            // face callback.
            e.printStackTrace();
            }
        }
        /**
         * Fetches the stored authentication info with no request body through
         * RetrofitUtils.getInstance2(), then forwards the parsed bean to setauthinfo.
         */
        public void getAuth(final Context context){
            showProgressDialog();
            Logger.e("getauth---");
            RetrofitUtils.getInstance2().create(HttpService.class).getDocAuthInfo()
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
                                           ToastUtils.show("网络不佳，请检查网络:"+e.getMessage());
                                   }

                                   @Override
                                   public void onNext(String root) {
                                           dismissProgressDialog();
                                           try {
                                                   Logger.e(root);
                                                   // The reply is parsed into an AuthInfoBean using the
                                                   // context. A null result skips setauthinfo, and
                                                   // parse exceptions are printed without notifying
                                                   // face.
                                                   AuthInfoBean m=(AuthInfoBean) JsonUtil.getJsonSourceWithHead(root,context, AuthInfoBean.class);
                                                   if(m!=null) face.setauthinfo(m);
                                           } catch (Exception e) {
                                                   e.printStackTrace();
                                           }
                                   }
                           }
                    );
        }


        /**
         * Callbacks the screen implements, run on the main thread. authSuccess follows an accepted
         * submit, and setauthinfo receives the loaded info.
         */
        public interface Face {
                 void authSuccess();
                 void setauthinfo(AuthInfoBean m);
        }
}
