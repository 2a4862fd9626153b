package com.lannevan.cf_doctorapp.function.chinamedicine.bean;

import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDiagnoseBean;

/**
 * Reply of the diagnosis search of the online prescription screen; data is the page of diagnoses.
 */
public class NewJbBean {
    private ImOpenDiagnoseBean data;

    public ImOpenDiagnoseBean getData() {
        return data;
    }

    public void setData(ImOpenDiagnoseBean data) {
        this.data = data;
    }
}
