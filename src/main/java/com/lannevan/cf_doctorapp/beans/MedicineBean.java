package com.lannevan.cf_doctorapp.beans;

import com.lannevan.cf_doctorapp.inquiry.bean.ImOpenDrugsDetailBean;

import java.util.List;

/**
 * Result of the herb (medicine) search; DataBean is the page of found drugs.
 */
public class MedicineBean {

    /**
     * Only this nested DataBean carries data, and the outer class has no fields. records is null
     * until set.
     */
    public static class DataBean {

        private List<ImOpenDrugsDetailBean> records;

        public List<ImOpenDrugsDetailBean> getRecords() {
            return records;
        }

        public void setRecords(List<ImOpenDrugsDetailBean> records) {
            this.records = records;
        }
    }
}
