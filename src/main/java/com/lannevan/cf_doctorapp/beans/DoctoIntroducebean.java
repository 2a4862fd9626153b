/*
 * Stores the doctor's editable introduction: paired id and name fields for hospital, department,
 * professional title and teaching title, free-text sections, and a list of image strings. Each id
 * and its name are set separately. Code that changes a choice must update both halves, or the
 * saved id and the shown name will disagree. Accessors store and return values as given, without
 * copying or checking.
 */
package com.lannevan.cf_doctorapp.beans;

import java.util.List;

/**
 * The doctor's own introduction as edited on the profile screen: hospital, department, titles, text
 * sections and the honour images (imgList, urls).
 */
public class DoctoIntroducebean {

    /**
     * id identifies the introduction record itself and is distinct from hospitalId and departId.
     */
    private String id;
    private String hospitalId;
    private String hospitalName;
    private String departId;
    private String departName;
    /**
     * titleCode and teachCode hold dictionary codes, while titleName and teachCodeName hold their
     * display text; keep each pair in step.
     */
    private String titleCode;
    private String titleName;
    private String teachCode;
    private String teachCodeName;
    /**
     * The four text sections may be null or empty. The bean applies no length limit, so any limit
     * must be enforced where the text is entered or sent.
     */
    private String introduction;
    private String education;
    private String hopeMessage;
    private String academicaAchievement;
    /**
     * imgList is stored by reference, so adding to the list returned by getImgList changes this
     * bean directly. It is null until set, so callers must check it before appending.
     */
    private List<String> imgList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartId() {
        return departId;
    }

    public void setDepartId(String departId) {
        this.departId = departId;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTeachCode() {
        return teachCode;
    }

    public void setTeachCode(String teachCode) {
        this.teachCode = teachCode;
    }

    public String getTeachCodeName() {
        return teachCodeName;
    }

    public void setTeachCodeName(String teachCodeName) {
        this.teachCodeName = teachCodeName;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHopeMessage() {
        return hopeMessage;
    }

    public void setHopeMessage(String hopeMessage) {
        this.hopeMessage = hopeMessage;
    }

    public String getAcademicaAchievement() {
        return academicaAchievement;
    }

    public void setAcademicaAchievement(String academicaAchievement) {
        this.academicaAchievement = academicaAchievement;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }
}
