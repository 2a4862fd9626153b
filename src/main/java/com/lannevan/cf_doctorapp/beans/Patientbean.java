/*
 * Holds one patient list entry as five string accessors with no logic. Here sex is a string, so an
 * int comparison against 1 would not compile; compare with the string "1".
 */
package com.lannevan.cf_doctorapp.beans;

/**
 * A patient in the doctor's patient list (sex "1" = male).
 */
public class Patientbean {

    private String patientId;
    private String patientName;
    private String sex;
    /**
     * age is kept as text, so sorting by it as a string would place "10" before "9".
     */
    private String age;
    private String userImg;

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
}
