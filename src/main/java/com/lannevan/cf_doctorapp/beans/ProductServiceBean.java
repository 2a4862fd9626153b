/*
 * Holds one product-service entry as string fields plus a moreFlag boolean. It also offers two
 * static helpers that build JSON strings directly from their arguments, with no instance needed.
 * Each helper fills an org.json JSONObject, logs its text through Logger.e and returns that text,
 * or returns an empty string if building throws. Instances carry their fields through
 * constructors, getters and setters, and toString prints them in readable form, not as JSON.
 */
package com.lannevan.cf_doctorapp.beans;

import com.lannevan.cf_doctorapp.utils.Logger;

import java.io.Serializable;

import org.json.JSONObject;

public class ProductServiceBean implements Serializable {
    private String productServiceId;
    private String productId;
    private String productName;
    private String isUse;
    private String relUserServiceId;
    private String userId;
    private String oldPrice;
    private String newPrice;
    /**
     * Stays false unless a constructor or setMoreFlag sets it to true.
     */
    private boolean moreFlag = false;

    public String getProductServiceId() {
        return productServiceId;
    }

    public void setProductServiceId(String productServiceId) {
        this.productServiceId = productServiceId;
    }

    public ProductServiceBean() {
    }

    /**
     * The parameter order differs from the field order: productServiceId comes fourth, after
     * isUse. relUserServiceId is not set here and stays null.
     */
    public ProductServiceBean(String productId, String productName, String isUse, String productServiceId, String userId, String oldPrice, String newPrice, boolean moreFlag) {
        this.productId = productId;
        this.productName = productName;
        this.isUse = isUse;
        this.productServiceId = productServiceId;
        this.userId = userId;
        this.oldPrice = oldPrice;
        this.newPrice = newPrice;
        this.moreFlag = moreFlag;
    }

    /**
     * Works like getProductServiceBean but adds no price key. With org.json, put with a null value
     * removes the key instead of writing null, so a null isUse yields an object holding only
     * productServiceId and productId.
     */
    public static String getProductServiceNoPriceBean(String productServiceId, String productId, String isUse) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("productServiceId", productServiceId);
            jsonObject.put("productId", productId);
            jsonObject.put("isUse", isUse);
            Logger.e(jsonObject.toString());
            return jsonObject.toString();
        }catch (Exception e){
            return "";
        }
    }
    /**
     * price is added as a string, so it appears quoted in the output. For example,
     * ("s1","p1","1","9.9") gives an object with productServiceId "s1", productId "p1", isUse "1"
     * and price "9.9". An empty return means building failed and carries no partial JSON.
     */
    public static String getProductServiceBean(String productServiceId, String productId, String isUse, String price) {
       try {
           JSONObject jsonObject = new JSONObject();
           jsonObject.put("productServiceId", productServiceId);
           jsonObject.put("productId", productId);
           jsonObject.put("isUse", isUse);
           jsonObject.put("price", price);
           Logger.e(jsonObject.toString());
           return jsonObject.toString();
       }catch (Exception e){
            return "";
       }
    }

    /**
     * Leaves out productServiceId, so two entries that differ only in that id print the same text.
     */
    @Override
    public String toString() {
        return "ProductServiceBean{" +
                "productId='" + productId + '\'' +
                ", productName='" + productName + '\'' +
                ", isUse='" + isUse + '\'' +
                ", relUserServiceId='" + relUserServiceId + '\'' +
                ", userId='" + userId + '\'' +
                ", oldPrice='" + oldPrice + '\'' +
                ", newPrice='" + newPrice + '\'' +
                ", moreFlag=" + moreFlag +
                '}';
    }

    /**
     * Sets only the name and moreFlag; the ids, isUse and both prices stay null.
     */
    public ProductServiceBean(String productName, boolean moreFlag) {
        this.productName = productName;
        this.moreFlag = moreFlag;
    }

    public boolean isMoreFlag() {
        return moreFlag;
    }

    public void setMoreFlag(boolean moreFlag) {
        this.moreFlag = moreFlag;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

    public String getRelUserServiceId() {
        return relUserServiceId;
    }

    public void setRelUserServiceId(String relUserServiceId) {
        this.relUserServiceId = relUserServiceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(String oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }
}
