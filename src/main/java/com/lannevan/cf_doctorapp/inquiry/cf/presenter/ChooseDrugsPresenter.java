/*
 * Fetches one page of the drug catalogue, filtered by name, for the drug-picking screen.
 * getDrugsList reads page and name from the view and builds request headers from its tenant and
 * sub-domain arguments. It passes the parsed page's records and current page number back through
 * getDrugsData. Unlike the other presenters, it shows no loading dialog.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.presenter;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsBean;
import com.lannevan.cf_doctorapp.inquiry.cf.contract.ChooseDrugsContract;
import com.lannevan.cf_doctorapp.inquiry.cf.model.ChooseDrugsModel;
import com.lannevan.cf_doctorapp.lmc.BasePresenter;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;
import com.lannevan.cf_doctorapp.utils.JsonUtil;
import com.lannevan.cf_doctorapp.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class ChooseDrugsPresenter<T extends ChooseDrugsContract.IChooseDrugsView> extends BasePresenter<ChooseDrugsContract.IChooseDrugsView> implements ChooseDrugsContract.IChooseDrugsPresenter {
    ChooseDrugsContract.IChooseDrugsModel model = new ChooseDrugsModel();
    Context context;
    String name;
    String page;

    @Override
    public void getDrugsList(String tenantId, String subDomain) {
        if (reference.get() != null) {
            context = reference.get().getContext();
            page = reference.get().getPage();
            name = reference.get().getName();

            // A fresh header map is built per call. clientTime is System.currentTimeMillis()
            // written as a decimal string, so each request carries its own send time.
            Map<String, String> headers = new HashMap<>();
            headers.put("X-sub-domain-header", subDomain);
            headers.put("X-tenant-id-header", tenantId);
            headers.put("Content-Type", "application/json");
            headers.put("clientTime", System.currentTimeMillis()+"");
            model.getDrugsList(context,headers, name, page, new GetDataCallBack() {
                @Override
                public void onError(String error) {
                    // With no dialog to close, an error only needs its message passed to the view.
                    if (reference.get() != null) {
                        reference.get().showErrorMess(error);
                    }
                }

                @Override
                public void onComplete2(String info) {
                    Logger.e("tag" + info);
                    if (reference.get() != null) {
                        try {

                            ImOpenDrugsBean
                                    bean = JsonUtil.getJsonSourceWithHeadOneData(info, context, ImOpenDrugsBean.class);
                            // A null bean means getDrugsData is not called; otherwise the records
                            // and bean.current go to the view together.
                            if (bean != null) {
                                reference.get().getDrugsData(bean.getRecords(),bean.current);
                            }
                        } catch (Exception e) {
                            // Exceptions are logged with their message and swallowed, so the view
                            // is told nothing about a malformed reply.
                            Logger.e("Exception" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
}
