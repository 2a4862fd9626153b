/*
 * Carries one list of BeanDrugs with no checks. The getter returns the stored list itself, and the
 * list is null until set.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.util.List;

/**
 * The drugs already chosen for a prescription.
 */
public class BeanDrugPreview {
    private List<BeanDrugs> prescribeDrugs;

    public List<BeanDrugs> getPrescribeDrugs() {
        return prescribeDrugs;
    }

    public void setPrescribeDrugs(List<BeanDrugs> prescribeDrugs) {
        this.prescribeDrugs = prescribeDrugs;
    }
}
