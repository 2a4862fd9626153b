/*
 * Serializable set of public String fields describing one prescription record. Its drug lines are
 * held as an ArrayList of BeanDrugs.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class BeanCfDetail implements Serializable {
    public String age;
    public String birthday;
    public String code;
    public String departId;
    public String createTime;
    public String conId;
    public String departName;
    public String doctorId;
    public String doctorName;
    /**
     * ArrayList and BeanDrugs both implement Serializable, so this list is written out with the
     * record.
     */
    public ArrayList<BeanDrugs> drugDtoList;
    public String folkId;
    public String folkName;
    public String hospitalId;
    public String hospitalName;
    public String illness;
    public String illnessId;
    public String illnessIdStr;
    public String noGoCause;
    public String num;
    public String price;
    public String prescribeId;
    public String recipePdfUrl;
    public String recipeUrl;
    public String recipeStatus;
    public String sex;
    /**
     * visitId alone has package access, so only classes in this package can reach it directly.
     */
    String visitId;
    public String drugPrice;
    public String expressPrice;
}
