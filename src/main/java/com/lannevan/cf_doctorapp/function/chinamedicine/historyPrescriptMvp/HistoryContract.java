/*
 * Declares the three roles of the history-prescription screen. The model runs requests and reports
 * through GetDataCallBack. The presenter offers the same requests without callbacks. The view
 * receives parsed results, controls the loading dialog and supplies the Context used for parsing.
 * Only the view interface is public; the model and presenter interfaces can be used only inside
 * this package.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.historyPrescriptMvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.beans.PrescriptBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangNewBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;

public class HistoryContract {
    interface IHistoryModel {
        void getAllPatient(String docUserId, GetDataCallBack callBack);

        void getHistoryPrescript(int page, int pagesize, String com, String diag, String patientUserId, String currentPatientUserId, GetDataCallBack callback);

        void getPharmacyInfoByCode(int patientId, String code, GetDataCallBack getDataCallBack);

        void getAllYaoTai(String currentUserId, GetDataCallBack ccb);

        void getHistoryChuFangById(String prescripeId, String currentPatientUserId, GetDataCallBack callback);
    }

    public interface IHistoryView {
        void passPatientData(List<DataConvertBean> data);

        void passHistoryData(PrescriptBean.DataBean data);

        /**
         * item is returned as given to getPharmacyInfoByCode, so the view knows which entry the
         * list belongs to.
         */
        void setHospitalId(List<YaoFangNewBean> info,int item);

        void showLoadingDialog(boolean b);

        void showYaoTaiData(List<HospitalIdentifyDepartmentBean> info);

        /**
         * Receives the response's data field as an unparsed string; decoding it is up to the view.
         */
        void getHistoryChuFangById(String data);

        /**
         * The presenter saves this Context and passes it to JsonUtil when parsing responses.
         */
        Context getContext();
    }

    interface IHistoryPresenter {
        void getAllPatient(String docUserId);

        void getHistoryPrescript(int page, int pagesize, String com, String diag, String patientUserId, String currentPatientUserId);

        void getPharmacyInfoByCode(int patientId, String code, int i);

        void getAllYaoTai(String currentUserId);

        void getHistoryChuFangById(String prescripeId, String currentPatientUserId);
    }
}
