/*
 * Loads the pharmacists of a given type and submits an application to the chosen one. getYsList
 * reads type from the view and returns the parsed BeanYs through getListFinish. apply reads code
 * and pharmacistId and calls applyCom only when JsonUtil.isCodeSuccess2 accepts the reply. Both
 * methods show the loading dialog before the request, hide it in whichever callback runs, and
 * re-check that the view still exists.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.presenter;

import android.content.Context;
import android.util.Log;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanYs;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.SelectPharmacistContract;
import com.lannevan.cf_doctorapp.inquiry.cf.model.SelectPharmacistModel;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

public class SelectPharmacistPresenter<T extends SelectPharmacistContract.ISelectPharmacistView> extends BasePresenter<SelectPharmacistContract.ISelectPharmacistView> implements SelectPharmacistContract.ISelectPharmacistPresenter {
    /**
     * Created with the presenter; both requests go through it.
     */
    SelectPharmacistContract.ISelectPharmacistModel model = new SelectPharmacistModel();
    /**
     * Snapshots of view values taken at the start of each request: type belongs to getYsList,
     * while code and pharmacistId belong to apply.
     */
    Context context;
    String type;
    String code;
    String pharmacistId;

    @Override
    public void getYsList() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            type = reference.get().getType();
            reference.get().showDialog();

            model.getYsList(context, type, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    // The view may be gone by the time the callback runs, so it is fetched again
                    // before use.
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String info) {
                    Logger.e("tag" + info);
                    if (reference.get() != null) {
                        // Hiding first means a parse exception still closes the dialog.
                        reference.get().hideDialog();
                        try {
                            // Whatever the parser returns is forwarded to getListFinish; a thrown
                            // exception skips that call entirely.
                            BeanYs bean = JsonUtil.getJsonSourceGsonWithHead(info, context, BeanYs.class);
                            reference.get().getListFinish(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void apply() {
        if (reference.get() != null) {
            context = reference.get().getContext();
            code = reference.get().getCode();
            pharmacistId = reference.get().getPharmacistId();
            reference.get().showDialog();

            // Sends the code and pharmacist id captured just above.
            model.apply(context,code, pharmacistId, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String info) {
                    Log.i("tag",info);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // This reply is checked with isCodeSuccess2 rather than the WithHead
                            // variant used by the other presenters. When the check fails, the
                            // dialog is hidden but applyCom is not called.
                            if (JsonUtil.isCodeSuccess2(info, context)) {
                                reference.get().applyCom();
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
