/*
 * Implements the login model by issuing one HTTP request per method through Retrofit service
 * interfaces and RxJava, running the request on the io scheduler and delivering results on the
 * Android main thread. Each Subscriber hands the raw response string to the caller's
 * GetDataCallBack.onComplete2 unparsed, so the caller decides success, and turns any failure into
 * onError with one fixed network message. The login methods also record a login type string
 * through SaveUtils when a response arrives. The class holds no fields, so calls share no state
 * here and need no order; each builds its client from RetrofitUtils.
 */
package com.lannevan.cf_doctorapp.login.loginMvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.net.HttpService;
import com.lannevan.cf_doctorapp.utils.AESUtilus;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.MD5Tool;
import com.lannevan.cf_doctorapp.utils.RetrofitUtils;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录
 */

public class LoginModel implements LoginContract.ILoginModel {

    /**
     * Sends phone, code, type and a random string from SaveUtils to the checkVerCodeLimit endpoint
     * on the default Retrofit instance.
     */
    @Override
    public void checkSmsCode(Context context, String phone, String smsCode, String type, GetDataCallBack callBack) {
        try {
            RetrofitUtils.getInstance().create(HttpService.class).checkVerCodeLimit(phone, smsCode,
                    type, SaveUtils.getRandomStr()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                // Completion is ignored in every Subscriber here: the caller hears only through
                // onComplete2 for each response or onError on failure.
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any Throwable is reduced to this one fixed message, so the cause does not
                    // reach the caller.
                    callBack.onError("网络不佳，请检查网络");
                }

                @Override
                public void onNext(String s) {
                    callBack.onComplete2(s);
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or subscribing the call end up here; they are
            // printed and the callback is not called.
            e.printStackTrace();
        }
    }

    @Override
    public void verifyCodeResult(Context context, String phone, String type, String smsCode, GetDataCallBack callBack) {
        try {
            // The service call takes type first, then phone, then code, an order different from
            // this method's own parameters.
            RetrofitUtils.getAuthCallBodyInstance()
                    .create(HttpService.class).checkSmsCode(
                    type, phone, smsCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError("网络不佳，请检查网络");
                }

                @Override
                public void onNext(String s) {

                    callBack.onComplete2(s);
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void thridLogin(Context context,String code,String thirdType, GetDataCallBack callBack) {
        try {
            Logger.e(MD5Tool.md5(code));
            Logger.e(code);
            // Same six-argument LoginAccount call as loginForCode, with the MD5 hash of the code
            // where that method passes the phone and the code itself where it passes the SMS code.
            RetrofitUtils.getInstanceUser("wechat").create(HttpService.class).LoginAccount(
                            MD5Tool.md5(code), code, System.currentTimeMillis() + "",
                            "server", "password", "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            // Saved before onComplete2 so the type is already stored when the
                            // caller handles the response; it is saved for any response body,
                            // whatever the server put in it.
                            SaveUtils.saveLoginTypeStr("wechat");
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){
        }
    }

    @Override
    public void sendWxCode(Context context, String phone, String wxId, String unionId, String openId, String nickName, GetDataCallBack callBack) {
        try {
            // Held in a local so the logged value and the sent value are the same string.
            String randomStr = SaveUtils.getRandomStr();
            Logger.e("save=" + randomStr);
            // The nickname is URL-encoded as UTF-8 first, so a name such as 张 is sent as %E5%BC%A0
            // and spaces become +; a null nickname makes URLEncoder throw, which the catch below
            // prints without calling the callback.
            RetrofitUtils.getAuthCallBodyInstance()
                    .create(HttpService.class)
                    .sendCodeSms(phone, "0",
                            randomStr, unionId, openId, URLEncoder.encode(nickName, StandardCharsets.UTF_8.displayName()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError("网络不佳，请检查网络");
                }

                @Override
                public void onNext(String s) {
                    callBack.onComplete2(s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendCode(Context context, String phone, String unionId, String openId, String nickName, GetDataCallBack callBack) {
        try {
            String randomStr = SaveUtils.getRandomStr();
            Logger.e(("save=" + randomStr));
            RetrofitUtils.getAuthCallBodyInstance()
                    .create(HttpService.class)
                    .sendCodeSms(phone, "2",
                            randomStr, unionId, openId, URLEncoder.encode(nickName, StandardCharsets.UTF_8.displayName()))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError("网络不佳，请检查网络");
                }

                @Override
                public void onNext(String s) {
                    callBack.onComplete2(s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginForCode(Context context, String phone, String smsCode, GetDataCallBack callBack) {
        try {
            // Phone and SMS code fill the two leading slots and are sent as given, whereas
            // accountLogin encrypts its password before sending.
            RetrofitUtils.getInstanceUser("sms").create(HttpService.class).LoginAccount(
                            phone, smsCode, System.currentTimeMillis() + "",
                            "server", "password", "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            SaveUtils.saveLoginTypeStr("sms");
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){

        }
    }

    @Override
    public void updatePass(Context context, String phone, String smsCode, String newPassword, GetDataCallBack callBack) {
             try {
                 Logger.e("phone=" + phone);
                 // Builds a JSON body in insertion order, e.g. {"password":"<AES
                 // text>","phone":"p","smsCode":"c"}, sent as application/json with UTF-8.
                 MediaType parse = MediaType.parse("application/json; charset=utf-8");
                 JsonObject object = new JsonObject();
                 // If encryption throws, the catch below ends the method silently and no request
                 // is made.
                 object.addProperty("password", AESUtilus.getInstance().encryp(newPassword));
                 object.addProperty("phone", phone);
                 object.addProperty("smsCode", smsCode);
                 RequestBody body = RequestBody.create(parse, object.toString());
                 RetrofitUtils.getForgetPwdInstance(true).create(HttpService.class).verifyPassword(body).
                         subscribeOn(Schedulers.io()).
                         observeOn(AndroidSchedulers.mainThread()).
                         subscribe(new Subscriber<String>() {
                             @Override
                             public void onCompleted() {
                             }

                             @Override
                             public void onError(Throwable e) {
                                 callBack.onError("网络不佳，请检查网络");
                             }

                             @Override
                             public void onNext(String s) {
                                 callBack.onComplete2(s);
                             }
                         });
             }catch (Exception e){

             }
    }
    //微信登录合并接口

    @Override
    public void thridWxRegister(Context context, String openId, String nickName, String headImage, String gender, String phone, String smsCode, GetDataCallBack callBack) {
        try {
            // Same request as loginForCode except that openId fills the last slot, where the other
            // logins send an empty string; the response is also written to LogRecordManager before
            // the callback.
            RetrofitUtils.getInstanceUser("sms").create(HttpService.class).LoginAccount(
                            phone, smsCode, System.currentTimeMillis() + "",
                            "server", "password", openId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                            SaveUtils.saveLoginTypeStr("sms");
                            LogRecordManager.getInstance().interfaceLogRecord("respone:"+s);
                            callBack.onComplete2(s);
                        }
                    });
        }catch (Exception e){

        }
    }

    @Override
    public void thridRegister(Context context, String openId, String nickName, String headImage, String gender,
                              String phone, String smsCode, GetDataCallBack callBack) {
            // There is no try block here, so an exception while building the request reaches the
            // caller instead of being caught inside this method.
            RetrofitUtils.getInstance2().create(HttpService.class)
                    .thridRegister("1", phone, smsCode,
                            openId, nickName, headImage, gender)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onError("网络不佳，请检查网络");
                        }

                        @Override
                        public void onNext(String s) {
                                callBack.onComplete2(s);
                        }
                    });
            
        
    }

    @Override
    public void accountLogin(Context context, String phone, String password, GetDataCallBack callBack) {
        try {
            // The password is AES-encrypted through AESUtilus before it goes into the request, and
            // the login type is recorded as username_passwd on response.
            RetrofitUtils.getInstanceUser("username_passwd", true).create(HttpService.class).LoginAccount(
                    phone, AESUtilus.getInstance().encryp(password), System.currentTimeMillis() + "", "server", "password",
                    "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    callBack.onError("网络不佳，请检查网络");
                }

                @Override
                public void onNext(String s) {
                    SaveUtils.saveLoginTypeStr("username_passwd");
                    LogRecordManager.getInstance().interfaceLogRecord("Password respone:"+s);
                    callBack.onComplete2(s);
                }
            });
        }catch (Exception e){

        }
    }

    @Override
    public void oneClickLogin(Context context, String token, GetDataCallBack callBack) {
        // A one-click log-in is a log-in by phone: a later log-in screen is the SMS code one.
        GetDataCallBack.subscribe(RetrofitUtils.getInstance().create(HttpService.class).oneClickLogin("1", token)
                .doOnNext(s -> SaveUtils.saveLoginTypeStr("sms")), callBack, "网络不佳，请检查网络");
    }

    @Override
    public void getUserInfo(Context context, GetDataCallBack callBack) {
        // Kept in a local so the log line after the callback can report this instance's base URL
        // next to the body.
        Retrofit retrofit = RetrofitUtils.getInstance();
        retrofit.create(HttpService.class).getDocUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        callBack.onComplete2(s);
                        LogRecordManager.getInstance().interfaceLogRecord("url:"+retrofit.baseUrl()+" body:"+s);
                    }
                });
    }

    /***
     * 根据unionId判断当前第三方登录用户是否已绑定手机号
     *
     * @param context
     * @param unionId
     * @param callBack
     */
    @Override
    public void isWxBindPhone(Context context, String unionId, GetDataCallBack callBack) {
        // Only the unionId is sent, through its own RetrofitUtils instance rather than the default
        // one.
        RetrofitUtils.getWxIsBingPhoneInstance()
                .create(HttpService.class)
                .isWxBindPhone(unionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onError("网络不佳，请检查网络");
                    }

                    @Override
                    public void onNext(String s) {
                        callBack.onComplete2(s);
                    }
                });
    }
}
