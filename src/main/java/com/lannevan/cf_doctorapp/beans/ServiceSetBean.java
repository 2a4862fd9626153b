package com.lannevan.cf_doctorapp.beans;

/**
 * The doctor's service setting; isUse 0 = the service (consultation) is switched on.
 */
public class ServiceSetBean {

    /**
     * Read as an int, so a missing value also reads 0, which means switched on.
     */
    public int isUse;
}
