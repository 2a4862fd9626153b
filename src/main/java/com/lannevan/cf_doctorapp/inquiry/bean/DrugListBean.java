/*
 * Adds recipe-level fields to the inherited HIS drug record so that one flat list can hold both
 * kinds of row: recipe header rows and the drug rows under them. A consumer reads the title flag
 * first to know which fields apply. Each added field is a plain String or boolean with a getter
 * and a setter, with no checks or derivation between them.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * A row of the nested recipe list: either a HIS drug of a recipe (BeanRecipeItem.drugList), stamped
 * with its recipe id, visit id and channel, or a title row (title true) that carries the recipe's
 * own fields.
 */
public class DrugListBean extends BeanHisDrag {
    /**
     * False by default, so a row built without setting it counts as a drug row.
     */
    private boolean title;
    private String recipeId;
    private String visitId;
    private String tochannel;
    private String deliveryType;
    private String hisCreateRecipeTime;
    /**
     * The status code and its display text are stored separately. Setting one never updates the
     * other, so whoever fills the row must set both to keep them consistent.
     */
    private String recipeStatus;
    private String recipeStatusStr;
    /**
     * Free text with no format enforced. It stays null unless the source supplies it.
     */
    private String reason;

    public boolean isTitle() {
        return title;
    }

    public void setTitle(boolean title) {
        this.title = title;
    }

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

    public String getTochannel() {
        return tochannel;
    }

    public void setTochannel(String tochannel) {
        this.tochannel = tochannel;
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

    public String getRecipeStatusStr() {
        return recipeStatusStr;
    }

    public void setRecipeStatusStr(String recipeStatusStr) {
        this.recipeStatusStr = recipeStatusStr;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
