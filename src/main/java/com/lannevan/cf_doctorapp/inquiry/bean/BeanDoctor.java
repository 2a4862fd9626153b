/*
 * Public String fields for one staff entry: hospital, department, pharmacist and role ids and
 * names, plus userImg.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

public class BeanDoctor {
    public String departId;
    public String departName;
    public String hospitalId;
    public String hospitalName;
    public String pharmacistId;
    public String pharmacistName;
    public String roleId;
    public String roleName;
    public String userImg;
}
