package com.lannevan.cf_doctorapp.groupinquiry.bean;

import java.util.List;

/**
 * A page of group inquiry teams.
 */
public class GroupServiceListBean {
    private String total;
    private List<GroupImRecordsBean> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<GroupImRecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<GroupImRecordsBean> records) {
        this.records = records;
    }
}
