/*
 * A url and a name for one member, plus a flag that starts false.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

public class BeanTeamMembers {
    public String url;
    public String name;
    public boolean flag=false;
}
