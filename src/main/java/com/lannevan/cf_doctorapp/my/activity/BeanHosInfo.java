/*
 * Serializable record of one hospital affiliation, passed through an Intent extra; AddHosActivity
 * reads it from "info" to fill its edit form.
 */
package com.lannevan.cf_doctorapp.my.activity;

import java.io.Serializable;

public class BeanHosInfo  implements Serializable {
    /**
     * Sub-department id; AddHosActivity uses it as depIdItem, while departmentOne and
     * departmentOneName hold the top-level department.
     */
    public String department;//科室
    public String doctorid;
    public String hospital;//医院
    /**
     * 0 is shown as enabled; any other value is shown as disabled.
     */
    public int state;
    /**
     * Record id; AddHosActivity sends it to addHos to update this entry instead of adding a new
     * one.
     */
    public String id;
    public String departmentName;
    public String departmentOne;
    public String departmentOneName;
    public String doctorId;
    public String hospitalId;

    @Override
    public String toString() {
        return "BeanHosInfo{" +
                "department='" + department + '\'' +
                ", doctorid='" + doctorid + '\'' +
                ", hospital='" + hospital + '\'' +
                ", state=" + state +
                ", id='" + id + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", departmentOne='" + departmentOne + '\'' +
                ", departmentOneName='" + departmentOneName + '\'' +
                ", doctorId='" + doctorId + '\'' +
                ", hospitalId='" + hospitalId + '\'' +
                '}';
    }
}
