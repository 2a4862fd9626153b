/*
 * Declares the view, model and presenter for fetching a list and submitting a choice. The view has
 * getListFinish, which takes a BeanYs, and applyCom, which takes nothing. It also exposes the
 * pharmacist id, code and type as strings for the apply request.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanYs;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class SelectPharmacistContract {
    public interface ISelectPharmacistView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String msg);

        void getListFinish(BeanYs beanYs);

        void applyCom();

        String getPharmacistId();

        String getCode();

        String getType();
    }

    public interface ISelectPharmacistModel {
        void getYsList(Context context, String inquiryId, GetDataCallBack callBack);

        void apply(Context context, String code, String pharmacistId, GetDataCallBack callBack);

    }

    public interface ISelectPharmacistPresenter {
        void getYsList();

        void apply();
    }
}
