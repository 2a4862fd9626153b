package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * The constructor fills only text and flag; code, attr1 and name start null.
 */
public class BeanCheck {
    public String text;
    public boolean flag;
    public String code;
    public String attr1;
    public String name;
    public BeanCheck(String t, boolean f){
        text=t;
        flag=f;
    }
}
