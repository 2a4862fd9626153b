/*
 * Holds one doctor of the appointment doctor filter: an id, a display name and a selected flag.
 * OrderDoctorPopAdapter reads the flag to colour the row and rewrites it on every bean in
 * setCheckItemSelect.
 */
package com.lannevan.cf_doctorapp.appointment.bean;

/**
 * A doctor of the appointment doctor filter; select marks the one chosen in the pop-up list.
 */
public class OrderDoctorItemBean {
    private String doctorUserId;
    private String doctorName;
    /**
     * False by default. Only setSelect changes it after construction.
     */
    private boolean select;

    public OrderDoctorItemBean() {
    }

    /**
     * Lets a filter entry start out already selected.
     */
    public OrderDoctorItemBean(String doctorUserId, String doctorName, boolean select) {
        this.doctorUserId = doctorUserId;
        this.doctorName = doctorName;
        this.select = select;
    }

    public String getDoctorUserId() {
        return doctorUserId;
    }

    public void setDoctorUserId(String doctorUserId) {
        this.doctorUserId = doctorUserId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
