package com.lannevan.cf_doctorapp.mine.bean;

/**
 * One user the doctor invited; the same record as BeanInvition.
 */
public class MyInvitationBean extends BeanInvition {
}
