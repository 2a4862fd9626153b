/*
 * Groups two BeanDoctor lists, outPharmacists and commonPharmacist, both null until assigned.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

import java.util.ArrayList;

public class BeanYs {
    public ArrayList<BeanDoctor> outPharmacists;
    public ArrayList<BeanDoctor> commonPharmacist;
}
