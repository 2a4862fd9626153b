package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * The two-argument constructor fills only text and flag; code, attr1 and name start null.
 */
public class BeanCheck {
    public String text;
    public boolean flag;
    public String code;
    public String attr1;
    public String name;
    /** For the JSON reader (the pharmacy's value-set replies). */
    public BeanCheck() {
    }
    public BeanCheck(String t, boolean f){
        text=t;
        flag=f;
    }
}
