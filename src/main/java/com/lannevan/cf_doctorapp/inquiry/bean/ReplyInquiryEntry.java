package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * Holds the entry type of the picture-and-text inquiry list; no screen reads the entries' fields yet.
 */
public class ReplyInquiryEntry {
    /**
     * Static, so an entry can be built without an outer ReplyInquiryEntry.
     */
    public static class DataBean {
    }
}
