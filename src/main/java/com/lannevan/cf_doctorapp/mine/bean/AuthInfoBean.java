/*
 * Plain holder for the authentication record, one private String per field with a getter and
 * setter and no checks. Every field, ids and status included, is a String and stays null until it
 * is set, so status must be compared as text, for example "2".equals(getStatus()), and not as a
 * number.
 */
package com.lannevan.cf_doctorapp.mine.bean;

/**
 * The doctor's submitted authentication: identity, hospital, department, certificate image urls, and
 * the review status ("2" rejected, with reason).
 */
public class AuthInfoBean {
    /**
     * Real name and ID card number of the doctor.
     */
    private String realname;
    private String idcard;
    /**
     * Mobile number as stored with the record.
     */
    private String mobile;
    /**
     * Hospital name as entered; no hospital id is kept.
     */
    private String originhospitalname;
    /**
     * Department id and its display name are kept side by side; nothing here keeps the two in
     * step.
     */
    private String departmentid;
    private String departmentname;
    /**
     * Front and back images of the ID card.
     */
    private String frontidcardpath;
    private String backidcardpath;
    /**
     * The three certificate images, held as Strings like the rest.
     */
    private String doccertificate;
    private String qualification;
    private String titlecertificate;
    /**
     * Review status; only "2" is given a meaning in the class notes.
     */
    private String status;
    /**
     * Rejection text that goes with status "2"; it may be null for other states.
     */
    private String reason;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOriginhospitalname() {
        return originhospitalname;
    }

    public void setOriginhospitalname(String originhospitalname) {
        this.originhospitalname = originhospitalname;
    }

    public String getDepartmentid() {
        return departmentid;
    }

    public void setDepartmentid(String departmentid) {
        this.departmentid = departmentid;
    }

    public String getDepartmentname() {
        return departmentname;
    }

    public void setDepartmentname(String departmentname) {
        this.departmentname = departmentname;
    }

    public String getFrontidcardpath() {
        return frontidcardpath;
    }

    public void setFrontidcardpath(String frontidcardpath) {
        this.frontidcardpath = frontidcardpath;
    }

    public String getBackidcardpath() {
        return backidcardpath;
    }

    public void setBackidcardpath(String backidcardpath) {
        this.backidcardpath = backidcardpath;
    }

    public String getDoccertificate() {
        return doccertificate;
    }

    public void setDoccertificate(String doccertificate) {
        this.doccertificate = doccertificate;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getTitlecertificate() {
        return titlecertificate;
    }

    public void setTitlecertificate(String titlecertificate) {
        this.titlecertificate = titlecertificate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Prints every field, including the ID card number and mobile, each in single quotes; a null
     * field prints as null.
     */
    @Override
    public String toString() {
        return "AuthInfoBean{" +
                "realname='" + realname + '\'' +
                ", idcard='" + idcard + '\'' +
                ", mobile='" + mobile + '\'' +
                ", originhospitalname='" + originhospitalname + '\'' +
                ", departmentid='" + departmentid + '\'' +
                ", departmentname='" + departmentname + '\'' +
                ", frontidcardpath='" + frontidcardpath + '\'' +
                ", backidcardpath='" + backidcardpath + '\'' +
                ", doccertificate='" + doccertificate + '\'' +
                ", qualification='" + qualification + '\'' +
                ", titlecertificate='" + titlecertificate + '\'' +
                ", status='" + status + '\'' +
                ", reason='" + reason + '\'' +
                '}';
    }
}
