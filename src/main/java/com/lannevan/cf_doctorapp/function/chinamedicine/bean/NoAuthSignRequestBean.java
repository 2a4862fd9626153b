/*
 * Carries a prescription request: header values such as days, tenant, pharmacy, usage, dosage and
 * price, plus a list of drug lines and a list of illness entries, each built from its own static
 * nested class. It only stores what it is given, with no validation, defaults or copying. The list
 * setters keep the caller's list object and the getters return that same object, so changes made
 * on either side are shared. Several values come as a code beside a display name, and setting one
 * never updates the other.
 */
package com.lannevan.cf_doctorapp.function.chinamedicine.bean;

import java.util.List;

public class NoAuthSignRequestBean {

    private String remind;
    /**
     * Primitive ints default to 0 when never set, so days, childrenDrug and tochannel read as 0 in
     * a request nobody filled in.
     */
    private int days;
    private String tenantId;
    private String tenantCode;
    private String dosage;
    private String bakId;
    private String usagesName;
    private String pharmacyName;
    private String usages;
    /**
     * Kept as an int flag here, while ImOpenDrugstoreBean keeps its child drug flag as a boolean,
     * so a caller copying it across must convert.
     */
    private int childrenDrug;
    private String dosageType;
    private String drugNumber;
    private String arrangeId;
    private String boilMedicineType;
    private String boilMedicineTypeName;
    /**
     * Null until setDrugList is called; the list is stored by reference, so adding to it afterward
     * changes this request.
     */
    private List<DrugListDTO> drugList;
    /**
     * Same rules as drugList: null until set, and stored by reference.
     */
    private List<IllnessListDTO> illnessList;
    private String drugInstruction;
    private String dosageForm;//剂型

    /**
     * This accessor sits above the field it reads; Java resolves fields anywhere in the class, so
     * the order has no effect.
     */
    public String getPrescribeId() {
        return prescribeId;
    }

    public void setPrescribeId(String prescribeId) {
        this.prescribeId = prescribeId;
    }

    private String prescribeId; // 	处方单号
    /**
     * The price travels as text, and no number format is checked here.
     */
    private String drugPrice; // 	处方价格
    private String dosageFormName;
    /**
     * The second and third dose values are strings kept alongside dosage, and no rule here ties
     * the three together.
     */
    private String dosageSecondNumber;
    private String dosageThirdNumber;
    private int tochannel;

    public String getDrugPrice() {
        return drugPrice;
    }

    public void setDrugPrice(String drugPrice) {
        this.drugPrice = drugPrice;
    }

    public String getPharmacyName() {
        return pharmacyName;
    }

    public void setPharmacyName(String pharmacyName) {
        this.pharmacyName = pharmacyName;
    }

    public String getBakId() {
        return bakId;
    }

    public void setBakId(String bakId) {
        this.bakId = bakId;
    }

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

    public int getChildrenDrug() {
        return childrenDrug;
    }

    public void setChildrenDrug(int childrenDrug) {
        this.childrenDrug = childrenDrug;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getDosage() {
        return dosage;
    }

    public String getDrugInstruction() {
        return drugInstruction;
    }

    public String getDrugNumber() {
        return drugNumber;
    }

    public String getUsages() {
        return usages;
    }

    public String getUsagesName() {
        return usagesName;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public void setDrugInstruction(String drugInstruction) {
        this.drugInstruction = drugInstruction;
    }

    public void setDrugNumber(String drugNumber) {
        this.drugNumber = drugNumber;
    }

    public void setUsages(String usages) {
        this.usages = usages;
    }

    public void setUsagesName(String usagesName) {
        this.usagesName = usagesName;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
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

    public List<IllnessListDTO> getIllnessList() {
        return illnessList;
    }

    public void setIllnessList(List<IllnessListDTO> illnessList) {
        this.illnessList = illnessList;
    }

    public List<DrugListDTO> getDrugList() {
        return drugList;
    }

    public void setDrugList(List<DrugListDTO> drugList) {
        this.drugList = drugList;
    }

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
     * Static, so an entry is built without an outer request and holds no reference to one; it
     * joins a request only through a list passed to setIllnessList.
     */
    public static class IllnessListDTO {
        private String type;

        /**
         * The only constructor takes no arguments, so entries start empty and are filled through
         * setters.
         */
        public IllnessListDTO() {
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One drug line; it is static for the same reason as IllnessListDTO and, like it, a plain
     * holder with no checks.
     */
    public static class DrugListDTO {
        private String price; // 	药品价格
        private String priceUnit; // 	价格单位
        private String manufacturerName; // 	生产厂商
        private String productName;
        private String drugId;
        /**
         * The only numeric field in a drug line; it reads 0 when unset, while price stays a
         * string.
         */
        private int count;
        private String doseUnit;
        private String doseUnitName;
        /**
         * The decoction code and its name are stored separately, and nothing keeps them
         * consistent.
         */
        private String decoctionCode;
        private String decoctionName;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

        public String getDrugId() {
            return drugId;
        }

        public void setDrugId(String drugId) {
            this.drugId = drugId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getDoseUnit() {
            return doseUnit;
        }

        public void setDoseUnit(String doseUnit) {
            this.doseUnit = doseUnit;
        }

        public String getDoseUnitName() {
            return doseUnitName;
        }

        public void setDoseUnitName(String doseUnitName) {
            this.doseUnitName = doseUnitName;
        }

        public String getDecoctionCode() {
            return decoctionCode;
        }

        public void setDecoctionCode(String decoctionCode) {
            this.decoctionCode = decoctionCode;
        }

        public String getDecoctionName() {
            return decoctionName;
        }

        public void setDecoctionName(String decoctionName) {
            this.decoctionName = decoctionName;
        }
    }

    /**
     * A plain int that defaults to 0; no range is checked.
     */
    public int getTochannel() {
        return tochannel;
    }

    public void setTochannel(int tochannel) {
        this.tochannel = tochannel;
    }

    /**
     * dosageForm and dosageFormName are another code and display-name pair, each set
     * independently.
     */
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
}
