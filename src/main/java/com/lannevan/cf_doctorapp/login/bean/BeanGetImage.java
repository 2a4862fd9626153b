/*
 * Plain holder of three public string fields, with no behaviour of its own.
 */
package com.lannevan.cf_doctorapp.login.bean;

public class BeanGetImage {
    public String codeKey;
    public String img;
    public String token;

}
