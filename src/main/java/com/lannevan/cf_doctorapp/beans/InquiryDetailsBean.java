/*
 * Holds a finished inquiry's summary as nine string properties with plain accessors and no logic.
 * sex and isInsurance are string codes, so a display label is chosen by comparing against literal
 * values. Any other value, including null, falls to whatever default branch the caller writes.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * Summary of a finished inquiry: the patient (sex "1" male, isInsurance "1" insured), the preliminary
 * diagnosis (problem), the department and the doctor's suggestion.
 */
public class InquiryDetailsBean {

    private String realName;
    /**
     * idCard and medicalCardNumber are stored as given; the bean neither masks nor checks them, so
     * any masking for display happens in the caller.
     */
    private String idCard;
    private String age;
    private String sex;
    private String isInsurance;
    private String medicalCardNumber;
    private String departName;
    /**
     * problem and suggest are free text and may be null when not filled.
     */
    private String problem;
    private String suggest;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getMedicalCardNumber() {
        return medicalCardNumber;
    }

    public void setMedicalCardNumber(String medicalCardNumber) {
        this.medicalCardNumber = medicalCardNumber;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
