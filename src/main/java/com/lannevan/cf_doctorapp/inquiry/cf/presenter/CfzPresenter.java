/*
 * Drives the prescription screen's requests. Each public method pulls its inputs from the attached
 * view, shows a loading dialog, and calls the model; the callback then hides the dialog and sends
 * the parsed reply back to the view. Values read from the view are cached in fields, so callbacks
 * and later calls see whatever the most recent call stored. Adding and deleting a drug both end in
 * delCom(false) on success, while opening and editing both end in openCom with the string taken
 * from the response. Every step is skipped when reference.get() returns null, both before the
 * request and again when the reply arrives.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugPreview;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.CfzContract;
import com.lannevan.cf_doctorapp.inquiry.cf.model.CfzModel;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

public class CfzPresenter<T extends CfzContract.ICfzDrugsView> extends BasePresenter<CfzContract.ICfzDrugsView> implements CfzContract.ICfzDrugsPresenter {
    /**
     * One model instance per presenter, and every request below goes through it.
     */
    CfzContract.ICfzDrugsModel model = new CfzModel();
    /**
     * Refreshed from the view at the start of each request and reused by the JsonUtil calls inside
     * the callbacks.
     */
    Context context;
    String name;
    String page;
    String conId;
    String folkId;
    /**
     * Drug line inputs, overwritten from the view on each addDrug call just before they are sent.
     */
    String drugId, num, remark, unit, days, usage, frequency, dosage, dose;
    String diagnoseId;

    /**
     * Collects the consultation id, fid and diagnosis id from the view and asks the model to open
     * the record for them.
     */
    @Override
    public void open(String yfId) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            conId = reference.get().getConId();

            diagnoseId = reference.get().getDiagnoseId();
            folkId = reference.get().getFid();
            // TextUtils.isEmpty is true for both null and "", so a missing diagnosis shows a toast
            // asking the user to pick one. It returns before showDialog, so no dialog is left
            // open.
            if (TextUtils.isEmpty(diagnoseId)) {
                ToastUtils.show("请选择诊断结果");
                return;
            }
            reference.get().showDialog();
            model.open(context, conId, folkId, diagnoseId, folkId, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    // The view is looked up again because reference.get() can be null by the time
                    // the reply arrives.
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String info) {
                    if (reference.get() != null) {
                        // The dialog is hidden before parsing so it closes even when the parse
                        // below throws.
                        reference.get().hideDialog();
                        Logger.e(info);
                        try {
                            // Only a reply that isCodeSuccessWithHead accepts reaches openCom; any
                            // other reply ends here without a view callback.
                            if (JsonUtil.isCodeSuccessWithHead(info, context)) {
                                reference.get().openCom(JsonUtil.getString(info, context));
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
     * Loads the drugs already chosen under the current consultation id and hands the parsed
     * BeanDrugPreview to getDrugsData2.
     */
    @Override
    public void getSelectDrugs() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            conId = reference.get().getConId();
            reference.get().showDialog();

            model.getSelectDrugs(context, conId, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String info) {
                    Logger.e("tag" + info);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // The bean goes to the view as the parser returns it; if parsing
                            // throws, the catch swallows it and getDrugsData2 is not called.
                            BeanDrugPreview bean = JsonUtil.getJsonSourceGsonWithHead(info, context, BeanDrugPreview.class);
                            reference.get().getDrugsData2(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the whole drug line from the view and submits it under the current consultation id.
     * num, unit, days, usage, frequency, dosage and dose are read after showDialog.
     */
    @Override
    public void addDrug() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            conId = reference.get().getConId();
            drugId = reference.get().getDrugId();
            remark = reference.get().getRemark();
            reference.get().showDialog();
            num = reference.get().getNum();
            unit = reference.get().getUnit();
            days = reference.get().getDays();
            usage = reference.get().getUsage();
            frequency = reference.get().getFrequency();
            dosage = reference.get().getDosage();
            dose = reference.get().getDose();

            // The model takes dose before dosage, the reverse of the order in which the two fields
            // were read.
            model.addDrug(context, conId, drugId, num, remark,
                    unit, days, usage, frequency, dose,
                    dosage, new GetDataCallBack() {
                        @Override
                        public void onError(String error) {
                            if (reference.get() != null) {
                                reference.get().hideDialog();
                                reference.get().showErrorMess(error);
                            }
                        }

                        @Override
                        public void onComplete2(String info) {
                            if (reference.get() != null) {
                                reference.get().hideDialog();
                                try {
                                    if (JsonUtil.isCodeSuccessWithHead(info, context)) {

                                        // A successful add ends with the same delCom(false) call
                                        // as delDrug.
                                        reference.get().delCom(false);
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
     * Deletes by the id passed in, reading only the context from the view; conId is neither read
     * nor sent.
     */
    @Override
    public void delDrug(String id) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.delDrug(context, id, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(error);
                    }
                }

                @Override
                public void onComplete2(String info) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            if (JsonUtil.isCodeSuccessWithHead(info, context)) {
                                reference.get().delCom(false);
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
     * Resends the current diagnosis id and fid from the view for the record id given; on success
     * the view gets openCom just as after open.
     */
    @Override
    public void editYf(String id, String yfName) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            conId = reference.get().getConId();

            folkId = reference.get().getFid();
            diagnoseId = reference.get().getDiagnoseId();
            reference.get().showDialog();
            model.editYf(context, id, diagnoseId, folkId, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String info) {
                    if (reference.get() != null) {
                        Logger.e(info);
                        reference.get().hideDialog();
                        try {
                            if (JsonUtil.isCodeSuccessWithHead(info, context)) {
                                reference.get().openCom(JsonUtil.getString(info, context));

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
