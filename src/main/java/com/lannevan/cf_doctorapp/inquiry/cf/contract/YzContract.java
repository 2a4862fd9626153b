/*
 * Pairs each of the presenter's four actions with a model request of the same name that reports
 * through a GetDataCallBack. The model's yz also takes a path. The view supplies a code, a
 * prescription id and a local PDF path as strings.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class YzContract {

    public interface IYzPresenter {
        void sendMess();

        void yz(String diagnoseId, String conId);

        void apply();

        void getPhoneNum();
    }

    public interface IYzModel {
        void sendMess(Context context, GetDataCallBack callBack);
        void yz(Context context, String diagnoseId, String conId,String path, GetDataCallBack callBack);

        void apply(Context mContext, String caId, String uid, GetDataCallBack hmlCallBack);
        void getPhoneNum(Context context, GetDataCallBack callBack);

    }

    public interface IYzView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String msg);

        void getSmsCom();

        void applyCom();

        String getCode();
        String getPrescriptionId();

        String getLocalPdfPath();

        void signSuss();

        /**
         * This is the one view method here that receives two values at once.
         */
        void getPhoneNum(String phoneNum, String docId);
    }
}
