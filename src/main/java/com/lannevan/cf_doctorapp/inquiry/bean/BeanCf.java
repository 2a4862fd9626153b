/*
 * Holds one prescription card: patient, doctor and hospital details, plus the card's status,
 * channel, visit and recipe list. Eleven fields are public and five are private behind getters and
 * setters. Nothing is checked or derived, and every value, ages and ids included, is a string. The
 * class is Serializable, so a card can be put into an Intent or Bundle.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One prescription card of the doctor's or pharmacist's prescription lists (ImBeanCf.records). The
 * list adapters read the patient and doctor fields directly; the recipe cards read them through the
 * getters, with one entry per HIS recipe in doctorRecipeItemResDtos.
 */
public class BeanCf implements Serializable {
    /**
     * Six of the public fields also have getters and setters below. bakId, prescribeId,
     * patientUserId, userImg and createRecipeTime are reached only as fields.
     */
    public String bakId;
    public String prescribeId;
    public String patientUserId;
    public String patientName;
    public String patientSex;
    public String patientAge;
    public String userImg;
    public String diagnosis;
    public String doctorName;
    public String hospitalName;
    public String createRecipeTime;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    /**
     * The status and its text are separate fields, and nothing here keeps them in step.
     */
    private String recipeStatus;
    private String recipeStatusStr;
    private String tochannel;
    private String visitId;
    /**
     * Null until set, and when present it has one entry per recipe shown on the card.
     */
    private List<BeanRecipeItem> doctorRecipeItemResDtos;

    public String getRecipeStatus() {
        return recipeStatus;
    }

    public void setRecipeStatus(String recipeStatus) {
        this.recipeStatus = recipeStatus;
    }

    public String getRecipeStatusStr() {
        return recipeStatusStr;
    }

    public void setRecipeStatusStr(String recipeStatusStr) {
        this.recipeStatusStr = recipeStatusStr;
    }

    public String getTochannel() {
        return tochannel;
    }

    public void setTochannel(String tochannel) {
        this.tochannel = tochannel;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this card.
     */
    public List<BeanRecipeItem> getDoctorRecipeItemResDtos() {
        return doctorRecipeItemResDtos;
    }

    public void setDoctorRecipeItemResDtos(List<BeanRecipeItem> doctorRecipeItemResDtos) {
        this.doctorRecipeItemResDtos = doctorRecipeItemResDtos;
    }
}
