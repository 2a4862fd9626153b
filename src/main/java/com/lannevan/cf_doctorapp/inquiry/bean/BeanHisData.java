/*
 * Holds one prescription's data: a list of BeanHisDrag lines, patient and doctor details, seal
 * image links, prices and status fields. Several names come as separate pairs or triples, such as
 * birthdate and birthday, createtime and createTime, or depName, departName and departmentName,
 * and each is an independent field. Unlike BeanCfDetail, it does not implement Serializable.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.util.ArrayList;

public class BeanHisData {
    public String age;
    public String birthdate;
    public String birthday;
    /**
     * Starts at 1, so an instance whose costType is never assigned reports 1 rather than the int
     * default 0.
     */
    public int costType = 1;
    public String depName;
    public String departName;
    public String createtime;
    public String createTime;
    public String doctorName;
    public String doctorSealUrl;
    public String auditDoctoruserId;
    public ArrayList<BeanHisDrag> drugList;
    public String drugNumber;
    public String drugPrice;
    public String expressPrice;
    public String folkName;
    public String hospitalName;
    public String hospitalSealUrl;
    public String illness;
    public String item;
    public String medicalName;
    public String num;
    public String number;
    public String prescribeId;
    public String prescriptionNo;
    public String recipePdfUrl;
    public String recipeUrl;
    public String recipeStatus;
    /**
     * An int here, so an unset sex reads 0; patientSex is a separate String field.
     */
    public int sex;
    public String sumPrice;
    public int isoutside;
    public String doctorId;
    public String noGoCause;
    public String patientSex;
    public String patientName;
    public String pdf;
    public String departmentName;
    public String diagnosis;
    public String tochannel;
    public String deliveryType;
    public String illnessId;
    public String visitId;
    public String illnessIdStr;
    public String isInsurance;
    public String checkSealUrl;
    public String examSealUrl;
    /**
     * Prints drugList first using ArrayList's own formatting, which calls each element's toString,
     * or prints null when the list is null. The int fields costType, sex and isoutside appear
     * unquoted and the rest appear quoted. Fields such as birthday, createTime and visitId are not
     * printed.
     */
    @Override
    public String toString() {
        return "BeanHisData{" +
                "drugList=" + drugList +
                ", age='" + age + '\'' +
                ", birthdate='" + birthdate + '\'' +
                ", costType=" + costType +
                ", depName='" + depName + '\'' +
                ", createtime='" + createtime + '\'' +
                ", doctorName='" + doctorName + '\'' +
                ", doctorSealUrl='" + doctorSealUrl + '\'' +
                ", drugNumber='" + drugNumber + '\'' +
                ", folkName='" + folkName + '\'' +
                ", hospitalName='" + hospitalName + '\'' +
                ", hospitalSealUrl='" + hospitalSealUrl + '\'' +
                ", illness='" + illness + '\'' +
                ", medicalName='" + medicalName + '\'' +
                ", prescribeId='" + prescribeId + '\'' +
                ", prescriptionNo='" + prescriptionNo + '\'' +
                ", sex=" + sex +
                ", sumPrice='" + sumPrice + '\'' +
                ", isoutside=" + isoutside +
                ", patientName='" + patientName + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", number='" + number + '\'' +
                ", drugPrice='" + drugPrice + '\'' +
                ", checkSealUrl='" + checkSealUrl + '\'' +
                ", examSealUrl='" + examSealUrl + '\'' +
                '}';
    }
}
