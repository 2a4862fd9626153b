/*
 * Holds one pharmacy option as a Serializable record, so it can be written with Java
 * serialization, for example into an Intent or Bundle; callers may use either the public fields or
 * the accessors, since both read and write the same values.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.bean;

import java.io.Serializable;

public class ImOpenDrugstoreBean implements Serializable {

    /**
     * Primitive, so an unset id reads as 0 rather than null.
     */
    public long systenId;
    public String pharmacyName;
    public String expressDrugIntroduce;
    public String substituteTisane;//可代煎
    public String PrescriptId;
    public boolean isChildDrug;
    public String tenantId;
    public String tenantCode;

    /**
     * The field and this accessor share a name, which Java allows because fields and methods live
     * in separate namespaces.
     */
    public boolean isChildDrug() {
        return isChildDrug;
    }

    public void setChildDrug(boolean childDrug) {
        isChildDrug = childDrug;
    }

    public String getPrescriptId() {
        return PrescriptId;
    }

    public void setPrescriptId(String prescriptId) {
        PrescriptId = prescriptId;
    }

    /**
     * Private, unlike the data fields, and false until setSelect is called; it is serialized along
     * with the rest.
     */
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public long getSystenId() {
        return systenId;
    }

    public void setSystenId(long systenId) {
        this.systenId = systenId;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getExpressDrugIntroduce() {
        return expressDrugIntroduce;
    }

    public void setExpressDrugIntroduce(String expressDrugIntroduce) {
        this.expressDrugIntroduce = expressDrugIntroduce;
    }

    public String getSubstituteTisane() {
        return substituteTisane;
    }

    public void setSubstituteTisane(String substituteTisane) {
        this.substituteTisane = substituteTisane;
    }
}
