/*
 * Collects what is needed to save one prescription: pharmacy and tenant identifiers, herbal
 * decoction and dosage settings, a remark, and two lists, illnessList of MedicineBeanJb and
 * drugList of ImOpenDrugsDetailBean lines. Every value is a public String or list with matching
 * accessors, so callers may use either; flags such as arrangeId and childrenDrug are carried as
 * the text 1 or 0. No field is initialised, so anything not set stays null, and Java serialization
 * of this object also serializes both lists and their elements.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 保存处方流转信息的bean
 * 添加中药添加处方的bean
 */
public class SavePrescribeDetailBean implements Serializable {


    /**
     * 保存处方  所医处方--->是否传值  传值 为1   不传值 为0
     */
    public String arrangeId;

    /**
     * Returns the text flag as stored; no conversion to a number or boolean is done here, so a
     * caller compares it against "1" or "0".
     */
    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    /**
     * 保存处方  所医处方--->点击的药房对应的编号
     */
    public String bakId;
    /**
     * 租户id
     */
    public String tenantId;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 租户code
     */
    public String tenantCode;

    public String getBoilMedicineType() {
        return boilMedicineType;
    }

    public void setBoilMedicineType(String boilMedicineType) {
        this.boilMedicineType = boilMedicineType;
    }

    public String getBoilMedicineTypeName() {
        return boilMedicineTypeName;
    }

    public void setBoilMedicineTypeName(String boilMedicineTypeName) {
        this.boilMedicineTypeName = boilMedicineTypeName;
    }

    /**
     * 煎药方式code
     *
     */
    public String boilMedicineType;//煎药方式code
    public String boilMedicineTypeName;//煎药方式名称

    public String getTochannel() {
        return tochannel;
    }

    public void setTochannel(String tochannel) {
        this.tochannel = tochannel;
    }

    public String tochannel;

    /**
     * 剂型code
     */
    public String dosageForm;

    /**
     * 剂型名字
     */
    public String dosageFormName;

    public String getDosageForm() {
        return dosageForm;
    }

    public void setDosageForm(String dosageForm) {
        this.dosageForm = dosageForm;
    }

    public String getDosageFormName() {
        return dosageFormName;
    }

    public void setDosageFormName(String dosageFormName) {
        this.dosageFormName = dosageFormName;
    }

    public String getUsages() {
        return usages;
    }

    public void setUsages(String usages) {
        this.usages = usages;
    }

    public String getUsagesName() {
        return usagesName;
    }

    public void setUsagesName(String usagesName) {
        this.usagesName = usagesName;
    }

    /**
     * 用法编码
     */
    public String usages;
    /**
     * 用法名称
     */
    public String usagesName;

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getDrugNumber() {
        return drugNumber;
    }

    public void setDrugNumber(String drugNumber) {
        this.drugNumber = drugNumber;
    }

    public String getDrugInstruction() {
        return drugInstruction;
    }

    public void setDrugInstruction(String drugInstruction) {
        this.drugInstruction = drugInstruction;
    }

    /**
     * 剂量
     */
    public String dosage;
    /**
     * 每次用量--数量
     */
    public String drugNumber;
    /**
     * 总剂量--剂数
     */
    public String drugInstruction;

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    /**
     * 备注
     */
    public String remind;

    public String getChildrenDrug() {
        return childrenDrug;
    }

    /**
     * Stores whatever text is passed; nothing here restricts it to "1" or "0", so the caller must
     * supply one of them.
     */
    public void setChildrenDrug(String childrenDrug) {
        this.childrenDrug = childrenDrug;
    }

    /**
     * 处方中是否包含儿童饮片--是儿童处方 附加该值 是就传1，否则传0
     */
    public String childrenDrug;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    /**
     * 疗程
     */
    public String days;

    public String getDosageType() {
        return dosageType;
    }

    public void setDosageType(String dosageType) {
        this.dosageType = dosageType;
    }

    public String getDosageSecondNumber() {
        return dosageSecondNumber;
    }

    public void setDosageSecondNumber(String dosageSecondNumber) {
        this.dosageSecondNumber = dosageSecondNumber;
    }

    public String getDosageThirdNumber() {
        return dosageThirdNumber;
    }

    public void setDosageThirdNumber(String dosageThirdNumber) {
        this.dosageThirdNumber = dosageThirdNumber;
    }

    public String dosageType;//形式 一日几次，隔几天一次 等
    public String dosageSecondNumber;//剂次
    public String dosageThirdNumber;//每次剂量

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    //上传参数 --点击的是哪个药房
    public String pharmacyName;

    public String getDrugPrice() {
        return drugPrice;
    }

    /**
     * Kept as text; no parsing or checking happens here, so an empty or non-numeric value is
     * stored as given.
     */
    public void setDrugPrice(String drugPrice) {
        this.drugPrice = drugPrice;
    }

    //中药---开药完成--请求成功----上传参数----加载列表时---该参数对应小结
    public String drugPrice;

    public String getBakId() {
        return bakId;
    }

    public void setBakId(String bakId) {
        this.bakId = bakId;
    }

    /**
     * Stays null until a caller sets it, e.g. from the key returned when the prescription flow is
     * saved.
     */
    public String getPrescribeId() {
        return prescribeId;
    }

    public void setPrescribeId(String prescribeId) {
        this.prescribeId = prescribeId;
    }

    public String prescribeId;//保存处方流转信息   所医传值返回的主键

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean's
     * contents.
     */
    public ArrayList<MedicineBeanJb> getIllnessList() {
        return illnessList;
    }

    /**
     * Keeps the passed list by reference: later changes the caller makes to it show up here, and
     * passing null clears the list.
     */
    public void setIllnessList(ArrayList<MedicineBeanJb> illnessList) {
        this.illnessList = illnessList;
    }

    /**
     * Null until setIllnessList is called, so callers iterating it must check first.
     */
    public ArrayList<MedicineBeanJb> illnessList;

    public ArrayList<ImOpenDrugsDetailBean> getDrugList() {
        return drugList;
    }

    /**
     * Same reference handling as setIllnessList: the bean shares the caller's list of
     * ImOpenDrugsDetailBean lines.
     */
    public void setDrugList(ArrayList<ImOpenDrugsDetailBean> drugList) {
        this.drugList = drugList;
    }

    /**
     * 处方中的西药--中药--无...添加处方的列表
     */
    public ArrayList<ImOpenDrugsDetailBean> drugList;

}
