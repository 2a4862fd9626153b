package com.lannevan.cf_doctorapp.appointment.bean;

import java.util.List;

/**
 * A page of a doctor's appointment orders; total is the number of orders in all pages.
 */
public class OrderDoctorListBean {
    /**
     * Kept as text. records holds only this page, so its size may be smaller than total.
     */
    private String total;
    private List<OrderDoctorDetailBean> records;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<OrderDoctorDetailBean> getRecords() {
        return records;
    }

    public void setRecords(List<OrderDoctorDetailBean> records) {
        this.records = records;
    }
}
