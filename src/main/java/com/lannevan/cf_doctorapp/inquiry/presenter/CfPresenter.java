/*
 * Runs the prescription screen's server calls. Each public method takes the view from reference,
 * shows a loading dialog and hands the request plus a GetDataCallBack to the CfModel. When the
 * reply arrives, the callback hides the dialog and either shows the error text or parses the JSON
 * with JsonUtil and pushes the result back into the view. setData receives an int tag with its
 * payload: 2 for a prescription detail, 1 for the prescription list and 0 for a successful delete,
 * so one view method can tell the replies apart. Four of the five methods refresh the shared
 * context field from the view; sendPreExamBack uses the context stored by an earlier call.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanCf;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanHisData;
import com.lannevan.cf_doctorapp.inquiry.bean.SavePrescribeDetailBean;
import com.lannevan.cf_doctorapp.inquiry.model.CfModel;
import com.lannevan.cf_doctorapp.inquiry.view.CfContract;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class CfPresenter<T extends CfContract.ICfView> extends BasePresenter<CfContract.ICfView> implements CfContract.ICfPresenter {

    /**
     * One model instance per presenter does the network work; every method here delegates to it
     * and only handles the reply.
     */
    CfContract.ICfModel model = new CfModel();

    Context context;

    @Override
    public void getPrescribeDetailById(String createId, String prescribeId) {
        if (reference.get() != null) {
            // Cached in the field so the callbacks below, which run after this method has
            // returned, parse with the same context.
            context = reference.get().getContext();
            // Both callback paths hide this dialog again, whether the reply is an error or a
            // result, but only while reference.get() still returns a view.
            reference.get().showDialog();
            model.getPrescribeDetailById(context, createId, prescribeId, new GetDataCallBack() {
                @Override
                public void onError(String err) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(err);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("onComplete2result" + result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // Parses one SavePrescribeDetailBean out of the reply; a parse
                            // exception is caught below and only logged, so the view gets no
                            // setData call but the dialog is already hidden.
                            SavePrescribeDetailBean savePrescribeDetailBean = JsonUtil.getJsonSourceWithHeadOneData(result, context, SavePrescribeDetailBean.class);
                            reference.get().setData(savePrescribeDetailBean, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void queryPrescribeList(String createId, String patientId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.queryPrescribeList(context, createId, patientId, new GetDataCallBack() {
                @Override
                public void onError(String err) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(err);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("resultresult" + result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // The reply's list is parsed into BeanCf items held as Object so it
                            // can go through the shared setData; tag 1 marks it as the
                            // prescription list.
                            ArrayList<Object> list = JsonUtil.getDocUpdateSourceListWithHead(result, BeanCf.class, context);
                            reference.get().setData(list, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void deletePrescribeById(String createId, String prescribeId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.deletePrescribeById(context, createId, prescribeId, new GetDataCallBack() {
                @Override
                public void onError(String err) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(err);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("resultresult" + result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // Only a success code reaches the view, as setData(true, 0); on a
                            // failure code this method passes nothing to the view.
                            boolean codeSuccessWithHead = JsonUtil.isCodeSuccessWithHead(result, context);
                            if (codeSuccessWithHead)
                                reference.get().setData(codeSuccessWithHead, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getHis(String orderId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.getHis(context, orderId, new GetDataCallBack() {
                @Override
                public void onError(String err) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(err);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("resultresult" + result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // A null parse result is forwarded as setHisData(null), so the view is
                            // called whether or not history data came back.
                            BeanHisData beanHisData = JsonUtil.getJsonSourceGsonWithHead(result, context, BeanHisData.class);
                            if (beanHisData == null) {
                                reference.get().setHisData(null);
                            } else {
                                reference.get().setHisData(beanHisData);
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
    public void sendPreExamBack(String inquiryId, boolean isPass, String remark) {
        if (reference.get() != null) {
            reference.get().showDialog();
            // There is no context refresh here: the model call and the success check below use the
            // context field set by an earlier call of another method.
            model.sendPesExamBack(context, inquiryId, isPass, remark, new GetDataCallBack() {
                @Override
                public void onError(String err) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(err);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("tag===" + result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            if (JsonUtil.isCodeSuccessWithHead(result, context)) {
                                // A success code is reported through showErrorMess, the same view
                                // method used for error text.
                                reference.get().showErrorMess("提交成功!");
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
