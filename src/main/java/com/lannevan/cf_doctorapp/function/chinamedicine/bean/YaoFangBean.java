/*
 * Room entity that holds one pharmacy choice together with the ytCode, ytName, hzId and daijian
 * values it is cached under. EditPrescriptPresenter uses it two ways: JsonUtil parses pharmacy
 * lists from server JSON into it, and saveStore merges one chosen bean into a cached copy for
 * StoreCacheUtils. Room maps each annotated private field through its getter and setter.
 * Implementing Serializable lets whole instances go through Java serialization.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class YaoFangBean implements Serializable {

    /**
     * Room treats 0 as unset for an int key with autoGenerate and assigns a new key on insert.
     * Beans built by either constructor keep 0 until saved. Setting a nonzero id by hand makes an
     * insert use that exact key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }

    /**
     * saveStore never copies this column from the incoming bean, so a cached row keeps whatever
     * arrangeId it already had.
     */
    @ColumnInfo(name = "arrangeId")
    private String arrangeId;

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    /**
     * Leaves every String null, select false and substituteTisane 0. saveStore uses it when no
     * cached bean or no incoming bean exists.
     */
    public YaoFangBean() {

    }

    /**
     * Fills every column except id, which stays 0 so Room generates it. The parameter order
     * differs from the field declaration order, and most parameters are Strings, so swapped
     * arguments still compile.
     */
    public YaoFangBean(String arrangeId, String pharmacyName, String tenantId, String tenantCode, String expressDrugIntroduce, int substituteTisane, boolean select,String hzId,String ytCode,String ytName,String daijian) {
        this.arrangeId = arrangeId;
        this.pharmacyName = pharmacyName;
        this.tenantId = tenantId;
        this.tenantCode = tenantCode;
        this.expressDrugIntroduce = expressDrugIntroduce;
        this.substituteTisane = substituteTisane;
        this.select = select;
        this.hzId = hzId;
        this.ytCode = ytCode;
        this.ytName = ytName;
        this.daijian = daijian;
    }

    @ColumnInfo(name = "daijian")
    private String daijian;

    public String getDaijian() {
        return daijian;
    }

    public void setDaijian(String daijian) {
        this.daijian = daijian;
    }

    @ColumnInfo(name = "ytCode")
    private String ytCode;

    public String getYtCode() {
        return ytCode;
    }

    public void setYtCode(String ytCode) {
        this.ytCode = ytCode;
    }
    @ColumnInfo(name = "ytName")
    private String ytName;

    public String getYtName() {
        return ytName;
    }

    public void setYtName(String ytName) {
        this.ytName = ytName;
    }

    @ColumnInfo(name = "hzId")
    private String hzId;

    public String getHzId() {
        return hzId;
    }

    public void setHzId(String hzId) {
        this.hzId = hzId;
    }

    /**
     * select is an SQL keyword, so any hand-written query that names this column must quote it.
     */
    @ColumnInfo(name = "select")
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 药房名称
     */
    @ColumnInfo(name = "pharmacyName")
    private String pharmacyName;

    // 租户id
    @ColumnInfo(name = "tenantId")
    private String tenantId;

    // 租户code
    @ColumnInfo(name = "tenantCode")
    private String tenantCode;

    // 特殊快递说明
    @ColumnInfo(name = "expressDrugIntroduce")
    private String expressDrugIntroduce;

    /**
     * Because this is a plain int, a missing value reads as 0, while the String columns stay null.
     */
    @ColumnInfo(name = "substituteTisane")
    private int substituteTisane;

    /**
     * Each getter returns the field as stored, so null stays null; saveStore copies these values
     * one by one into the cached bean.
     */
    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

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

    public String getExpressDrugIntroduce() {
        return expressDrugIntroduce;
    }

    public void setExpressDrugIntroduce(String expressDrugIntroduce) {
        this.expressDrugIntroduce = expressDrugIntroduce;
    }

    public int getSubstituteTisane() {
        return substituteTisane;
    }

    public void setSubstituteTisane(int substituteTisane) {
        this.substituteTisane = substituteTisane;
    }


}
