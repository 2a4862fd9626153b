package com.lannevan.cf_doctorapp.inquiry.model;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

/**
 * Groups the view, model and presenter interfaces for the pharmacist's review feedback on a
 * prescription.
 */
public class MedExamPrsBackContract {

    public interface MedExamView {

        void showDialog();
        void hideDialog();
        void showErrorMess(String mess);
        void showSuccessMsg(String mess);
        Context getContext();

    }

    public interface MedExamModel {

        /**
         * status is the pass flag: true passes the prescription, false rejects it, with detail
         * sent as the remark.
         */
        void sendExamBack(Context context, String orderId, boolean status, String detail, GetDataCallBack listener);

    }

    public interface MedExamPresenter {

        void sendExamBack(String orderId, boolean status, String detail);

    }

}
