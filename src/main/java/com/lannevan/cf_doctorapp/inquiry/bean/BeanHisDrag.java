package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * A drug of a HIS prescription (BeanHisData.drugList). The HIS sends the name as drugName; the other
 * drug fields are those of BeanDrugs.
 */
public class BeanHisDrag extends BeanDrugs {
    /**
     * Only drugName is declared here; the getters below return the inherited BeanDrugs fields
     * unchanged.
     */
    public String drugName;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getCount() {
        return count;
    }

    public String getSpecification() {
        return specification;
    }

    public String getDose() {
        return dose;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getUsage() {
        return usage;
    }

    public String getRemark() {
        return remark;
    }
}
