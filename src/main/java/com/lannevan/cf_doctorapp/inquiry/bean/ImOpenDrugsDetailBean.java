/*
 * Holds one drug line of a prescription: catalogue data shown when picking a drug (price, stock,
 * manufacturer), the doctor's entry for it (count, dose, frequency, route, days, remark) and
 * list-screen state (style, canEdit, isCancelButtonShow). Most fields are public and also have
 * accessors, so a value set either way is the same value. getJsonDate turns a fixed subset of the
 * entry fields into a JSONObject for sending, while toString prints every field.
 * SavePrescribeDetailBean keeps these objects in its drugList, and implementing Serializable lets
 * them be serialized inside it.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 图文问诊 详情 开药来源界面 开药bean
 */
public class ImOpenDrugsDetailBean implements Serializable {
    /**
     * Prints every field: String fields are wrapped in single quotes and numbers or booleans are
     * not, so an unset string shows as 'null' while numbers show bare, e.g. systenId=0, stock=2.5.
     */
    @Override
    public String toString() {
        return "ImOpenDrugsDetailBean{" +
                "id='" + id + '\'' +
                ", systenId=" + systenId +
                ", price='" + price + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", productName='" + productName + '\'' +
                ", manufacturerName='" + manufacturerName + '\'' +
                ", stock=" + stock +
                ", isStock=" + isStock +
                ", conId='" + conId + '\'' +
                ", drugname='" + drugname + '\'' +
                ", specification='" + specification + '\'' +
                ", drugGMname='" + drugGMname + '\'' +
                ", unit='" + unit + '\'' +
                ", PrescriptId='" + PrescriptId + '\'' +
                ", arrangeId='" + arrangeId + '\'' +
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
                ", drugid='" + drugid + '\'' +
                ", thirdId='" + thirdId + '\'' +
                ", prescribeid='" + prescribeid + '\'' +
                ", createtime='" + createtime + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", frequency='" + frequency + '\'' +
                ", usage='" + usage + '\'' +
                ", decoction='" + decoction + '\'' +
                ", decoctionName='" + decoctionName + '\'' +
                ", hisPrice='" + hisPrice + '\'' +
                ", drugType='" + drugType + '\'' +
                ", singleDose='" + singleDose + '\'' +
                ", drugCode='" + drugCode + '\'' +
                ", adviceId='" + adviceId + '\'' +
                ", insuranceCode='" + insuranceCode + '\'' +
                ", recipeType='" + recipeType + '\'' +
                ", doseCode='" + doseCode + '\'' +
                ", adviceListId='" + adviceListId + '\'' +
                ", payAmount='" + payAmount + '\'' +
                ", amount='" + amount + '\'' +
                ", hzId='" + hzId + '\'' +
                ", doseUnit='" + doseUnit + '\'' +
                ", doseUnitName='" + doseUnitName + '\'' +
                ", decoctionCode='" + decoctionCode + '\'' +
                ", isCancelButtonShow=" + isCancelButtonShow +
                ", style=" + style +
                ", canEdit=" + canEdit +
                '}';
    }

    /**
     * Set through setId; it appears in toString but is not part of the JSON built by getJsonDate.
     */
    private String id;//处方项目主键
    public long systenId;//处方项目主键（自己的）
    public String price;
    public String priceUnit;
    public String productName;
    public String manufacturerName;
    /**
     * Kept as a float so fractional stock survives in the public field, while getStock hands out a
     * rounded int.
     */
    public float stock;
    /**
     * Starts false until setIsStock or a direct write to the public field changes it.
     */
    public boolean isStock=false;

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses Math.round(float), which rounds half up: 2.5f gives 3, 2.4f gives 2 and -2.5f gives -2.
     * NaN gives 0, and values beyond the int range clamp to Integer.MAX_VALUE or
     * Integer.MIN_VALUE.
     */
    public int getStock() {
        return Math.round(stock);
    }

    public void setStock(float stock) {
        this.stock = stock;
    }

    public void setIsStock(boolean isStock) {
        this.isStock = isStock;
    }

    public boolean getIsStock() {
        return isStock;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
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
     * The parameter differs from the field only in case, so the plain assignment targets the
     * capitalised field PrescriptId without needing this.
     */
    public void setPrescriptId(String prescriptId) {
        PrescriptId = prescriptId;
    }

    public int getStyle() {
        return style;
    }
    public void setStyle(int style) {
        this.style = style;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * Style defaults to 0 and canEdit to false until set; with isCancelButtonShow these hold
     * list-item display state, and getJsonDate sends none of them.
     */
    private int style;
    private boolean canEdit;

    public boolean isCancelButtonShow() {
        return isCancelButtonShow;
    }

    /**
     * The setter name drops the is prefix, while the getter keeps it as isCancelButtonShow.
     */
    public void setCancelButtonShow(boolean cancelButtonShow) {
        isCancelButtonShow = cancelButtonShow;
    }

    private boolean isCancelButtonShow = false;//点击列表时是否显示删除按钮

    public String getDecoctionCode() {
        return decoctionCode;
    }

    public void setDecoctionCode(String decoctionCode) {
        this.decoctionCode = decoctionCode;
    }

    private String decoctionCode;

    public String getDoseUnitName() {
        return doseUnitName;
    }

    public void setDoseUnitName(String doseUnitName) {
        this.doseUnitName = doseUnitName;
    }

    private String doseUnitName;//剂量单位名称

    public String getDoseUnit() {
        return doseUnit;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    private String doseUnit;

    public String getHzId() {
        return hzId;
    }

    public void setHzId(String hzId) {
        this.hzId = hzId;
    }

    private String hzId;

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    /**
     * 添加处方
     */
    public String drugId;/*药品id*/
    /*列表信息*/
    public String conId;
    /**
     * Not in getJsonDate output; productName is the name that gets sent.
     */
    public String drugname;/*药品名称*/
    public String specification;/*规格*/
    public String drugGMname;/*通用名*/
    public String unit;/*单位*/
    /**
     * The field name is capitalised; getPrescriptId and setPrescriptId map to it, and getJsonDate
     * does not send it.
     */
    public String PrescriptId;/*处方id*/
    public String arrangeId;/*处方单id*/
    /**
     * Kept as text, so getJsonDate sends it as a JSON string, e.g. "2", not the number 2.
     */
    public String count;/*数量*/
    public String packingUnit;/*包装单位*/
    public String packingUnitName;/*包装单位名称*/
    public String preparationUnit;/*制剂单位*/
    public String preparationUnitName;/*制剂单位名称*/
    /**
     * FrequencyName and frequencyCode are both sent, so the receiver gets the code and its display
     * text together; the same pairing holds for route, packing unit and preparation unit.
     */
    public String frequencyName;/*用药频率名称*/
    public String frequencyCode;/*用药频率code*/
    public String drugDeliveryRouteCode;/*用药途径code*/
    public String drugDeliveryRouteName;/*用药途径*/
    public String dose;/*单次剂量*/
    public String days;/*疗程*/
    public String remark;/*备注*/
    public String dosingTime;/*用药时间*/
    /**
     * Sent by getJsonDate alongside count, as a separate string value.
     */
    public String drugUnitCount;/*发药数量*/
    /**
     * Differs from drugId only by case: drugId is the field getJsonDate sends, and this one is not
     * sent.
     */
    private String drugid;/*历史处方的药品id*/
    private String thirdId;
    private String prescribeid;
    private String createtime;
    private String manufacturer;/*生产商*/
    /**
     * Separate from frequencyName and frequencyCode; only those two are sent by getJsonDate.
     */
    private String frequency;
    private String usage;
    private String decoction;
    private String decoctionName;
    private String hisPrice;
    private String drugType;
    private String singleDose;
    private String drugCode;
    private String adviceId;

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

    private String insuranceCode;
    private String recipeType;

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

    private String doseCode;

    public String getAdviceListId() {
        return adviceListId;
    }

    public void setAdviceListId(String adviceListId) {
        this.adviceListId = adviceListId;
    }

    private String adviceListId;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    private String payAmount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    private String amount;

    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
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

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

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


    /**
     * Builds a new JSONObject on each call from 17 fields, using each field's own name as the key,
     * and every value goes in as a String. With org.json, putting a null value removes the key, so
     * an unset field is absent from the result rather than present as null. Any exception yields
     * null, so callers must check the result before using it.
     */
    public JSONObject getJsonDate() {
        try {
            JSONObject jsonObject = new JSONObject();
            // DrugId with a capital I, not the drugid field, identifies the drug in the payload.
            jsonObject.put("drugId", drugId);
            jsonObject.put("count", count);
            jsonObject.put("packingUnit", packingUnit);
            jsonObject.put("packingUnitName", packingUnitName);
            jsonObject.put("preparationUnit", preparationUnit);
            jsonObject.put("preparationUnitName", preparationUnitName);
            jsonObject.put("frequencyName", frequencyName);
            jsonObject.put("frequencyCode", frequencyCode);
            jsonObject.put("drugDeliveryRouteName", drugDeliveryRouteName);
            jsonObject.put("drugDeliveryRouteCode", drugDeliveryRouteCode);
            jsonObject.put("dose", dose);
            jsonObject.put("days", days);
            jsonObject.put("remark", remark);
            jsonObject.put("dosingTime", dosingTime);
            jsonObject.put("drugUnitCount", drugUnitCount);
            // ProductName and price are catalogue fields put after the entry fields, so the
            // receiver also gets the shown name and price of the chosen drug.
            jsonObject.put("productName", productName);
            jsonObject.put("price", price);
            return jsonObject;
        } catch (Exception e) {
            // The caught exception is dropped, and the null return is the only sign of failure.
            return null;
        }
    }

}
