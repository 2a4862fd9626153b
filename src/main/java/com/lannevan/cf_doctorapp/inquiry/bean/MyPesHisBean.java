package com.lannevan.cf_doctorapp.inquiry.bean;

/**
 * A prescription card of the pharmacist's own review history; the same record as BeanCf.
 */
public class MyPesHisBean extends BeanCf {
}
