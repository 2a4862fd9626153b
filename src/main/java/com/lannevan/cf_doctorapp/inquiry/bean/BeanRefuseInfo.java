package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * One refusal reason; check marks the one picked in the list.
 */
public class BeanRefuseInfo {
    public String content;
    /**
     * false by default, so a new list starts with nothing picked.
     */
    public boolean check;
}
