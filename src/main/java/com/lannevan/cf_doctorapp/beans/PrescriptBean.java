/*
 * Models a paged result of past prescriptions. It has an outer class with no members of its own, a
 * DataBean page holding records and total, and a RecordsBean per prescription with its drug list.
 * Only RecordsBean is Serializable, so a single prescription can be written to a Java
 * serialization stream only if every ImOpenDrugsDetailBean in drugList is serializable too; the
 * page itself cannot be written. The select flag is local state for choosing a prescription and
 * defaults to false.
 */
package com.lannevan.cf_doctorapp.beans;

import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;

import java.io.Serializable;
import java.util.List;

/**
 * The doctor's history prescriptions: DataBean is one page (records and the total count), RecordsBean
 * one prescription with its pharmacy (tenant), dosage form and drugs; select is the chooser's state.
 */
public class PrescriptBean {

    /**
     * DataBean is static, so a page can be built without an enclosing PrescriptBean instance.
     */
    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * total is a string count of all matching prescriptions, not the size of records. To
         * decide whether more pages remain, compare the loaded count with the parsed total; for
         * example, 20 loaded of "45" means more to fetch.
         */
        private String total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * RecordsBean is static and nested in DataBean, so it is referred to as
         * PrescriptBean.DataBean.RecordsBean.
         */
        public static class RecordsBean implements Serializable {

            private String prescribeId;
            private String patientUserId;
            private String patientName;
            private String createTime;
            /**
             * tenantId and tenantCode, like dosageForm and dosageFormName, are separate fields
             * that the bean never reconciles.
             */
            private String tenantId;
            private String tenantCode;
            private String dosageForm;
            private String dosageFormName;
            /**
             * drugList is held by reference and is null until set. Passing this list on to new
             * code shares the same drug objects unless they are copied.
             */
            private List<ImOpenDrugsDetailBean> drugList;
            /**
             * select is not reset by any member here, so a chooser that allows only one selection
             * must clear the other records itself.
             */
            private boolean select;

            public String getPrescribeId() {
                return prescribeId;
            }

            public void setPrescribeId(String prescribeId) {
                this.prescribeId = prescribeId;
            }

            public String getPatientUserId() {
                return patientUserId;
            }

            public void setPatientUserId(String patientUserId) {
                this.patientUserId = patientUserId;
            }

            public String getPatientName() {
                return patientName;
            }

            public void setPatientName(String patientName) {
                this.patientName = patientName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public List<ImOpenDrugsDetailBean> getDrugList() {
                return drugList;
            }

            public void setDrugList(List<ImOpenDrugsDetailBean> drugList) {
                this.drugList = drugList;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
