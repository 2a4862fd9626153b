/*
 * Serializable selectable entry holding a check flag, name, ids, a code and an ordering number.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;

public class BeanJb implements Serializable {
    public boolean isCheck;
    public String id;
    public String name;
    public int orderNumber;
    public String code;
    public long systenId;
    public String hzId;
}
