package com.lannevan.cf_doctorapp.groupinquiry.bean;

import java.util.List;

/**
 * A group inquiry team: its lead doctor and its assistant and auxiliary members.
 */
public class GroupTeamDetailBean {
    private String teamName;
    private String number;
    private String doctorName;
    private String doctorImg;
    private String titleName;
    private String hospitalName;
    private String departName;
    private List<GroupAssistantBean> assistantList;
    private List<GroupAssistantBean> auxiliaryList;

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorImg() {
        return doctorImg;
    }

    public void setDoctorImg(String doctorImg) {
        this.doctorImg = doctorImg;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public List<GroupAssistantBean> getAssistantList() {
        return assistantList;
    }

    public void setAssistantList(List<GroupAssistantBean> assistantList) {
        this.assistantList = assistantList;
    }

    public List<GroupAssistantBean> getAuxiliaryList() {
        return auxiliaryList;
    }

    public void setAuxiliaryList(List<GroupAssistantBean> auxiliaryList) {
        this.auxiliaryList = auxiliaryList;
    }
}
