/*
 * Declares the view, presenter and model roles of the prescription-editing screen. The presenter
 * takes requests from the screen and asks the model for raw JSON through GetDataCallBack. It then
 * pushes parsed lists back through the view's show methods. The int type and mark arguments travel
 * unchanged from the presenter call to the view callback, so the screen can tell which request a
 * result answers.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.editPrescriptMvp;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;
import com.lannevan.cf_doctorapp.lmc.it.GetDataCallBack;

import java.util.List;
import java.util.Map;

public class EditPrescriptContract {

    /**
     * Only this interface is public, so only it can be implemented outside this package. The
     * presenter reads getContext when a request starts and parses the response with that Context.
     */
    public interface IEditPrescriptView {

        Context getContext();

        void showLoadingDialog(boolean show);

        void showPharmacyData(List<YaoFangBean> yaoFangBean, int type);

        void showYaoTaiData(List<HospitalIdentifyDepartmentBean> data, int mark);

        void showSearchMedicine(List<ImOpenDrugsDetailBean> list);

    }

    interface IEditPrescriptPresenter {

        /**
         * tenantId and subDomain are sent as request headers, not as body fields.
         */
        void getSearchMedicine(int page, int size, String content, String tenantId, String subDomain, String dosageForm);

        void getPharmacyData(JsonObject jsonObject, int type);

        /**
         * getTisAne and getAllYaoTai both report through showYaoTaiData, so mark is the only thing
         * that separates their results.
         */
        void getTisAne(String mappingKey, String mappingValue, int mark);

        void getAllYaoTai(String department, int mark);

    }

    interface IEditPrescriptModel {
        /**
         * The header map is built by the presenter; the remaining arguments become the JSON body.
         */
        void getSearchMedicine(Map<String, String> map,String content, int page, int size, String dosageForm,GetDataCallBack getDataCallBack);

        void getPharmacyData(JsonObject jsonObject, GetDataCallBack getDataCallBack);

        void getTisAne(String mappingKey, String mappingValue, GetDataCallBack getDataCallBack);

        void getAllYaoTai(String department, GetDataCallBack getDataCallBack);
    }

}
