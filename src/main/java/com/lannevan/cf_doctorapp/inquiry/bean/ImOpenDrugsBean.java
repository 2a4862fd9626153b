/*
 * Serializable page of ImOpenDrugsDetailBean records, with total, size, current, searchCount and
 * pages held as Strings. records is public and also has accessors, and both paths reach the same
 * field.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImOpenDrugsBean implements Serializable {
    public String total;
    public String size;
    public String current;
    public String searchCount;
    public String pages;
    public ArrayList<ImOpenDrugsDetailBean> records;

    public ArrayList<ImOpenDrugsDetailBean> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ImOpenDrugsDetailBean> records) {
        this.records = records;
    }
}
