package com.lannevan.cf_doctorapp.beans;

/**
 * Details of an appointment service setting (getappointdetail); no caller reads its fields.
 */
public class ServiceDetailsBean {
}
