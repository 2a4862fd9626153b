package com.lannevan.cf_doctorapp.login.bean;

/**
 * Result of the doctor registration (NetworkBaseUtils.register); the token comes in the response head
 * and no caller reads a field of this bean.
 */
public class LoginResultBean {
}
