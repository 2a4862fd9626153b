/*
 * Declares three interfaces that split history and prescription requests into view, model and
 * presenter roles. The presenter methods take only ids. The model methods also need a Context and
 * report through a GetDataCallBack, and the view shows progress, errors and results.
 */
package com.lannevan.cf_doctorapp.inquiry.view;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanHisData;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class CfContract {

    public interface ICfView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void setHisData(BeanHisData data);
        /**
         * setData carries an untyped result plus an int, so an implementation has to cast object
         * according to the meaning of i that it agrees with its caller.
         */
        void setData(Object object,int i);
        Context getContext();

    }

    public interface ICfModel{

        void getHis(Context context, String certCode, GetDataCallBack listener);
        void queryPrescribeList(Context context, String userId, String proId, GetDataCallBack listener);
        void getPrescribeDetailById(Context context, String userId, String prescribeNumber, GetDataCallBack listener);
        void deletePrescribeById(Context context, String userId, String prescribeNumber, GetDataCallBack listener);
        void sendPesExamBack(Context context, String userId, boolean pass, String prescribeNumber, GetDataCallBack listener);

    }

    /**
     * Presenter methods take no Context, while each model method needs one; within this contract
     * ICfView.getContext is the only source for it.
     */
    public interface ICfPresenter{

        void getHis(String certCode);
        void queryPrescribeList(String id, String proId);
        void getPrescribeDetailById(String userId, String prescribeNumber);
        void deletePrescribeById(String userId, String prescribeNumber);
        void sendPreExamBack(String userId, boolean pass, String prescribeNumber);

    }

}
