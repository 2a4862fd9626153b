/*
 * Serializable record of one drug line, with public String fields for ids, names, maker, pricing,
 * stock, dosage, usage, insurance and prescription links. Every value is a String, even counts and
 * amounts. Pairs such as drugid and drugId, or specification and specifications, are separate
 * fields that hold separate values.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;

public class BeanDrugs implements Serializable {
    public String id;
    public String manufacturer;
    public String name;
    public String price;
    public String repertoryCount;
    public String specifications;
    public String conId;
    public String count;
    public String drugid;
    public String drugname;
    public String specification;
    public String drugGMname;
    public String remark;
    public String unit;
    public String thirdId;
    public String prescribeid;
    public String createtime;
    public String frequency;
    public String dose;
    public String usage;
    public String hisPrice;
    public String drugType;
    public String singleDose;
    public String drugCode;
    public String adviceId;
    public String insuranceCode;
    public String recipeType;
    public String days;
    public String doseCode;
    public String dosage;
    public String adviceListId;
    public String priceUnit;
    public String manufacturerName;
    public String drugId;
    public String packingUnitName;
    public String amount;
    public String payAmount;
    public String productName;

    /**
     * Builds a one-line dump by concatenation, with String fields in single quotes and null ones
     * printed as 'null'. count is printed without quotes although it is a String, so a count of 3
     * shows as count=3 while a price of 3 shows as price='3'. priceUnit, manufacturerName, drugId,
     * packingUnitName and productName are left out, so their values never appear here.
     */
    @Override
    public String toString() {
        return "BeanDrugs{" +
                "id='" + id + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", repertoryCount='" + repertoryCount + '\'' +
                ", specifications='" + specifications + '\'' +
                ", conId='" + conId + '\'' +
                ", count=" + count +
                ", drugid='" + drugid + '\'' +
                ", drugname='" + drugname + '\'' +
                ", specification='" + specification + '\'' +
                ", drugGMname='" + drugGMname + '\'' +
                ", remark='" + remark + '\'' +
                ", unit='" + unit + '\'' +
                ", thirdId='" + thirdId + '\'' +
                ", prescribeid='" + prescribeid + '\'' +
                ", createtime='" + createtime + '\'' +
                ", frequency='" + frequency + '\'' +
                ", dose='" + dose + '\'' +
                ", usage='" + usage + '\'' +
                ", hisPrice='" + hisPrice + '\'' +
                ", drugType='" + drugType + '\'' +
                ", singleDose='" + singleDose + '\'' +
                ", drugCode='" + drugCode + '\'' +
                ", adviceId='" + adviceId + '\'' +
                ", insuranceCode='" + insuranceCode + '\'' +
                ", recipeType='" + recipeType + '\'' +
                ", days='" + days + '\'' +
                ", doseCode='" + doseCode + '\'' +
                ", dosage='" + dosage + '\'' +
                ", adviceListId='" + adviceListId + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", amount='" + amount + '\'' +
                '}';
    }
}
