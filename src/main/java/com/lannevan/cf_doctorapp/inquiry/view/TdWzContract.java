/*
 * Splits loading an InquiryBean list into view, model and presenter roles. The presenter's
 * getWzList takes no arguments, the view exposes status and page through getters, and results
 * return through getWzListData.
 */
package com.lannevan.cf_doctorapp.inquiry.view;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.InquiryBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.ArrayList;

public class TdWzContract {

    public interface ITdWzView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        Context getContext();
        String getPage();
        String getStatus();
        void getWzListData(ArrayList<InquiryBean> list);

    }

    public interface ITdWzModel{

        /**
         * flag has no matching getter on ITdWzView, so whoever calls the model must supply it some
         * other way.
         */
        void getWzList(Context context, String status, String page, String flag, GetDataCallBack onResultListData);

    }

    public interface ITdWzPresenter{

        void getWzList();

    }

}
