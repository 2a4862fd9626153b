/*
 * The outer class has no fields of its own. It only nests DataBean, which carries one pharmacy.
 */
package com.lannevan.cf_doctorapp.im.bean;

/**
 * The pharmacies (shops) of the Chinese medicine mall; DataBean is one pharmacy (isDefault "true" marks
 * the default one).
 */
public class MallShopBean {

    public static class DataBean {

        private String pharmacyId;
        private String tenantCode;
        private String name;
        /**
         * isDefault is a string, so the default pharmacy is found by comparing the text to "true",
         * not by a boolean check. Any other value, or null, means not default.
         */
        private String isDefault;

        public String getPharmacyId() {
            return pharmacyId;
        }

        public void setPharmacyId(String pharmacyId) {
            this.pharmacyId = pharmacyId;
        }

        public String getTenantCode() {
            return tenantCode;
        }

        public void setTenantCode(String tenantCode) {
            this.tenantCode = tenantCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(String isDefault) {
            this.isDefault = isDefault;
        }
    }
}
