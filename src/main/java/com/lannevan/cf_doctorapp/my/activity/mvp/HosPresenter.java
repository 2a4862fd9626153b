/*
 * Drives the practice-location screen. Each method asks a HosModel for data and, in the callback,
 * reads the view from BasePresenter's reference. It turns the raw response into beans or a success
 * flag through JsonUtil and calls setData with a result and an index. The view reference is
 * checked for null again in every callback, so a response that arrives after the view is gone is
 * dropped. Only addHos and getFirstDep call showDialog themselves. Every success callback calls
 * hideDialog, and the error callbacks do so in all methods except getRightDep. A parse exception
 * is only printed, which leaves the view with neither data nor an error message.
 */
package com.lannevan.cf_doctorapp.my.activity.mvp;

import android.content.Context;
import android.util.Log;

import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanRefuseInfo;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.my.activity.BeanHosInfo;
import com.lannevan.cf_doctorapp.my.activity.bean.BeanDep;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

/**
 * The view comes from BasePresenter through reference.get(), which the code treats as possibly
 * null at any point.
 */
public class HosPresenter<T extends HosContract.IHosView> extends BasePresenter<HosContract.IHosView> implements HosContract.IHosPresenter {
    /**
     * HosModel holds no fields, so this one instance serves every request this presenter makes.
     */
    HosContract.IHosModel model=new HosModel();
    @Override
    public void getHos(final Context context) {
        // The request starts without checking the view; the check happens only when the response
        // arrives.
        model.getHos(context, new GetDataCallBack() {
            @Override
            public void onError(String msg) {
                if (reference.get()!=null){
                    reference.get().hideDialog();
                    reference.get().showErrorMess(msg);
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get()!=null){
                    reference.get().hideDialog();
                    try {
                        Logger.e(result);
                        // Index 0 with a BeanHosInfo list marks the location list; the list is
                        // passed on without a null check.
                        ArrayList<BeanHosInfo> hospitalList = JsonUtil.getJsonSourceList2(result, BeanHosInfo.class, context);
                        reference.get().setData(hospitalList,0);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void delHos(final Context context,String id) {
        model.delHos(context, id, new GetDataCallBack() {
            @Override
            public void onError(String msg) {
                if (reference.get()!=null){
                    reference.get().hideDialog();
                    reference.get().showErrorMess(msg);
                }
            }

            @Override
            public void onComplete2(String result) {
                if (reference.get()!=null){
                    reference.get().hideDialog();
                    try {
                        // Only a true result reaches the view, as setData(null, 1). On false the
                        // view just loses its dialog.
                        boolean success = JsonUtil.isCodeSuccessWithHead(result, context);
                        if (success){
                            reference.get().setData(null,1);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void getHosInfo(final Context context, String id) {
        model.getHosInfo(context, id, new GetDataCallBack() {
            @Override
            public void onError(String msg) {
                if (reference.get()!=null){
                    reference.get().hideDialog();
                    reference.get().showErrorMess(msg);
                }
            }

            @Override
            public void onComplete2(String result) {
                // Logged before the view check, so the response is logged even when the view is
                // gone.
                Log.i("tag",result);
                if (reference.get()!=null){
                    reference.get().hideDialog();
                    try {
                        // Index 1 here carries a single BeanHosInfo, while getHos uses index 0 for
                        // the list.
                        BeanHosInfo beanHosInfo = (BeanHosInfo) JsonUtil.getJsonSource2(result,context, BeanHosInfo.class);
                         reference.get().setData(beanHosInfo,1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    public void getRefuseLy(final Context context, String id) {
        // Unlike getHos, this checks the view before sending, so no request is made once the view
        // is gone.
        if (reference.get()!=null){
            model.getRefuseLy(context, id, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(msg);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            ArrayList<BeanRefuseInfo> refuseInfos = JsonUtil.getJsonSourceList2(result, BeanRefuseInfo.class,context);
                            // A null list is not passed on, so the view only ever receives a real
                            // list at index 0.
                            if (refuseInfos!=null){
                                reference.get().setData(refuseInfos,0);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void toRefuse(final Context context, String arrangeId, String cancelReason) {
        if (reference.get()!=null){
            model.toRefuse(context, arrangeId, cancelReason, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(msg);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            // Success here is judged by isCodeSuccess2, while delete and save use
                            // isCodeSuccessWithHead.
                            boolean success = JsonUtil.isCodeSuccess2(result, context);
                            if (success){
                                // An empty string with index 1 signals that the refusal went
                                // through.
                                reference.get().setData("",1);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void addHos(Context context,String hospital, String hospitalId, String department,String departmentName,String departmentOne,
                       String departmentOneName, String state,String id) {
        if (reference.get()!=null){
            // The dialog is shown before the request and hidden in both the success and error
            // callbacks.
            reference.get().showDialog();
            model.addHos(context, hospital, hospitalId, department, departmentName,departmentOne,departmentOneName,state,id, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(msg);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            boolean was = JsonUtil.isCodeSuccessWithHead(result, context);
                            if (was){
                                // null with index 0 means the save succeeded; a false check gives
                                // no setData and no error message.
                                reference.get().setData(null,0);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

    }

    @Override
    public void getFirstDep(final Context context) {
        if(reference.get()!=null){
            reference.get().showDialog();
            model.getFirstDep(context, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(msg);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();

                        try {

                            Logger.e(result);
                            // The department list uses getDocUpdateSourceListWithHead, a different
                            // parser from the other list calls.
                            ArrayList<HospitalIdentifyDepartmentBean> departList = JsonUtil.getDocUpdateSourceListWithHead(result, HospitalIdentifyDepartmentBean.class, context);
                            if (departList!=null){
                                reference.get().setData(departList,0);
                            }
                        }catch (Exception e){
                            Logger.e(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void getRightDep(final Context context, String departmentId) {
        if (reference.get()!=null){
            model.getRightDep(context, departmentId, new GetDataCallBack() {
                @Override
                public void onError(String msg) {
                    if (reference.get()!=null){
                        // Only the error message is shown here, without a call to hideDialog.
                        reference.get().showErrorMess(msg);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            ArrayList<BeanDep> depWithHead = JsonUtil.getJsonSourceList2(result, BeanDep.class,context);
                            // Index 1 carries the BeanDep list, and it is passed on even if the
                            // parser returns null.
                            reference.get().setData(depWithHead,1);
                        }catch (Exception e){
                            Log.i("tag",e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
