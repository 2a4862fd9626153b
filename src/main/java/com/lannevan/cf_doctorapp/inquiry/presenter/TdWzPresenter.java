/*
 * Loads a page of inquiry records for the attached view. getWzList reads the page and status from
 * the view, asks TdWzModel for the list and passes the decoded InquiryBean list to getWzListData.
 * No loading dialog is shown.
 */
package com.lannevan.cf_doctorapp.inquiry.presenter;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.InquiryBean;
import com.lannevan.cf_doctorapp.inquiry.model.TdWzModel;
import com.lannevan.cf_doctorapp.inquiry.view.TdWzContract;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;

import java.util.ArrayList;

public class TdWzPresenter<T extends TdWzContract.ITdWzView> extends BasePresenter<TdWzContract.ITdWzView> implements TdWzContract.ITdWzPresenter {
    TdWzContract.ITdWzModel model = new TdWzModel();
    Context context;
    /**
     * status and page are read fresh from the view on every getWzList call, so the view decides
     * which page and status are requested.
     */
    private String status;
    private String page;

    @Override
    public void getWzList() {
        if(reference.get()!=null){
            context=reference.get().getContext();
            page=reference.get().getPage();
            status=reference.get().getStatus();
            model.getWzList(context, status, page, "", new GetDataCallBack() {
                @Override
                public void onError(String e) {
                    // Like the other presenters, this callback re-checks that the view is still attached.
                    if(reference.get()!=null){
                        reference.get().showErrorMess(e);
                    }
                }

                @Override
                public void onComplete2(String response) {
                    try {
                        ArrayList<InquiryBean> inquiryBeans = JsonUtil.getJsonSourceListAES(response, InquiryBean.class, context);
                        reference.get().getWzListData(inquiryBeans);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
