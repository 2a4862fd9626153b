/*
 * Connects the certification screen to its model: each public method shows a loading dialog where
 * needed, starts an asynchronous model request with a GetDataCallBack, and on completion hides the
 * dialog and hands a parsed result or a result code to the view through setData. The view comes
 * from reference.get() and may be gone by the time a callback runs, so every callback checks it
 * again before touching it. The int constants tell the view which request a setData call answers,
 * and parse or view exceptions inside callbacks are printed and dropped.
 */
package com.lannevan.cf_doctorapp.certification.presenter;

import android.content.Context;

import com.lannevan.cf_doctorapp.certification.contract.CertificationContract;
import com.lannevan.cf_doctorapp.certification.model.CertificationModel;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.login.bean.BeanUserInfo;
import com.lannevan.cf_doctorapp.login.bean.LoginEntityBean;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

@SuppressWarnings("unchecked")
public class CertificationPresenter<T extends CertificationContract.IPatientView> extends BasePresenter<CertificationContract.IPatientView> implements CertificationContract.IPatientPresenter {
    /**
     * Each presenter builds its own CertificationModel, and every request in this class goes
     * through it.
     */
    private CertificationContract.IPatientModel model = new CertificationModel();
    /**
     * Request codes passed as setData's second argument; the five values (1, 2, 0, 3, 12) are
     * distinct, so the view can branch on them.
     */
    public static final int USER_INFO = 0x01;
    public static final int REFRESH_TOKEN = 0x02;
    public static final int AUTH_CODE_SUCCESS = 0x00;
    public static final int AUTH_CODE_FAIL = 0x03;
    public static final int EXIT_CODE = 0x0c;



    @Override
    public void reFreshToken(Context context) {

        // Without a view nothing is started, not even the network request.
        if (reference.get() != null) {
            reference.get().showDialog();
            model.reFreshToken(context, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    // The message is shown before the dialog is hidden; both happen only if the
                    // view still exists, otherwise the error is dropped.
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        // The dialog is hidden before parsing, so a parse failure caught below
                        // still leaves the screen usable, but the view then gets no setData call.
                        reference.get().hideDialog();
                        try {
                            Logger.e(result);
                            // Parsed with the one-data variant of the head parser; a null result
                            // means nothing is delivered to the view.
                            LoginEntityBean userInfo = JsonUtil.getJsonSourceWithHeadOneData(result, context, LoginEntityBean.class);
                            //封装数据
                            if (userInfo != null) {
                                reference.get().setData(userInfo, REFRESH_TOKEN);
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
    public void getUserInfo(Context context) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.getUserInfo(context, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e(result);
                            // Unlike the token refresh, the parsed value goes to setData without a
                            // null check, so the view receives whatever the parser returns.
                            BeanUserInfo userInfo = JsonUtil.getJsonSourceWithHead(result, context, BeanUserInfo.class);
                            //封装数据
                            reference.get().setData(userInfo, USER_INFO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void exitApp(Context context) {
        if (reference.get() != null) {
            // No dialog is shown for this request, and errors go to a toast rather than to the
            // view's error method.
            model.exitApp(context, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if (reference.get() != null) {
                        ToastUtils.show(error);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    // The result is logged even when the view has gone; a present view then
                    // receives an empty payload with EXIT_CODE.
                    Logger.e(result);
                    if (reference.get() != null) {
                        try {
                            reference.get().setData("", EXIT_CODE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void goAuth(Context context, String str, String cardNo) {
        if (reference.get() != null) {
            reference.get().showDialog();
            // The two strings are handed to the model unchanged; this class does no checking of
            // them.
            model.goAuth(context, str, cardNo, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("result=" + result);
                            // Only the response code matters here: isCodeSuccess2 picks
                            // AUTH_CODE_SUCCESS or AUTH_CODE_FAIL, and the payload is an empty
                            // string either way.
                            if (JsonUtil.isCodeSuccess2(result, context)) {
                                //封装数据
                                reference.get().setData("", AUTH_CODE_SUCCESS);
                            } else {
                                reference.get().setData("", AUTH_CODE_FAIL);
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
