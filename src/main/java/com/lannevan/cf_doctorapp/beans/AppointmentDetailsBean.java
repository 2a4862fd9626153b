/*
 * Carries one order's details as flat text fields with plain getters and setters. Nothing here
 * parses, checks or converts, so every value, numbers and codes included, comes back exactly as
 * stored and is null when never set.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * Details of one registration (appointment) order: patient, hospital/department/doctor, time, payment
 * and cancellation. status: 1 awaiting payment, 2 cancelled, 3 awaiting review, 4/5 in progress,
 * 6 completed; sex and isInsurance are "1" for male / insured.
 */
public class AppointmentDetailsBean {

    private String code;
    /**
     * Status is a String, so tests must use string equality, e.g. "6".equals(getStatus()) for
     * completed. Both "4" and "5" count as in progress, so a switch on it needs both cases.
     */
    private String status;
    private String realName;
    /**
     * Only "1" is given a meaning (male); a check such as "1".equals(getSex()) treats null like
     * any other value.
     */
    private String sex;
    /**
     * Age is text as received and is not computed here from any date.
     */
    private String age;
    private String patientPhone;
    private String address;
    private String hospitalName;
    private String deptName;
    private String doctorName;
    private String appointTime;
    /**
     * The amount is a String, so callers must parse it before any arithmetic; a null or
     * non-numeric value makes that parse fail.
     */
    private String totalAmount;
    private String createtime;
    private String paymentType;
    private String transactionNo;
    /**
     * As with sex, "1" marks insured, and no other value is given a meaning.
     */
    private String isInsurance;
    /**
     * The cancel time and reason are stored independently of status; nothing here clears or fills
     * them when status changes.
     */
    private String cancelTime;
    private String cancelReason;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getIsInsurance() {
        return isInsurance;
    }

    public void setIsInsurance(String isInsurance) {
        this.isInsurance = isInsurance;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
