/*
 * Carries one drug line as a mutable, serializable holder of string fields covering price, units,
 * dose, frequency, route, decoction and several ids, with no logic beyond accessors. Most fields
 * are public and can also be reached through getters and setters, while a second group is private
 * and reachable only through its accessors. getJsonDate packs a fixed subset of the public fields
 * into a JSONObject, and toString prints the public fields for logging. Several names look alike
 * yet are separate storage, such as drugId and drugid, manufacturerName and manufacturer, or dose
 * and dosage, so code must read the same field it wrote.
 */
package com.lannevan.cf_doctorapp.db.bean;

import androidx.room.ColumnInfo;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Implements Serializable so a whole instance, private fields included, can go through Java object
 * serialization; every field is a String except the int id and the long systenId, and all of these
 * types serialize.
 */
public class DrugsDetailBean implements Serializable {
    /**
     * Plain int with no Room annotation in this class; it stays 0 until setId is called and
     * appears in neither toString nor getJsonDate.
     */
    private int id;
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * Leaves every String field null and both numeric ids 0, so getJsonDate on such an object
     * returns an empty JSONObject until fields are filled, because putting a null value removes
     * the key in org.json.
     */
    public DrugsDetailBean() {
    }
    /**
     * Fills only the nine given fields and leaves the rest null; it sets the lowercase drugid, not
     * the public drugId that getJsonDate sends, so an object built only here emits no drugId key
     * unless drugId is also set.
     */
    public DrugsDetailBean(String arrangeId, String drugid, String count, String drugname, String unit, String price, String decoctionName, String decoction, String doseUnit) {
        this.arrangeId = arrangeId;
        this.drugid = drugid;
        this.count = count;
        this.drugname = drugname;
        this.unit = unit;
        this.price = price;
        this.decoctionName = decoctionName;
        this.decoction = decoction;
        this.doseUnit = doseUnit;
    }
    @ColumnInfo(name = "productName")
    public String productName;
    /**
     * Separate from the private manufacturer field: getManufacturerName and getManufacturer read
     * different storage, and only this one appears in toString.
     */
    @ColumnInfo(name = "manufacturerName")
    public String manufacturerName;
    /**
     * 明细集合系统id
     */
    public long systenId;
    /**
     * 单价
     */
    @ColumnInfo(name = "price")
    public String price;
    /**
     * 单价单位
     */
    @ColumnInfo(name = "priceUnit")
    public String priceUnit;
    /**
     * 集合id
     */
    @ColumnInfo(name = "conId")
    public String conId;//集合id
    /**
     * 药品中文名（俗称）
     */
    @ColumnInfo(name = "drugname")
    public String drugname;
    /**
     * 规格
     */
    @ColumnInfo(name = "specification")
    public String specification;
    /**
     * 药品通用名，与确保同id的药品中文名一致
     */
    @ColumnInfo(name = "drugGMname")
    public String drugGMname;
    /**
     * 单位（受实际的开单包装的单位影响）
     */
    @ColumnInfo(name = "unit")
    public String unit;
    /**
     * Uuid 集合关联的主方id
     */
    @ColumnInfo(name = "PrescriptId")
    public String PrescriptId;
    /**
     * drugId
     */
    @ColumnInfo(name = "drugId")
    public String drugId;
    /**
     * 数量
     */
    @ColumnInfo(name = "count")
    public String count;
    /**
     * 包装单位编码
     */
    @ColumnInfo(name = "packingUnit")
    public String packingUnit;
    /**
     * 包装单位
     */
    @ColumnInfo(name = "packingUnitName")
    public String packingUnitName;
    /**
     * 制剂单位编码
     */
    @ColumnInfo(name = "preparationUnit")
    public String preparationUnit;
    /**
     * 制剂单位
     */
    @ColumnInfo(name = "preparationUnitName")
    public String preparationUnitName;
    /**
     * 频次
     */
    @ColumnInfo(name = "frequencyName")
    public String frequencyName;
    /**
     * 频次编码
     */
    @ColumnInfo(name = "frequencyCode")
    public String frequencyCode;
    /**
     * 用药途径码
     */
    @ColumnInfo(name = "drugDeliveryRouteCode")
    public String drugDeliveryRouteCode;
    /**
     * 用药途径
     */
    @ColumnInfo(name = "drugDeliveryRouteName")
    public String drugDeliveryRouteName;
    /**
     * 剂量
     */
    @ColumnInfo(name = "dose")
    public String dose;
    /**
     * 天数
     */
    @ColumnInfo(name = "days")
    public String days;
    /**
     * 药品备注
     */
    @ColumnInfo(name = "remark")
    public String remark;
    /**
     * 服药时间节點
     */
    @ColumnInfo(name = "dosingTime")
    public String dosingTime;
    /**
     * 单位计数
     */
    @ColumnInfo(name = "drugUnitCount")
    public String drugUnitCount;
    /**
     * Set by the nine-argument constructor but has no accessor here and is left out of both
     * toString and getJsonDate, so it is reached only through the public field.
     */
    @ColumnInfo(name = "arrangeId")
    public String arrangeId;

    /**
     * Lists every public field except arrangeId and none of the private ones, so values such as
     * drugid, doseUnit, decoction or amount never show up in this output; null fields print as the
     * text null.
     */
    @Override
    public String toString() {
        return "ImOpenDrugsDetailBean{" +
                "systenId=" + systenId +
                ", price='" + price + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", productName='" + productName + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", conId='" + conId + '\'' +//集合id
                ", drugname='" + drugname + '\'' +
                ", specification='" + specification + '\'' +
                ", drugGMname='" + drugGMname + '\'' +
                ", unit='" + unit + '\'' +
                ", PrescriptId='" + PrescriptId + '\'' +
                ", drugId='" + drugId + '\'' +
                ", count='" + count + '\'' +
                ", packingUnit='" + packingUnit + '\'' +
                ", packingUnitName='" + packingUnitName + '\'' +
                ", preparationUnit='" + preparationUnit + '\'' +
                ", preparationUnitName='" + preparationUnitName + '\'' +
                ", frequencyName='" + frequencyName + '\'' +
                ", frequencyCode='" + frequencyCode + '\'' +
                ", drugDeliveryRouteCode='" + drugDeliveryRouteCode + '\'' +
                ", drugDeliveryRouteName='" + drugDeliveryRouteName + '\'' +
                ", dose='" + dose + '\'' +
                ", days='" + days + '\'' +
                ", remark='" + remark + '\'' +
                ", dosingTime='" + dosingTime + '\'' +
                ", drugUnitCount='" + drugUnitCount + '\'' +
                '}';
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPrescriptId() {
        return PrescriptId;
    }

    /**
     * The parameter is named prescriptId while the field is PrescriptId, so the plain assignment
     * needs no this qualifier.
     */
    public void setPrescriptId(String prescriptId) {
        PrescriptId = prescriptId;
    }

    /** 剂量单位id*/
    @ColumnInfo(name = "doseUnit")
    private String doseUnit;
    /**
     * From here on the fields are private and reachable only through the getters and setters
     * below, and none of them is included in toString or getJsonDate.
     */
    private String hzId;
    @ColumnInfo(name = "drugid")
    private String drugid;
    /**
     * Kept apart from payAmount even though both carry the same note; each has its own accessor
     * pair and nothing here derives one from the other.
     */
    private String amount;//费用总额
    private String thirdId;
    private String prescribeid;
    private String usage;
    private String frequency;
    /**
     * Distinct from doseUnit, which holds the dose unit id; nothing in this class keeps the two in
     * step.
     */
    private String doseCode;//剂量单位编码
    private String insuranceCode;//对接类型
    private String payAmount;//费用总额
    private String singleDose;//单次剂量
    /** 是否是饮片*/
    private String drugType;
    /** 煎法*/
    @ColumnInfo(name = "decoction")
    private String decoction;
    /** 煎法*/
    @ColumnInfo(name = "decoctionName")
    private String decoctionName;
    /**
     * Independent of price; setting one never changes the other, and only price goes into
     * getJsonDate.
     */
    private String hisPrice;
    private String createtime;
    private String adviceListId;
    private String adviceId;
    private String recipeType;//处方类型
    /** 药品编码 */
    private String drugCode;

    public String getDoseUnit() {
        return doseUnit;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public String getHzId() {
        return hzId;
    }

    public void setHzId(String hzId) {
        this.hzId = hzId;
    }

    public String getDrugid() {
        return drugid;
    }

    public void setDrugid(String drugid) {
        this.drugid = drugid;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getPrescribeid() {
        return prescribeid;
    }

    public void setPrescribeid(String prescribeid) {
        this.prescribeid = prescribeid;
    }

    public String getDrugname() {
        return drugname;
    }

    public void setDrugname(String drugname) {
        this.drugname = drugname;
    }

    public String getDrugGMname() {
        return drugGMname;
    }

    public void setDrugGMname(String drugGMname) {
        this.drugGMname = drugGMname;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    /**
     * Returns the private manufacturer field, not the public manufacturerName, so a value stored
     * with setManufacturerName is not seen here.
     */
    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    private String manufacturer;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDecoction() {
        return decoction;
    }

    public void setDecoction(String decoction) {
        this.decoction = decoction;
    }

    public String getDecoctionName() {
        return decoctionName;
    }

    public void setDecoctionName(String decoctionName) {
        this.decoctionName = decoctionName;
    }

    public String getHisPrice() {
        return hisPrice;
    }

    public void setHisPrice(String hisPrice) {
        this.hisPrice = hisPrice;
    }

    public String getDrugType() {
        return drugType;
    }

    public void setDrugType(String drugType) {
        this.drugType = drugType;
    }

    public String getSingleDose() {
        return singleDose;
    }

    public void setSingleDose(String singleDose) {
        this.singleDose = singleDose;
    }

    public String getDrugCode() {
        return drugCode;
    }

    public void setDrugCode(String drugCode) {
        this.drugCode = drugCode;
    }

    public String getAdviceId() {
        return adviceId;
    }

    public void setAdviceId(String adviceId) {
        this.adviceId = adviceId;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getRecipeType() {
        return recipeType;
    }

    public void setRecipeType(String recipeType) {
        this.recipeType = recipeType;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDoseCode() {
        return doseCode;
    }

    public void setDoseCode(String doseCode) {
        this.doseCode = doseCode;
    }

    /**
     * Reads the private dosage field, which is separate from the public dose that getJsonDate
     * sends.
     */
    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    private String dosage;

    public String getAdviceListId() {
        return adviceListId;
    }

    public void setAdviceListId(String adviceListId) {
        this.adviceListId = adviceListId;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    /**
     * 组装为json格式
     *
     * @return JSONObject
     */
    public JSONObject getJsonDate() {
        try {
            // A new object is built on each call, so edits to the returned JSON never touch this
            // bean, and later field changes need another call to show up.
            JSONObject object = new JSONObject();
            // Sends the public drugId, not the lowercase drugid filled by the nine-argument
            // constructor; a null value removes the key rather than writing JSON null, so unset
            // fields simply vanish from the output.
            object.put("drugId", drugId);
            object.put("count", count);
            object.put("packingUnit", packingUnit);
            object.put("packingUnitName", packingUnitName);
            object.put("preparationUnit", preparationUnit);
            object.put("preparationUnitName", preparationUnitName);
            object.put("frequencyName", frequencyName);
            object.put("frequencyCode", frequencyCode);
            object.put("drugDeliveryRouteName", drugDeliveryRouteName);
            object.put("drugDeliveryRouteCode", drugDeliveryRouteCode);
            object.put("dose", dose);
            object.put("days", days);
            object.put("remark", remark);
            object.put("dosingTime", dosingTime);
            object.put("drugUnitCount", drugUnitCount);
            object.put("productName", productName);
            // price is the last of the seventeen keys; manufacturerName, priceUnit, conId,
            // drugname, specification, drugGMname, unit and every id other than drugId are not
            // sent.
            object.put("price", price);
            return object;
        } catch (Exception e) {
            // Any exception discards the whole object rather than returning a partial one, so
            // callers must handle a null result.
            return null;
        }
    }
}
