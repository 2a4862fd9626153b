/*
 * Connects the history-prescription view to HIstoryPrescriptModel. Each request method shows the
 * view's loading dialog, starts the model call and passes a GetDataCallBack. That callback shows a
 * toast on error, or parses the response with JsonUtil into beans and hands them to the view.
 * After either outcome it tries to hide the dialog. The view comes from BasePresenter's reference,
 * and its Context is saved in a field for JsonUtil's parsing. getPharmacyInfoByCode does not
 * refresh that field, so it parses with whatever context an earlier call saved.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.PrescriptBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangNewBean;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

import java.util.ArrayList;

/**
 * Works only through the view held by BasePresenter's reference, so the view must be attached
 * before any request method is called.
 */
public class HIstoryPrescriptPresenter<T extends HistoryContract.IHistoryView> extends BasePresenter<HistoryContract.IHistoryView> implements HistoryContract.IHistoryPresenter {
    /**
     * One model per presenter, built in the constructor; the model keeps no state, so it is shared
     * safely across requests.
     */
    HIstoryPrescriptModel model;
    /**
     * Set from the view when most requests start, then read inside the callbacks when JsonUtil
     * parses the response.
     */
    Context context;

    public HIstoryPrescriptPresenter() {
        model = new HIstoryPrescriptModel();

    }

    @Override
    public void getAllPatient(String docUserId) {
        // Without a view there is nowhere to show results, so nothing is requested and no dialog
        // is shown.
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showLoadingDialog(true);
            model.getAllPatient(docUserId, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    ToastUtils.show(e);
                    try {
                        // Wrapped in try because the view may be gone when the response arrives,
                        // so reference.get() could be null.
                        reference.get().showLoadingDialog(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("sun", "患者==" + result);
                    try {
                        // JsonUtil checks the response head and turns its data into
                        // DataConvertBean items, using the saved context.
                        ArrayList<DataConvertBean> docUpdateSourceList = JsonUtil.getDocUpdateSourceListWithHead(result, DataConvertBean.class, context);
                        reference.get().passPatientData(docUpdateSourceList);
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                        Log.i("sun", "患者解析异常=" + e);
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void getHistoryPrescript(int page, int pagesize, String com, String diag, String patientUserId, String currentPatientUserId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showLoadingDialog(true);
            model.getHistoryPrescript(page, pagesize, com, diag, patientUserId, currentPatientUserId, new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    ToastUtils.show(e);
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception ex) {
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("sun", "数据==" + result);
                    try {
                        // The helper returns a single decoded data object, which is cast to
                        // PrescriptBean.DataBean before it goes to the view.
                        PrescriptBean.DataBean jsonSourceWithHeadOneData = (PrescriptBean.DataBean) JsonUtil.getJsonSourceWithHeadOneData(result, context, PrescriptBean.DataBean.class);
                        reference.get().passHistoryData(jsonSourceWithHeadOneData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Kept in its own try so the dialog still closes when parsing or delivery
                    // above threw.
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    /**
     * patientId is passed to the model as its hospital id, which is sent as tenantId. item is
     * never sent; the callback keeps it and returns it with the result, so the view can match the
     * answer to its request.
     */
    @Override
    public void getPharmacyInfoByCode(int patientId, String code, int item) {//获取该医院的标识
        if (reference.get() != null) {
            reference.get().showLoadingDialog(true);
            model.getPharmacyInfoByCode(patientId, code, new GetDataCallBack() {

                @Override
                public void onError(String e) {
                    Log.i("sun", "错误==" + e);
                    ToastUtils.show(e);
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    try {
                        ArrayList<YaoFangNewBean> docUpdateSourceList = JsonUtil.getDocUpdateSourceListWithHead(result, YaoFangNewBean.class, context);
                        // A null list skips the view update, but the dialog is still hidden below.
                        if (docUpdateSourceList != null)
                            reference.get().setHospitalId(docUpdateSourceList, item);
                    } catch (Exception e) {
                        Log.i("sun", e.getMessage());
                        e.printStackTrace();
                    }
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    @Override
    public void getAllYaoTai(String currentUserId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showLoadingDialog(true);
            model.getAllYaoTai(currentUserId, new GetDataCallBack() {

                @Override
                public void onError(String e) {
                    ToastUtils.show(e);
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("sun", "药态==" + result);
                    // Checks the view again because it may have gone while the request was
                    // running.
                    if (reference.get() != null) {
                        try {
                            ArrayList<HospitalIdentifyDepartmentBean> docUpdateSourceList = JsonUtil.getDocUpdateSourceListWithHead(result, HospitalIdentifyDepartmentBean.class, context);
                            if (docUpdateSourceList != null)
                                reference.get().showYaoTaiData(docUpdateSourceList);
                        } catch (Exception e) {
                            Log.i("sun", e.getMessage());
                            e.printStackTrace();
                        }
                        try {
                            reference.get().showLoadingDialog(false);
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getHistoryChuFangById(String prescripeId, String currentPatientUserId) {
        // Uses a try instead of a view check: if starting the request throws, the exception is
        // printed and nothing is sent.
        try {
            reference.get().showLoadingDialog(true);
            model.getHistoryChuFangById(prescripeId, currentPatientUserId, new GetDataCallBack() {

                @Override
                public void onError(String e) {
                    ToastUtils.show(e);
                    try {
                        reference.get().showLoadingDialog(false);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    String data;
                    // Logs the raw response at error level under the "aaaa" tag.
                    Log.e("aaaa", result);
                    try {
                        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(result);
                        // Only a successful head passes the data field to the view, as an unparsed
                        // string; on any other code the view gets nothing, but the dialog is still
                        // hidden.
                        if (JsonUtil.isCodeSuccessWithHead(result, context)) {
                            data = jsonObject.getString("data");
                            reference.get().getHistoryChuFangById(data);
                        }
                        reference.get().showLoadingDialog(false);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
