/*
 * Drives the login screen. Each public method takes input from the view, shows a progress dialog
 * and hands the request to a LoginModel. It then turns the JSON reply into a call on the view.
 * Replies come back through a GetDataCallBack: every onError hides the dialog and passes the
 * message to showErrorMess, and most onComplete2 handlers check the reply with JsonUtil and call
 * setData with a parsed bean or an empty string plus one of the int result codes declared here.
 * The view is always read through reference.get() and checked for null both before a request and
 * again inside each callback. So nothing is sent while no view is attached, and a reply that
 * arrives after the view is gone is dropped. Refused log-ins whose status passes
 * JsonUtil.isCerCode still yield a LoginEntityBean, which is stored with SaveUtils and reported as
 * LOGIN_WITHOUT_CERTIFICATION.
 */
package com.lannevan.cf_doctorapp.login.loginMvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;
import com.lannevan.cf_doctorapp.utils.SaveUtils;

import org.json.JSONObject;

public class LoginPresenter<T extends LoginContract.ILoginView> extends BasePresenter<LoginContract.ILoginView>
        implements LoginContract.ILoginPresenter {
    /**
     * Result codes passed as the second argument of the view's setData so it can tell which
     * request finished. The values are not contiguous, and each must stay distinct from the others
     * or two replies would look the same to the view.
     */
    public static final int FORGET_PASS_CODE = 0;
    public static final int SEND_CERTIFICATION_SMS = 1;
    public static final int ACCOUNT_LOGIN_SUCCESS = 2;
    /**
     * Chosen by isWxBindPhone from the boolean data field of a status 0 reply: true gives 3, false
     * gives WX_BINGD_PHONE_FALSE, 12.
     */
    public static final int WX_BINGD_PHONE_TRUE = 3;
    public static final int WX_LOGIN_RESULT = 5;
    public static final int GET_USER_INFO_RESULT = 6;
    public static final int WX_BINGD_PHONE_FALSE = 12;
    public static final int VERIFI_CODE_RESULT = 18;
    public static final int PASS_UPDATE_SAFE = 21;
    /**
     * Sent by the four log-in flows when the reply's status fails the success check but passes
     * JsonUtil.isCerCode.
     */
    public static final int LOGIN_WITHOUT_CERTIFICATION = 33;

    /**
     * Every request in this presenter goes through this model; the presenter itself only reads
     * replies and updates the view.
     */
    LoginContract.ILoginModel model;

    /**
     * The model is fixed at construction, and this class offers no way to replace it afterwards.
     */
    public LoginPresenter() {
        model = new LoginModel();
    }

    @Override
    public void verifyCodeResult(final Context context, String phone, String userName, String Verify) {
        // With no view attached the method returns at once, so no dialog is shown and no request
        // is sent.
        if (reference.get() != null) {
            reference.get().showDialog();
            model.verifyCodeResult(context, phone, userName, Verify, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    // The view is looked up again because the reply arrives later and the view may
                    // be gone by then; if it is, the error is dropped and the dialog is left
                    // untouched.
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String json) {
                    Logger.e("result==" + json);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // Only a passing check reaches the view, as an empty string with
                            // VERIFI_CODE_RESULT; a failing one ends here with the dialog already
                            // hidden.
                            if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                                reference.get().setData("", VERIFI_CODE_RESULT);
                            }

                        } catch (Exception e) {
                            // Parse errors are printed and swallowed, so the view gets no result
                            // even though its dialog was already hidden.
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void isWxBindPhone(final Context context, String openId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.isWxBindPhone(context, openId, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String json) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // This reply is read field by field rather than through JsonUtil: an
                            // int status, a string message and a boolean data.
                            JSONObject obj = new JSONObject(json);
                            int code=obj.getInt("status");
                            String mess=obj.getString("message");
                            // getBoolean throws when data is missing or not a boolean. The catch
                            // below then ends the callback before the status is examined, so
                            // neither setData nor the toast runs.
                            Logger.e("data=="+obj.getBoolean("data"));
                            // Only status 0 reads data as the answer. For example, status 0 with
                            // data false sends WX_BINGD_PHONE_FALSE.
                            if (code == 0) {
                                if (obj.getBoolean("data")) {
                                    reference.get().setData("", WX_BINGD_PHONE_TRUE);
                                } else {
                                    reference.get().setData("", WX_BINGD_PHONE_FALSE);
                                }
                            }else {
                                // Any other status is shown only as a toast and the view gets no
                                // result code. For example, message "x" with status 5 shows
                                // "x,code:5".
                                ToastUtils.show(mess+",code:"+code);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void thridLogin(final Context context, String openId, String unionId) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.thridLogin(context, openId, unionId, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String json) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("result" + json);
                            // On success the body is parsed with getJsonSourceWithHeadOneData and
                            // reported as WX_LOGIN_RESULT.
                            if (JsonUtil.isCodeSuccess2(json, context)) {
                                // The parsed bean goes to setData without a null check, so the
                                // view must accept a null bean with WX_LOGIN_RESULT.
                                LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithHeadOneData(json, context, LoginEntityBean.class);
                                reference.get().setData(loginEntityBean, WX_LOGIN_RESULT);
                            } else {
                                // A refused reply is still used when its status passes isCerCode,
                                // and its body is then read with getJsonSourceWithLogin instead.
                                // Any other failing status sends nothing to the view.
                                int code=JsonUtil.getCode(json);
                                if (JsonUtil.isCerCode(code)){
                                    LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithLogin(json, context, LoginEntityBean.class);
                                    // Here the certification code is saved before the view is
                                    // told; phoneLoginResult and accountLogin call setData first
                                    // and save afterwards.
                                    SaveUtils.SaveCertificationCode(loginEntityBean,true);
                                    reference.get().setData(loginEntityBean, LOGIN_WITHOUT_CERTIFICATION);

                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void sendWxBindCode(final Context context, String phone, String headimage, String openId, String unionId, String code) {
        Logger.e(phone);
        if (reference.get() != null) {
            reference.get().showDialog();
            model.sendWxCode(context, phone, headimage, openId, unionId, code, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String json) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e(json);
                            // Success is checked with isCodeSuccessWithHead and reported with
                            // SEND_CERTIFICATION_SMS, the same code sendCode uses, so the view
                            // cannot tell the two senders apart by code alone.
                            if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                                reference.get().setData("", SEND_CERTIFICATION_SMS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void sendCode(final Context context, String phone, String type, String sig, String token) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.sendCode(context, phone, type, sig, token, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                        // Besides passing the message to the view, this handler also shows it as a
                        // toast, as accountLogin, getUserInfo and checkSmsCode do.
                        ToastUtils.show(mess);
                    }
                }

                @Override
                public void onComplete2(String json) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // Unlike sendWxBindCode, success here is judged with isCodeSuccess2; a
                            // failing reply is only logged.
                            boolean result = JsonUtil.isCodeSuccess2(json, context);
                            Logger.e(json);
                            if (result) {
                                reference.get().setData("", SEND_CERTIFICATION_SMS);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void loginForCode(final Context context, String phone, String code) {
        if (reference.get() != null) {
            reference.get().showDialog();
            // Each call builds a fresh callback from phoneLoginResult, the same as oneClickLogin,
            // so both log-in paths report identical result codes.
            model.loginForCode(context, phone, code, phoneLoginResult(context));
        }
    }

    /**
     * One-click log-in: the carrier's token for the phone's own number logs in like an SMS code.
     */
    @Override
    public void oneClickLogin(final Context context, String token) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.oneClickLogin(context, token, phoneLoginResult(context));
        }
    }

    /**
     * The reply of a log-in by phone (SMS code or one-click token) for the view.
     */
    private GetDataCallBack phoneLoginResult(final Context context) {
        // The callback captures the context so JsonUtil can use it once the reply arrives.
        return new GetDataCallBack() {
            @Override
            public void onError(String mess) {
                Logger.e("mess==" + mess.toString());
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    reference.get().showErrorMess(mess);
                }
            }

            @Override
            public void onComplete2(String json) {
                Logger.e(json);
                if (reference.get() != null) {
                    reference.get().hideDialog();
                    try {
                        if (JsonUtil.isCodeSuccess2(json, context)) {
                            LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithHeadOneData(json, context, LoginEntityBean.class);
                            // A null bean is dropped without a message, so the view receives
                            // nothing while its dialog is already hidden.
                            if (loginEntityBean != null) {

                                reference.get().setData(loginEntityBean, ACCOUNT_LOGIN_SUCCESS);
                            }

                        } else {

                            // The same isCerCode fallback as in thridLogin, except that setData
                            // runs before the certification code is saved.
                            int code=JsonUtil.getCode(json);
                            if (JsonUtil.isCerCode(code)){
                                LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithLogin(json, context, LoginEntityBean.class);
                                if (loginEntityBean != null) {
                                    reference.get().setData(loginEntityBean, LOGIN_WITHOUT_CERTIFICATION);
                                    SaveUtils.SaveCertificationCode(loginEntityBean,true);
                                }

                            }
                        }
                        // The reply is recorded through LogRecordManager after either branch, but
                        // only when nothing before it threw.
                        LogRecordManager.getInstance().interfaceLogRecord("Phone For code result:"+json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        };
    }

    @Override
    public void updatePass(final Context context, String userNme, String pass, String code) {
        if (reference.get() != null) {
            reference.get().showDialog();
            // The model receives the user name, the new password and the code together, and the
            // server replies once for all three.
            model.updatePass(context, userNme, pass, code, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    Logger.e("tag" + mess);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }


                }

                @Override
                public void onComplete2(String json) {
                    Logger.e("result==" + json);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // A passing check sends an empty string with FORGET_PASS_CODE, value
                            // 0; a failing one sends nothing.
                            if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                                reference.get().setData("", FORGET_PASS_CODE);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void thridRegister(final Context context, final String openId, String headImage, String nickName, String unionId, String phone, String code) {
        if (reference.get() != null) {
            reference.get().showDialog();
            // The openId parameter is final, though neither callback reads it.
            model.thridWxRegister(context, openId, headImage, nickName, unionId, phone, code, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String json) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("result" + json);
                            // A successful registration is reported as ACCOUNT_LOGIN_SUCCESS, not
                            // WX_LOGIN_RESULT, so the view treats it like a finished password
                            // log-in.
                            if (JsonUtil.isCodeSuccess2(json, context)) {
                                LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithHeadOneData(json, context, LoginEntityBean.class);
                                if (loginEntityBean != null) {

                                    reference.get().setData(loginEntityBean, ACCOUNT_LOGIN_SUCCESS);
                                }

                            } else {

                                int code=JsonUtil.getCode(json);
                                // Same fallback as the other log-in replies: the certification
                                // code is saved first, then LOGIN_WITHOUT_CERTIFICATION goes to
                                // the view.
                                if (JsonUtil.isCerCode(code)){
                                    LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithLogin(json, context, LoginEntityBean.class);
                                    if (loginEntityBean != null) {
                                        SaveUtils.SaveCertificationCode(loginEntityBean,true);
                                        reference.get().setData(loginEntityBean, LOGIN_WITHOUT_CERTIFICATION);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void accountLogin(final Context context, String userName, String password) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.accountLogin(context, userName, password, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                        ToastUtils.show(mess);
                    }
                }

                @Override
                public void onComplete2(String json) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("result==" + json);
                            // The status is read directly before any JsonUtil check, because two
                            // values are handled on their own. A body that is not JSON throws here
                            // and ends in the catch below.
                            JSONObject object = new JSONObject(json);
                            int code = object.getInt("status");
                            // For example, status 702018 with message "m" shows the toast "m" and
                            // sends nothing to the view, so the log-in simply stops there.
                            if (code == 702018) {
                                String message = object.getString("message");
                                ToastUtils.show(message);
                            } else if (code == 702019) {
                                //此处表示需要修改密码
                                reference.get().setData(null, PASS_UPDATE_SAFE);
                            } else {
                                // Every other status, success included, goes through the same
                                // success check and isCerCode fallback as the phone log-in.
                                if (JsonUtil.isCodeSuccess2(json, context)) {
                                    LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithHeadOneData(json, context, LoginEntityBean.class);
                                    if (loginEntityBean != null) {

                                        reference.get().setData(loginEntityBean, ACCOUNT_LOGIN_SUCCESS);
                                    } else {
                                        // A successful status that still yields no bean is only
                                        // logged, and the view receives nothing.
                                        Logger.e("loginEntityBean==null");
                                    }

                                } else {
                                    int code1=JsonUtil.getCode(json);
                                    if (JsonUtil.isCerCode(code1)){
                                        LoginEntityBean loginEntityBean = (LoginEntityBean) JsonUtil.getJsonSourceWithLogin(json, context, LoginEntityBean.class);
                                        if (loginEntityBean != null) {
                                            reference.get().setData(loginEntityBean,LOGIN_WITHOUT_CERTIFICATION);
                                            SaveUtils.SaveCertificationCode(loginEntityBean,true);
                                        } else {
                                            Logger.e("loginEntityBean==null");
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any parse error is logged and swallowed, so the view is left without
                            // a result.
                            Logger.e("Exception==" + e);
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }

    @Override
    public void getUserInfo(final Context context) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.getUserInfo(context, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                        ToastUtils.show(mess);
                    }
                }

                @Override
                public void onComplete2(String json) {
                    Logger.e(json);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("result" + json.toString());
                            // Unlike the log-in replies, the user info has no separate success
                            // check; whatever getJsonSourceWithHead returns goes straight to the
                            // view with GET_USER_INFO_RESULT.
                            BeanUserInfo userInfo = (BeanUserInfo) JsonUtil.getJsonSourceWithHead(json, context, BeanUserInfo.class);
                            reference.get().setData(userInfo, GET_USER_INFO_RESULT);
                            // Because setData runs first, the view already has the result even if
                            // this logging throws; the catch then only prints the exception.
                            Logger.e("userInfo" + userInfo.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void checkSmsCode(final Context context, String userName, String phone, String code) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.checkSmsCode(context, userName, phone, code, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                        ToastUtils.show(mess);
                    }
                }

                @Override
                public void onComplete2(String json) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("result=" + json);
                            if (JsonUtil.isCodeSuccessWithHead(json, context)) {
                                // A passing check calls authCheckSmsCode on the view instead of
                                // setData, the only reply in this presenter that uses no result
                                // code.
                                reference.get().authCheckSmsCode();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
