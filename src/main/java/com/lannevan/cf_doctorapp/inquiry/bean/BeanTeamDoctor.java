/*
 * Public-field entry for one team doctor; flag starts false and ifCreate starts at 0 until
 * assigned.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

public class BeanTeamDoctor {
    public String doctorId; //协作医生id
    public String doctorImg;
    public String doctorName;//协作医生姓名
    public String hospname;//协作医院
    public String departname;//协作科室
    public String titname;
    public String id;
    public boolean flag = false;
    public int ifCreate;
}
