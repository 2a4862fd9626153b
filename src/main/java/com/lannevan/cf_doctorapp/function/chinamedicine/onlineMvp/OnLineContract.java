/*
 * Declares the three roles of an MVP split for an online prescription screen: symptom lookup,
 * pharmacy lists, department lists, and saving and pushing prescriptions. Model methods take a
 * GetDataCallBack and report raw results through it. Presenter methods take only the request
 * inputs and push parsed lists or confirmations into the view. The view also exposes getContext
 * and a loading toggle that the presenter drives.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.onlineMvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;

public class OnLineContract {


    /**
     * Model calls are asynchronous: each reports back only through the GetDataCallBack it is
     * given, never through a return value.
     */
    interface IOnLineModel {

        void checkContentAboutSymptom(Context context, int page, String str, GetDataCallBack getDataCallBack);

        void getPharmacyData(JsonObject map, GetDataCallBack getDataCallBack);

        void getAllYaoTai(String docCode, GetDataCallBack getDataCallBack);

        void getJbListNew(String setCode, String name, String current, String size, GetDataCallBack getDataCallBack);

        void savePrescription(String json, GetDataCallBack getDataCallBack);

        void pushPrescription(String json, GetDataCallBack getDataCallBack);

        void pushPrescriptionAgain(String json, GetDataCallBack getDataCallBack);

    }


    /**
     * The int flag in the show methods is the value the caller passed to the matching presenter
     * call, echoed back so the view can tell requests apart.
     */
    public interface IOnLineView {

        void showLoading(boolean flag);

        void showSymptomPop(List<MedicineBeanJb> list);

        void showPharmacyData(List<YaoFangBean> list, int flag);

        void showYaoTaiData(List<HospitalIdentifyDepartmentBean> list, int flag);

        void conformSavePrescription(String mode);

        void conformPrescription(String json);

        Context getContext();

    }


    interface IOnLinePresenter {

        //检查症状 content 输入的内容
        public void checkContentAboutSymptom(Context context, String content, int page);

        public void getPharmacyData(JsonObject map, int flag);

        void getAllYaoTai(String doctorId, int flag);

        void getJbListNew(String setcode, String name, String current, String size);

        void savePrescription(String json);

        void pushPrescription(String prescription_id);

        void pushPrescriptionAgain(String prescription_id);

    }

}
