/*
 * Presenter for the doctor authentication screen. It submits the doctor's credential details to
 * the server and loads the stored authentication info, and it reports results to the view through
 * the nested Face callback. Both requests show a PresenterBase progress dialog, run the HTTP call
 * on an IO thread and handle replies on the Android main thread, where the dialog is dismissed
 * again. The submit path reads the reply's status field itself and reports either success or a
 * failure string, while the load path hands a parsed AuthInfoBean to the view. The constructor
 * registers the activity with PresenterBase before either request can be made.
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

import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginAuthP extends PresenterBase {
        /**
         * View callback that receives every outcome. It is called only from the main-thread
         * subscriber callbacks below.
         */
        private Face face;
        public LoginAuthP(Face face, Activity activity){
                this.face=face;
                setActivity(activity);
        }
        /**
         * Wraps the ten form values in an AuthConfirmBean, posts its text as a UTF-8 JSON body to
         * addOrUpdateAuthInfo, and reports the result through face.
         */
        public void getAddAuth(final Context context, String name, String phone, String docno,
                               String hospitalid, String officeid, String title, String techriakvalueids,
                               String proskillvaluids, String doccard, String Qrcodebase64){
            // Shown before the body is built. Each subscriber callback below dismisses it,
            // whichever way the request ends.
            showProgressDialog();
            try {
                MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
                AuthConfirmBean ba=new AuthConfirmBean(name, phone, docno,
                        hospitalid, officeid, title, techriakvalueids,
                        proskillvaluids, doccard, Qrcodebase64);
                Logger.e("body="+ba.toString());
                // The request body is exactly AuthConfirmBean.toString(), so that method's output
                // is the JSON the server receives. The line above logs the same text.
                RequestBody body = RequestBody.create(mediaType, ba.toString());
                // subscribeOn moves the network call to an IO thread, and observeOn delivers every
                // callback on the main thread, so the dialog and the view callbacks run on the UI
                // thread.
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
                                           // Any transport error becomes the same fixed network
                                           // message passed to updateFail, without the exception
                                           // text.
                                           face.updateFail("网络不佳，请检查网络");
                                   }

                                   @Override
                                   public void onNext(String root) {
                                           dismissProgressDialog();
                                           Logger.e(root);
                                           try {
                                                   JSONObject jsonObj = new JSONObject(root);
                                                   // getInt and getString throw JSONException when the
                                                   // key is missing or has the wrong type. The catch
                                                   // below only prints it, so face gets no callback for
                                                   // a malformed reply.
                                                   final int code = jsonObj.getInt("status");
                                                   String message = jsonObj.getString("message");
                                                   // Status 0 means success. Any other status goes to
                                                   // updateFail as message:code, so status 2 with
                                                   // message expired yields expired:2.
                                                   if (code == 0) {
                                                           face.authSuccess();
                                                   } else {
                                                           face.updateFail(message+":"+code);
                                                   }
                                           } catch (Exception e) {
                                                   e.printStackTrace();
                                           }
                                   }
                        });
            } catch (Exception e) {
            // Failures while building the JSON body or subscribing are only printed, and face is
            // not notified.
            e.printStackTrace();
            }
        }
        /**
         * Fetches the stored authentication info with no request body, through
         * RetrofitUtils.getInstance2() rather than the getInstance() used by the submit, and
         * passes the parsed bean to setauthinfo.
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
                                           // Unlike the submit path, errors here go to a toast
                                           // that includes the exception message, not to face.
                                           ToastUtils.show("网络不佳，请检查网络:"+e.getMessage());
                                   }

                                   @Override
                                   public void onNext(String root) {
                                           dismissProgressDialog();
                                           try {
                                                   Logger.e(root);
                                                   // JsonUtil turns the reply into an AuthInfoBean
                                                   // using the context. A null result forwards nothing,
                                                   // and any thrown exception is printed without
                                                   // notifying face.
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
         * Callbacks the screen implements, all invoked on the main thread. authSuccess and
         * updateFail answer getAddAuth, and setauthinfo answers getAuth.
         */
        public interface Face {
                 void authSuccess();
                 void updateFail(String string);
                 void setauthinfo(AuthInfoBean m);
        }
}
