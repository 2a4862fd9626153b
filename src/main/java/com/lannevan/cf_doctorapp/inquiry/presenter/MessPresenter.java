/*
 * Loads system message lists for the attached view. Both requests follow one pattern: read what
 * the request needs from the view, show a loading dialog and call the model. The model's callback
 * then hides the dialog and either shows the error text or parses the response into a list of
 * BeanSysMess for getSysMessData. The two requests differ in the model call and in the parser used
 * on the response, and context, type and page are fields overwritten on each call.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;
import android.util.Log;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanSysMess;
import com.lannevan.cf_doctorapp.inquiry.model.MessModel;
import com.lannevan.cf_doctorapp.inquiry.view.MessContract;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.ArrayList;

public class MessPresenter<T extends MessContract.IMessView> extends BasePresenter<MessContract.IMessView> implements MessContract.IMessPresenter {
    Context context;
    MessContract.IMessModel messModel=new MessModel();
    /**
     * Copied from the view each time getNoMess runs and passed straight to the model.
     */
    String  type,page;

    @Override
    public void getFMess() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            reference.get().showDialog();
            messModel.getFMess(context, "", new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(message);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    // A completion after the view is released is ignored.
                    if (reference.get() == null) {
                        return;
                    }
                    reference.get().hideDialog();
                    try {
                        Logger.e(result);
                        // A null list, or a parse that throws, leaves the view without new data,
                        // and by then only the dialog has been hidden.
                        ArrayList<BeanSysMess> data= JsonUtil.getJsonSourceListWithHead(result,BeanSysMess.class,context);
                        if(data!=null){
                            reference.get().getSysMessData(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }

    @Override
    public void getNoMess() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            type=reference.get().getType();
            page=reference.get().getPageNum();
            reference.get().showDialog();
            // Page comes before type in this call's arguments, the reverse of the order in which
            // they were read from the view above.
            messModel.getNoMess(context, page, type, new GetDataCallBack() {
                @Override
                public void onError(String message) {
                    if (reference.get() != null) {
                        reference.get().hideDialog();
                        reference.get().showErrorMess(message);
                    }
                }

                @Override
                public void onComplete2(String result) {
                    Log.i("tag" ,result);
                    // Same as getFMess: the view is checked before hiding the dialog.
                    if (reference.get() == null) {
                        return;
                    }
                    reference.get().hideDialog();
                    try {
                        // Parsed with getJsonSourceList2 rather than the WithHead variant used by
                        // getFMess, so the two responses go through different parsers before
                        // reaching the same view method.
                        ArrayList<BeanSysMess> data= JsonUtil.getJsonSourceList2(result,BeanSysMess.class,context);
                        if(data!=null){
                            reference.get().getSysMessData(data);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }

    }


}
