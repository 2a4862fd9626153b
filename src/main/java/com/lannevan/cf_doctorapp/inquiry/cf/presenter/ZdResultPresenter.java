/*
 * Presenter that loads one page of a list filtered by a name: it reads name and page from the
 * view, shows a dialog, asks ZdResultModel for the data and hands the parsed BeanJb list back
 * through getJbData.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.presenter;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanJb;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.ZdResultContract;
import com.lannevan.cf_doctorapp.inquiry.cf.model.ZdResultModel;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

import java.util.ArrayList;

public class ZdResultPresenter<T extends ZdResultContract.IZdResultView> extends BasePresenter<ZdResultContract.IZdResultView> implements ZdResultContract.IZdResultPresenter{
    ZdResultContract.IZdResultModel model=new ZdResultModel();
    Context context;
    /**
     * Both are kept as strings exactly as the view returns them and passed straight to the model.
     */
    String name,page;
    @Override
    public void getJbList() {
        if (reference.get()!=null){
            context=reference.get().getContext();
            name = reference.get().getName();
            page = reference.get().getPage();
            reference.get().showDialog();
            model.getJbList(context, name,page, new GetDataCallBack() {
                @Override
                public void onError(String mess) {
                    if (reference.get()!=null){
                        reference.get().showErrorMess(mess);
                        reference.get().hideDialog();
                    }
                }

                @Override
                public void onComplete2(String json) {
                    // Checked again because the view may have been released before the reply
                    // arrives.
                    if (reference.get()!=null){
                        reference.get().hideDialog();
                        try {
                            // A parse failure is only printed, so getJbData is not called and the
                            // view keeps what it showed; the dialog is hidden first either way.
                            ArrayList<BeanJb> list= JsonUtil.getJsonSourceList2(json,BeanJb.class,context);
                           reference.get().getJbData(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });

        }
    }
}
