/*
 * Implements IEditPrescriptView without any behaviour.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.editPrescriptMvp;

import android.content.Context;

import com.lannevan.cf_doctorapp.beans.HospitalIdentifyDepartmentBean;
import com.lannevan.cf_doctorapp.function.chinamedicine.bean.YaoFangBean;
import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;

import java.util.List;

public class EditPrescriptView implements EditPrescriptContract.IEditPrescriptView {
    @Override
    public Context getContext() {
        // A presenter attached to this view stores this null as its context and passes it to
        // JsonUtil when parsing responses.
        return null;
    }

    @Override
    public void showLoadingDialog(boolean show) {

    }

    @Override
    public void showPharmacyData(List<YaoFangBean> yaoFangBean, int type) {

    }

    @Override
    public void showYaoTaiData(List<HospitalIdentifyDepartmentBean> data, int mark) {

    }

    @Override
    public void showSearchMedicine(List<ImOpenDrugsDetailBean> list) {

    }
}
