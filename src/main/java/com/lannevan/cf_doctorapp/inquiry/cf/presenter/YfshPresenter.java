/*
 * Presenter for a review screen: each public method reads its inputs from the attached view, shows
 * a progress dialog, asks the YfshModel to make a request, and routes the reply back to the view
 * through a GetDataCallBack. Each callback checks again that the view is still attached before
 * touching it and hides the dialog on both error and completion. On completion it parses the raw
 * JSON with JsonUtil, printing and dropping any parse failure. The fields context, conId, cause
 * and state are overwritten by calls and read later by the callbacks, so they hold whatever the
 * latest call stored.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.presenter;

import android.content.Context;
import android.widget.Toast;

import com.lannevan.cf_doctorapp.beans.ServiceSetBean;
import com.lannevan.cf_doctorapp.inquiry.bean.BeanCfDetail;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.YfshContract;
import com.lannevan.cf_doctorapp.inquiry.cf.model.YfshModel;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

public class YfshPresenter<T extends YfshContract.IYfshView> extends BasePresenter<YfshContract.IYfshView> implements YfshContract.IYfshPresenter{
    /**
     * One model instance serves every request of this presenter, and it is created with the
     * presenter, so no setup call is needed before the first method.
     */
    YfshContract.IYfshModel model=new YfshModel();
    /**
     * Last context taken from the view; the callbacks of getYfDetail, getHisOrHaoDetail, shYf,
     * isOpen, getState and yz read this field when the reply arrives, not a copy taken at request
     * time.
     */
    Context context;
    /**
     * Last id from getConId, shared by getYfDetail, shYf, isOpen and yz.
     */
    private String conId;
    private String cause;
    private String state;

    @Override
    public void getYfDetail() {
        // When no view is attached the method does nothing at all, not even show the dialog.
        if (reference.get() != null) {
             context = reference.get().getContext();
            conId = reference.get().getConId();
            reference.get().showDialog();
            // The id sent is the one the view returns, not a parameter, so the view must already
            // hold the right id when this is called.
            model.getYfDetail(context, conId, new GetDataCallBack() {

                @Override
                public void onError(String mess) {
                    // Checked again because the view may have been released between request and
                    // reply; the dialog is hidden before the message is shown.
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                   Logger.e("tag===="+result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            // A null bean leaves the screen unchanged, and a thrown exception is
                            // only printed; in both cases the dialog was already hidden above.
                            BeanCfDetail bean = JsonUtil.getJsonSourceGsonWithHead(result, context, BeanCfDetail.class);
                            if (bean != null) {
                                reference.get().detailData(bean);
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
     * Same flow as getYfDetail, but the caller supplies context and id; the parameter context
     * shadows the field, so the callback parses with the caller's context and the field keeps its
     * old value.
     */
    @Override
    public void getYfDetailZY(Context context,String id) {
        if (reference.get() != null) {

            reference.get().showDialog();
            model.getYfDetailZY(context, id, new GetDataCallBack() {

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("tag===="+result);
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        try {
                            BeanCfDetail bean = JsonUtil.getJsonSourceGsonWithHead(result, context, BeanCfDetail.class);
                            if (bean != null) {
                                reference.get().detailData(bean);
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
     * Like getYfDetail but sends the given id instead of conId; it refreshes the context field,
     * which its callback then reads.
     */
    @Override
    public void getHisOrHaoDetail(String id) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            reference.get().showDialog();
            model.getHisOrHaoDetail(context, id, new GetDataCallBack() {

                @Override
                public void onError(String mess) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);

                    }
                }

                @Override
                public void onComplete2(String result) {
                    Logger.e("tag===="+result);
                    if (reference.get() != null) {

                        reference.get().hideDialog();
                        try {
                            BeanCfDetail bean = JsonUtil.getJsonSourceGsonWithHead(result, context, BeanCfDetail.class);
                            if (bean != null) {
                                reference.get().detailData(bean);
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
     * Submits a review: cause, conId and state are all read from the view at call time and sent
     * together in one request.
     */
    @Override
    public void shYf() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            cause=reference.get().getCause();
            conId=reference.get().getConId();
            state=reference.get().getState();
            reference.get().showDialog();
            model.shYf(context, conId, state, cause, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();

                        try {
                            // Only a success code leads to shCom(true); with any other code this
                            // method makes no further view call after hiding the dialog.
                            if(JsonUtil.isCodeSuccess2(result,context)){
                                reference.get().shCom(true);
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
     * Sends a request for conId with the literal "1" as the third model argument on every call.
     */
    @Override
    public void isOpen() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            conId = reference.get().getConId();
            reference.get().showDialog();
            model.isOpen(context, conId, "1", new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag=="+result);

                            ServiceSetBean bean = JsonUtil.getJsonSourceGsonWithHead(result, context, ServiceSetBean.class);
                            // isUse 0 maps to setKf(true) and any other value to setKf(false); for
                            // example, a reply with isUse 2 gives setKf(false). A null bean throws
                            // here, and the catch then skips both setKf and the toast.
                            if (bean.isUse==0){
                                reference.get().setKf(true);
                            }else {
                                reference.get().setKf(false);
                            }
                            // Shown after either branch, so the toast appears whenever parsing
                            // succeeds, whatever isUse is.
                            Toast.makeText(context,"设置成功",Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads the current setting without any id and reports it through shCom rather than setKf.
     */
    @Override
    public void getState() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            reference.get().showDialog();
            model.getState(context, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag=="+result);

                            ServiceSetBean bean = JsonUtil.getJsonSourceGsonWithHead(result, context, ServiceSetBean.class);
                            // Same mapping as isOpen, isUse 0 gives shCom(true) and anything else
                            // shCom(false), but with no toast.
                            if (bean.isUse==0){
                                reference.get().shCom(true);
                            }else {
                                reference.get().shCom(false);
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
     * Sends only conId; on a success code it reports shCom(false), the opposite flag from shYf and
     * yzNew.
     */
    @Override
    public void yz() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            conId = reference.get().getConId();
            reference.get().showDialog();
            model.yz(context, conId, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            if(JsonUtil.isCodeSuccess2(result,context)){
                                reference.get().shCom(false);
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
     * Sends caller-supplied prescription id, sign type and sign; as in getYfDetailZY the parameter
     * context shadows the field, and a success code reports shCom(true).
     */
    @Override
    public void yzNew(Context context,String prescriptionId,String signType,String sign) {
        if (reference.get()!=null){
            reference.get().showDialog();
            model.yzNew(context, prescriptionId, signType, sign, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            if(JsonUtil.isCodeSuccess2(result,context)){
                                reference.get().shCom(true);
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
