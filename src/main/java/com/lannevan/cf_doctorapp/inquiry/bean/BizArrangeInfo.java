/*
 * Holds one consultation order as twelve string fields, each with a plain getter and setter and no
 * checks. Because status and the flags are text, a test must compare strings, for example
 * "1".equals(getStatus()), and a null value then counts as a mismatch. The class is Serializable,
 * so the order can travel inside a serializable holder or an Intent.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;

/**
 * The consultation order inside BeanPhoneDetail; status and the flags are kept as the server's
 * strings ("1", "2", ...).
 */
public class BizArrangeInfo implements Serializable {
    private String id;
    private String userId;
    private String doctorId;
    private String hospitalId;
    private String patientId;
    private String patientName;
    private String departName;
    private String describe;
    /**
     * Not parsed here, so any ordering by it compares text.
     */
    private String createTime;
    /**
     * Compared as text, so " 1" and "1" are different values, and null matches no status.
     */
    private String status;
    /**
     * Flags are kept as strings: a test like "1".equals(getIsSummary()) treats both null and any
     * other text as not set.
     */
    private String isSummary;
    private String isInsurance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsSummary() {
        return isSummary;
    }

    public void setIsSummary(String isSummary) {
        this.isSummary = isSummary;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }
}
