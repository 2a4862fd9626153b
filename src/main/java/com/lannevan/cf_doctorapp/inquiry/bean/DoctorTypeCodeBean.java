package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * One diagnosis type of the write-up screen (code and display name).
 */
public class DoctorTypeCodeBean {
    /**
     * Diagnoses picked under this type carry this code in MedicineBeanJb.type.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
