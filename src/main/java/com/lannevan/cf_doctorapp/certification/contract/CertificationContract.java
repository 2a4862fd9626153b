package com.lannevan.cf_doctorapp.certification.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

/**
 * Groups the view, model and presenter interfaces of the certification screen. Model methods take
 * a GetDataCallBack for their result while the presenter methods mirror them without one, and the
 * view receives every outcome through setData, whose int type says how to read the data.
 */
public class CertificationContract {
    public interface IPatientView {
        void showDialog();
        void hideDialog();
        Context getContext();
        void showErrorMess(String mess);
        void setData(Object data,int type);
    }

    public interface IPatientModel {
        void reFreshToken(Context context, GetDataCallBack getDataCallBack);
        void getUserInfo(Context context,GetDataCallBack getDataCallBack);
        void goAuth(Context context,String realName,String idCard,GetDataCallBack getDataCallBack);
        void exitApp(Context context, GetDataCallBack getDataCallBack);
    }

    public interface IPatientPresenter {
        void reFreshToken(Context context);
        void getUserInfo(Context context);
        void goAuth(Context context,String realName,String idCard);
        void exitApp(Context context);
    }
}
