/*
 * Sends exam feedback for an order through the model and reports the outcome to the attached view.
 * sendExamBack shows a loading dialog and passes the order id, status flag and detail to the model
 * with a callback. That callback hides the dialog, then shows either the error text or, when the
 * response carries a success code, a fixed success message.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.model.MedExamModel;
import com.lannevan.cf_doctorapp.inquiry.model.MedExamPrsBackContract;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

public class MedExamFeedBackPresenter<T extends MedExamPrsBackContract.MedExamView > extends BasePresenter<MedExamPrsBackContract.MedExamView> implements MedExamPrsBackContract.MedExamPresenter {
    Context context;
    MedExamPrsBackContract.MedExamModel model=new MedExamModel();


    @Override
    public void sendExamBack(String orderid, boolean status, String detail) {
        if(reference.get()!=null){
            // The context is kept in a field because the callback reads it later for the response
            // check, and each new call replaces it.
            context=reference.get().getContext();
            reference.get().showDialog();
            model.sendExamBack(context, orderid, status, detail, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    if(reference.get()!=null){
                        reference.get().showErrorMess(error);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        try{
                            // A response without a success code, or one that makes this check
                            // throw, ends with only the dialog hidden.
                            if(JsonUtil.isCodeSuccessWithHead(result,context)){
                                reference.get().showSuccessMsg("提交成功!");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
