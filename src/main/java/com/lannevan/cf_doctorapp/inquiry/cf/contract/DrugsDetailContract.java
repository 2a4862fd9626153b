/*
 * Declares the view, model and presenter for a drug detail screen. The model has four request
 * methods, and each reports through a GetDataCallBack. The view receives a result through setData
 * as an Object plus an int.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class DrugsDetailContract {
    public interface IDrugsDetailView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String msg);

        /**
         * The bean is typed Object, so an implementer has to cast it to whatever each call
         * delivers.
         */
        void setData(Object bean, int i);
    }

    public interface IDrugsDetailModel {
        void getValueSetByCode(Context context, String valueSetCode, String code, GetDataCallBack callBack);

        void addDrug(Context context, String conId, String drugId, String count, String remark, String unit, String days, String usage, String frequency,
                     String doseDesc, String description, GetDataCallBack callBack);

        void getDrugsId(Context context, String drugsId, GetDataCallBack callBack);

        void getDrugDetail(Context context, String inquiryId, String drugId, GetDataCallBack callBack);

    }

    public interface IDrugsDetailPresenter {
        void getValueSetByCode(Context context, String drugId, String inquiryId, int i);

        void getDrugDetail(Context activity, String inquiryId, String drugId);
    }
}
