/*
 * Holds one recipe as plain strings plus its drug list, with getters and setters and no checks or
 * derived values. It is Serializable so that a BeanCf holding these can be serialized. That also
 * requires each DrugListBean in a non-null list to be serializable.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One HIS recipe of a prescription card (BeanCf.doctorRecipeItemResDtos) with its drugs.
 */
public class BeanRecipeItem implements Serializable {
    private String recipeId;
    private String visitId;
    private String deliveryType;
    /**
     * Kept as a string, so any sorting by this time compares text.
     */
    private String hisCreateRecipeTime;
    private String recipeStatus;
    /**
     * Plain text stored next to recipeStatus; nothing here ties the two together.
     */
    private String reason;
    /**
     * Null until set. getDrugList returns this list itself, not a copy, so changes through it
     * reach this recipe.
     */
    private List<DrugListBean> drugList;

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getHisCreateRecipeTime() {
        return hisCreateRecipeTime;
    }

    public void setHisCreateRecipeTime(String hisCreateRecipeTime) {
        this.hisCreateRecipeTime = hisCreateRecipeTime;
    }

    public String getRecipeStatus() {
        return recipeStatus;
    }

    public void setRecipeStatus(String recipeStatus) {
        this.recipeStatus = recipeStatus;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<DrugListBean> getDrugList() {
        return drugList;
    }

    public void setDrugList(List<DrugListBean> drugList) {
        this.drugList = drugList;
    }
}
