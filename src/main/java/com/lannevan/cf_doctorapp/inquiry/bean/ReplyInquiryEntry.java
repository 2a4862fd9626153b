package com.lannevan.cf_doctorapp.inquiry.bean;

import java.util.List;

/**
 * The picture-and-text inquiry list; no screen reads the entries' fields yet.
 */
public class ReplyInquiryEntry {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
    }
}
