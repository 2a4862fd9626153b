package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * One review note of a prescription: when and why.
 */
public class MyCfReasonBean {
    /**
     * Kept as text as received; nothing here parses it, so any format passes through.
     */
    private String date;
    private String reason;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
