/*
 * Presenter for a code-verification flow: it requests an SMS, fetches the phone number to show,
 * checks an entered code, and submits an application, each through the YzModel with a
 * GetDataCallBack. Except for getPhoneNum, each method shows a dialog and hides it in both
 * callbacks; JsonUtil judges success before the matching view method is called. The fields
 * context, code and id are rewritten by calls, and apply reuses code and id for other values.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lannevan.cf_doctorapp.inquiry.cf.contract.YzContract;
import com.lannevan.cf_doctorapp.inquiry.cf.model.YzModel;
import com.lannevan.cf_doctorapp.live.ToastUtils;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

import org.json.JSONObject;

public class YzPrewsenter<T extends YzContract.IYzView> extends BasePresenter<YzContract.IYzView> implements YzContract.IYzPresenter{
    YzContract.IYzModel model=new YzModel();
    /**
     * Written by each method before its request and read by the callbacks when they parse the
     * reply.
     */
    Context context;
    String code;
    String path;
    String id;
    @Override
    public void sendMess() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            reference.get().showDialog();
            model.sendMess(context, new GetDataCallBack() {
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
                            // Only a success code triggers getSmsCom; any other code just leaves
                            // the dialog hidden.
                            if(JsonUtil.isCodeSuccessWithHead(result,context)){
                                reference.get().getSmsCom();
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
     * Runs without a progress dialog, so neither callback hides one.
     */
    @Override
    public void getPhoneNum() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            model.getPhoneNum(context, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                    }
                }
                @Override
                public void onComplete2(String result) {
                    try {
                        if(JsonUtil.isCodeSuccessWithHead(result,context)){
                            JSONObject jObject = new JSONObject(result);
                            // The number sits two levels deep, under data and then data again, and
                            // is passed on with an empty second argument.
                            String data = jObject.getJSONObject("data").getString("data");
                            reference.get().getPhoneNum(data,"");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The path and id parameters shadow the fields of the same names, so those fields are not
     * changed here.
     */
    @Override
    public void yz(String path,String id) {
        if (reference.get()!=null){
            context=reference.get().getContext();
            code = reference.get().getCode();
            reference.get().showDialog();
            // A null or empty code is rejected locally: the dialog just shown is hidden, a toast
            // is shown and no request is made.
            if (TextUtils.isEmpty(code)){
                reference.get().hideDialog();
                ToastUtils.show("验证码为空");
                return;
            }
            model.yz(context, code,path,id, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(mess);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            if (JsonUtil.isCodeSuccessWithHead(result,context)) {
                                reference.get().signSuss();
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
    public void apply() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            // code holds the prescription id here, id the local PDF path
            code = reference.get().getPrescriptionId();
            id = reference.get().getLocalPdfPath();
            reference.get().showDialog();
            model.apply(context, code, id, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag",result);
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            // Judges success with isCodeSuccess2, unlike the header-based check
                            // used by the other methods of this class.
                            if (JsonUtil.isCodeSuccess2(result,context)) {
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
