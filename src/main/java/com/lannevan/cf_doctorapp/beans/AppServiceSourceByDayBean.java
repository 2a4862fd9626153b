/*
 * Holds two lists of AppointmentRecordBean, am and pm, through plain getters and setters. Both
 * lists are null until set, and each setter stores the caller's list itself rather than a copy.
 */
package com.lannevan.cf_doctorapp.beans;

import java.io.Serializable;
import java.util.List;

public class AppServiceSourceByDayBean implements Serializable {


    List<AppointmentRecordBean> am;
    List<AppointmentRecordBean> pm;

    public List<AppointmentRecordBean> getAm() {
        return am;
    }

    public void setAm(List<AppointmentRecordBean> am) {
        this.am = am;
    }

    public List<AppointmentRecordBean> getPm() {
        return pm;
    }

    public void setPm(List<AppointmentRecordBean> pm) {
        this.pm = pm;
    }

}
