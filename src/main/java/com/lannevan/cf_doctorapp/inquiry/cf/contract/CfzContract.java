/*
 * Groups three interfaces for one screen in a view, model and presenter split. The view supplies a
 * Context, shows or hides a progress dialog and errors, and returns form values as strings. Each
 * model method takes a Context first and a GetDataCallBack last. Each presenter action takes at
 * most two arguments.
 */
package com.lannevan.cf_doctorapp.inquiry.cf.contract;

import android.content.Context;

import com.lannevan.cf_doctorapp.inquiry.bean.BeanDrugPreview;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

public class CfzContract {
    /**
     * Every form getter returns a String, so any numeric check on values such as count or days is
     * left to the code that reads them.
     */
    public interface ICfzDrugsView {
        Context getContext();

        void showDialog();

        void hideDialog();

        void showErrorMess(String msg);

        String getDrugId();

        String getNum();

        String getUsage();

        String getDays();

        String getUnit();

        String getRemark();

        String getFrequency();

        String getDose();

        String getDosage();

        String getConId();

        String getDiagnoseId();

        void delCom(boolean isDel);

        void openCom(String imgUrl);

        void getDrugsData2(BeanDrugPreview drugPreview);

        String getFid();
    }


    /**
     * addDrug takes ten String fields between the Context and the callback. Because they share one
     * type, a swapped pair still compiles, so callers must keep this exact order.
     */
    public interface ICfzDrugsModel {
        void getSelectDrugs(Context context, String inquiryId, GetDataCallBack callBack);

        void addDrug(Context context, String conId, String drugId, String count, String remark, String unit, String days, String usage, String frequency,
                     String doseDesc, String description, GetDataCallBack callBack);

        void delDrug(Context context, String drugId, GetDataCallBack callBack);

        void editYf(Context context, String diagnoseId, String conId, String prescribeId, GetDataCallBack callBack);

        void open(Context context, String content, String drugId, String iid, String name, GetDataCallBack callBack);
    }


    public interface ICfzDrugsPresenter {
        void getSelectDrugs();

        void addDrug();

        void delDrug(String drugId);

        void editYf(String diagnoseId, String conId);

        void open(String name);
    }
}
