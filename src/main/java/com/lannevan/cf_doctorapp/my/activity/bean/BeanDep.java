/*
 * Holds one department pair: a second-level department and its first-level parent, each with an ID
 * and a name, plus a flag.
 */
package com.lannevan.cf_doctorapp.my.activity.bean;

public class BeanDep {
    public String department;//第二级科室ID
    public String departmentName;//第二级科室名字
    public String departmentOne;//第一级科室ID
    public String departmentOneName;//第一级科室名字
    public boolean flag=false;


}
