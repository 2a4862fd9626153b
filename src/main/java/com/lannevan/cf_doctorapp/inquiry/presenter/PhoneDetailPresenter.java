/*
 * Drives a detail screen for one record and the actions on it. getDetail reads the id from the
 * view, fetches the record and passes the parsed BeanPhoneDetail to getDataFinish. tk,
 * endIInquiry, refuseInquiry and publishVideo each send one request for an id passed in. When the
 * response reports success, each of them notifies the view through its own method, or for tk shows
 * a toast. Every method does nothing when no view is attached, and otherwise shows a loading
 * dialog before the request and hides it in whichever callback returns.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanPhoneDetail;
import com.lannevan.cf_doctorapp.inquiry.model.PhoneDetailContract;
import com.lannevan.cf_doctorapp.inquiry.model.PhoneDetailModel;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

public class PhoneDetailPresenter<T extends PhoneDetailContract.IPhoneDetailView> extends BasePresenter<PhoneDetailContract.IPhoneDetailView> implements PhoneDetailContract.IPhoneDetailPresenter {
    /**
     * One model instance serves every request this presenter makes.
     */
    PhoneDetailContract.IPhoneDetailModel model=new PhoneDetailModel();
    Context context ;
    /**
     * Set only by getDetail from the view; the action methods take their id as a parameter and
     * leave this field alone.
     */
    String id ;

    @Override
    public void getDetail() {
        if(reference.get()!=null){
            // The id comes from the view, not a parameter, so the view must be able to supply it
            // before getDetail is called.
            id=reference.get().getId();
            context=reference.get().getContext();
            reference.get().showDialog();
            model.getDetail(context, id, new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    try {
                        // The error message is run through JsonUtil.getStringAES only for the log
                        // line, and the view still receives the unchanged message.
                        Log.i("tag", JsonUtil.getStringAES(message));
                        if(reference.get()!=null){
                            reference.get().showErrorMess(message);
                            reference.get().hideDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            Logger.e("tag" + result);
                            // A null result leaves the screen without data, and by then only the
                            // dialog has been hidden.
                            BeanPhoneDetail beanPhoneDetail = (BeanPhoneDetail) JsonUtil.getJsonSourceWithHead(result, context, BeanPhoneDetail.class);
                            if (beanPhoneDetail != null) {
                                reference.get().getDataFinish(beanPhoneDetail);
                            }
                        } catch (Exception e) {
                            Logger.e("Exception----"+e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void tk(String id) {
        if(reference.get()!=null){
            context=reference.get().getContext();
            reference.get().showDialog();
            // tk's request goes through the model's th method, and its success is checked with
            // isCodeSuccess2 instead of the WithHead check used by the other actions.
            model.th(context, id, new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(message);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        try{
                            if(JsonUtil.isCodeSuccess2(result,context)){
                                // Success here is reported with a toast on the stored context
                                // rather than through a view method.
                                Toast.makeText(context, "退款成功", Toast.LENGTH_SHORT).show();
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
    public void endIInquiry(String id) {
        // endIInquiry, refuseInquiry and publishVideo differ only in the model method called and
        // the view method notified on success.
        if(reference.get()!=null){
            context=reference.get().getContext();
            reference.get().showDialog();
            model.EndInquiry(context, id, new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(message);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        try{
                            // Only a success code triggers endInquirySuccess; a failed check or a
                            // thrown exception leaves the view as it was, apart from the hidden
                            // dialog.
                            if(JsonUtil.isCodeSuccessWithHead(result,context)){
                                reference.get().endInquirySuccess();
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
    public void refuseInquiry(String id) {
        if(reference.get()!=null){
            context=reference.get().getContext();
            reference.get().showDialog();
            model.refuseInquiry(context, id, new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(message);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        try{
                            if(JsonUtil.isCodeSuccessWithHead(result,context)){
                                reference.get().refuseInquirySuccess();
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
    public void publishVideo(String id) {
        if(reference.get()!=null){
            context=reference.get().getContext();
            reference.get().showDialog();
            model.publishVideo(context, id, new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        reference.get().showErrorMess(message);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    // The raw result is logged before the view check, so it is written even when
                    // no view is attached.
                    Logger.e("result=="+result);
                    if(reference.get()!=null){
                        reference.get().hideDialog();
                        try{
                            if(JsonUtil.isCodeSuccessWithHead(result,context)){
                                reference.get().publicVideoSuccess();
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
