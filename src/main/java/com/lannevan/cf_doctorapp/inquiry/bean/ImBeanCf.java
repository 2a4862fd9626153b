/*
 * Serializable wrapper for a list of BeanCf records, reached through its accessor pair.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;
import java.util.List;

public class ImBeanCf implements Serializable {
    List<BeanCf> records;

    public List<BeanCf> getRecords() {
        return records;
    }

    public void setRecords(List<BeanCf> records) {
        this.records = records;
    }
}
