/*
 * Drives one inquiry screen. Each public method reads its inputs from the attached view, calls the
 * matching RealInquiryModel request and routes the callback's result back to the view. A method
 * starts only when reference.get() is non-null, and every callback checks it again before touching
 * the view. The context and id fields are overwritten by each call and read again inside the
 * callbacks, so a callback uses whatever the most recent call stored. The methods that call
 * showDialog hide it on both the error path and the success path.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;
import android.util.Log;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.model.RealInquiryContract;
import com.lannevan.cf_doctorapp.inquiry.model.RealInquiryModel;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.log.LogRecordManager;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class RealInquiryPresenter<T extends RealInquiryContract.IRealInquiryView> extends BasePresenter<RealInquiryContract.IRealInquiryView> implements RealInquiryContract.IRealInquiryPresenter {
    /**
     * A single model instance serves all five requests this presenter makes.
     */
    RealInquiryContract.IRealInquiryModel model = new RealInquiryModel();
    /**
     * Refreshed from the view at the start of every request; the callbacks read this field rather
     * than a local copy.
     */
    Context context;
    /**
     * Set from view.getId() by getDetail and getDialogList; endIInquiry takes its user id as a
     * parameter instead.
     */
    String id;

    /**
     * Reports the IM login through the model with the given token, account type and data, without
     * a loading dialog. Any completed response leads to the view's notifyWeChatLogin; the response
     * content is not checked first.
     */
    @Override
    public void notifyImLogin(String accessToken, String accountType, String data) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            model.notifyImLogin(context, accessToken, accountType, data, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try {
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String response) {
                    if (reference.get() != null) {
                        try {
                            Logger.e("tag" + response);
                            // If logging the response throws, the catch below skips
                            // notifyWeChatLogin.
                            LogRecordManager.getInstance().interfaceLogRecord("通知小程序登录接口返回 ，result" + response);
                            if (reference.get() != null) {
                                reference.get().notifyWeChatLogin();
                            }
                        } catch (Exception e) {
                            Logger.e("Exception----" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
    }

    /**
     * Loads the inquiry detail for the id the view supplies, with the loading dialog shown, and
     * hands the parsed BeanPhoneDetail to getDataFinish.
     */
    @Override
    public void getDetail() {
        if (reference.get() != null) {
            id = reference.get().getId();
            context = reference.get().getContext();
            reference.get().showDialog();
            model.getDetail(context, id, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    try {
                        // An exception from this log step, including one from getStringAES, goes
                        // to the catch below and skips both showErrorMess and hideDialog.
                        Log.i("tag", JsonUtil.getStringAES(e));
                        if (reference.get() != null) {
                            reference.get().showErrorMess(e);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String response) {
                    if (reference.get() != null) {
                        // The dialog is hidden before parsing, so it closes even when parsing
                        // throws.
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag" + response);
                            BeanPhoneDetail jsonSource2 = (BeanPhoneDetail) JsonUtil.getJsonSourceWithHead(response, context, BeanPhoneDetail.class);
                            // A null parse result means getDataFinish is not called.
                            if (jsonSource2 != null) {
                                reference.get().getDataFinish(jsonSource2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Fetches the chat message list for the view's id and passes the parsed
     * RealkChatEntry.DataBean list to getDataDialogList. An empty list is still delivered; only a
     * null result is dropped.
     */
    @Override
    public void getDialogList() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            id = reference.get().getId();
            model.getDialogList(context, id, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Logger.e("result==" + response);
                            ArrayList<RealkChatEntry.DataBean> msg = JsonUtil.getJsonSourceGsonListWithHead(response, RealkChatEntry.DataBean.class, context);
                            if (msg != null) {
                                reference.get().getDataDialogList(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        }
    }

    /**
     * Ends the inquiry for the given userId. endInquirySuccess is called only when the code check
     * on the response returns true.
     */
    @Override
    public void endIInquiry(String userId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.EndInquiry(context, userId, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Boolean msg = JsonUtil.isCodeSuccessWithHead(response, context);
                            // msg is a Boolean. A null result would throw when unboxed here and
                            // fall into the catch, so the view sees the same outcome as for false.
                            if (msg) {
                                reference.get().endInquirySuccess();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends s through model.publishVideo and follows the same dialog and code-check flow as
     * endIInquiry, ending in publishVideoSuccess.
     */
    @Override
    public void publishVideo(String s) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.publishVideo(context, s, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            Boolean msg = JsonUtil.isCodeSuccessWithHead(response, context);
                            if (msg) {
                                reference.get().publishVideoSuccess();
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
