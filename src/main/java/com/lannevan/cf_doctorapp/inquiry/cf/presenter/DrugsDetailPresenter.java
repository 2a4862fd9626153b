/*
 * Loads value-set lists and single drug details for the drug detail screen; both kinds of result
 * reach the view through setData. Each method shows the loading dialog and calls the model with
 * the context, page and type it was given. Either callback then hides the dialog before any
 * parsing. The context parameter, not the field, feeds both the model and the parser.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.presenter;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanCheck;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugs;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.DrugsDetailContract;
import com.lannevan.cf_doctorapp.inquiry.cf.model.DrugsDetailModel;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class DrugsDetailPresenter <T extends DrugsDetailContract.IDrugsDetailView> extends BasePresenter<DrugsDetailContract.IDrugsDetailView> implements DrugsDetailContract.IDrugsDetailPresenter {
    DrugsDetailContract.IDrugsDetailModel model = new DrugsDetailModel();
    Context context;


    /**
     * f is not sent to the model. It is handed back unchanged with the list, so setData receives
     * the caller's value beside the BeanCheck items.
     */
    @Override
    public void getValueSetByCode(Context context,String page,String type,int f) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.getValueSetByCode(context,page,type, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    // The view is checked again because reference.get() may be null when the reply
                    // comes back.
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
                            ArrayList<BeanCheck>
                                    bean = JsonUtil.getDocUpdateSourceListWithHead(info,BeanCheck.class,context);
                            if(bean!=null){
                                reference.get().setData(bean,f);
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
     * Same request shape as getValueSetByCode, but the reply is parsed as one BeanDrugs object
     * instead of a list.
     */
    @Override
    public void getDrugDetail(Context context,String page, String type) {
        if (reference.get() != null) {
            reference.get().showDialog();
            model.getDrugDetail(context,page,type, new GetDataCallBack() {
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
                        Logger.e("tag" + info);
                        try {
                            BeanDrugs
                                    bean = JsonUtil.getJsonSourceGsonWithHead(info,context,BeanDrugs.class);
                            if(bean!=null){
                                // A fixed 0 accompanies the single drug, whereas getValueSetByCode
                                // passes the caller's f.
                                reference.get().setData(bean,0);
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
