package com.lannevan.cf_doctorapp.inquiry.bean;

import java.util.List;

/**
 * A page of diagnoses found by a diagnosis search.
 */
public class ImOpenDiagnoseBean {
    /**
     * Null until set; check before iterating.
     */
    private List<MedicineBeanJb> records;

    public List<MedicineBeanJb> getRecords() {
        return records;
    }

    public void setRecords(List<MedicineBeanJb> records) {
        this.records = records;
    }
}
