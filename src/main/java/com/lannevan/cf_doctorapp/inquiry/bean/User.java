/*
 * Mutable serializable holder of a user's identity and display fields, all public; isCheck starts
 * false.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.io.Serializable;

public class User implements Serializable{
    public int id;
    public int head;
    public String titname;
    public String name;
    public String department;
    public String imgurl;
    public String hospital;
    public boolean isCheck = false;
    public String userid;
}
