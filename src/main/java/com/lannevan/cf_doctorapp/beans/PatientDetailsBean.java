/*
 * Holds one patient's personal details in accessor-backed fields; sex is an int, while every other
 * field is a string. The region is split into province, city and area names, so a full address
 * line is built by joining them in that order. The caller must skip any nulls when joining.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * A patient's personal details (sex 1 = male): birthday, region, phone, id card and medical insurance.
 */
public class PatientDetailsBean {

    private String patientName;
    /**
     * As a primitive int, sex defaults to 0 when never set, so 0 cannot be told apart from a
     * missing value. Unlike Patientbean and InquiryDetailsBean, comparisons here use int literals
     * such as 1, not "1".
     */
    private int sex;
    /**
     * birthday is text, so computing an age needs parsing in the caller.
     */
    private String birthday;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String mobile;
    private String idCard;
    private String medicalCardNumber;
    /**
     * fundTypeName is a display name, with no matching code field in this bean.
     */
    private String fundTypeName;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getMedicalCardNumber() {
        return medicalCardNumber;
    }

    public void setMedicalCardNumber(String medicalCardNumber) {
        this.medicalCardNumber = medicalCardNumber;
    }

    public String getFundTypeName() {
        return fundTypeName;
    }

    public void setFundTypeName(String fundTypeName) {
        this.fundTypeName = fundTypeName;
    }
}
