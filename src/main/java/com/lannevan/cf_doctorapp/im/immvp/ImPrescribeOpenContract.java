/*
 * Declares the view, presenter and model interfaces for picking a pharmacy, paging a list through
 * getJbListNew, and opening, reopening or saving a prescription from an IM session. The presenter
 * methods take the screen's inputs with no callback. The matching model methods take the same
 * inputs plus a Context and a GetDataCallBack. The view receives results through setData,
 * showPharmacyData, showSymptomPop and openCom, and receives errors through showErrorMess.
 */
package com.lannevan.cf_doctorapp.im.immvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.ImOpenDrugstoreBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.inquiry.bean.MedicineBeanJb;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;

public class ImPrescribeOpenContract {
    public interface ImPrescribeOpenView {
        Context getContext();

        /**
         * data is untyped, so each implementation must cast it according to code.
         */
        void setData(Object data, int code);

        void showDialog();

        void hideDialog();

        void showErrorMess(String message);

        void showPharmacyData(List<ImOpenDrugstoreBean> list);

        void showSymptomPop(List<MedicineBeanJb> list);

        void openCom(int code, String message);
    }

    public interface ImPrescribeOpenPresenter {
        void getPharmacyData();

        /**
         * current and pageSize are strings and go into the model's request JSON as quoted text.
         */
        void getJbListNew(String setCode, String name, String current, String pageSize);

        void open(String pharmacyName, String bakId, String arrangeId, String tenantId, String tenantCode, List<MedicineBeanJb> medicines,
                  List<ImOpenDrugsDetailBean> drugs, String childrenDrug);

        /**
         * openAgain takes a prescribeId where open takes a bakId; save takes both, plus drugPrice.
         */
        void openAgain(String pharmacyName, String prescribeId, String arrangeId, String tenantId, String tenantCode, List<MedicineBeanJb> medicines,
                       List<ImOpenDrugsDetailBean> drugs, String childrenDrug);

        void save(String pharmacyName, String prescribeId, String bakId, String drugPrice, String arrangeId, String tenantId, String tenantCode, List<MedicineBeanJb> medicines,
                  List<ImOpenDrugsDetailBean> drugs, String childrenDrug);
    }

    public interface ImPrescribeOpenModel {
        /**
         * Unlike the presenter's no-argument getPharmacyData, the model takes a ready-built Gson
         * JsonObject as the request body.
         */
        void getPharmacyData(JsonObject jsonObject, final GetDataCallBack getDataCallBack);

        void getJbListNew(String setCode, String name, String current, String pageSize
                , final GetDataCallBack getDataCallBack);

        void open(Context context, String pharmacyName, String bakId, String arrangeId, String tenantId,
                  String tenantCode, List<MedicineBeanJb> medicines, List<ImOpenDrugsDetailBean> drugs, String childrenDrug, final GetDataCallBack getDataCallBack);

        void openAgain(Context context, String pharmacyName, String prescribeId, String arrangeId, String tenantId, String tenantCode,
                       List<MedicineBeanJb> medicines, List<ImOpenDrugsDetailBean> drugs, String childrenDrug, GetDataCallBack getDataCallBack);

        void save(Context context, String pharmacyName, String prescribeId, String bakId, String drugPrice, String arrangeId, String tenantId, String tenantCode,
                  List<MedicineBeanJb> medicines, List<ImOpenDrugsDetailBean> drugs, String childrenDrug, GetDataCallBack getDataCallBack);
    }
}
