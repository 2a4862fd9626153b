/*
 * Holds one inquiry row: askMode and isInsurance are public fields used directly, while the rest
 * go through accessors. Every field is a string, so mode and insurance checks compare string
 * values. A null field must be guarded, or compared literal-first as in "6".equals(askMode), to
 * avoid a NullPointerException.
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * An inquiry (consultation) in the doctor's inquiry lists: patient, time, complaint, the IM session and
 * the arrangement id that opens the chat. isInsurance "2" = self-paying; askMode "6" = real-time inquiry.
 */
public class InquiryBean {

    /**
     * These two fields have no getters or setters, so code reads and writes them directly.
     */
    public String askMode;
    public String isInsurance;

    /**
     * arrangeId and sessionId are separate values, and the bean does not check that both are
     * present.
     */
    private String arrangeId;
    private String sessionId;
    private String patientName;
    private String sex;
    /**
     * age is a string, so the caller must parse it before any numeric comparison.
     */
    private String age;
    private String userImg;
    private String createTime;
    private String describe;

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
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

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
