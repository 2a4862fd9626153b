package com.lannevan.cf_doctorapp.appointment.bean;

/**
 * One appointment order of a doctor's appointment list. The row shows patient, status, doctor,
 * department and appointment time; status uses the codes of the appointment detail (1 待付款,
 * 2 已取消, 3 待审核, 4/5 进行中, 6 已完成).
 */
public class OrderDoctorDetailBean {
    /**
     * Not shown in the row. It travels in the bean handed to the click listener.
     */
    private String orderId;
    private String realName;
    private String doctorName;
    private String deptName;
    /**
     * Shown as received, behind a label.
     */
    private String appointTime;
    /**
     * Kept as text and compared as text, so "04" or " 4" show as an unknown status.
     */
    private String status;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getAppointTime() {
        return appointTime;
    }

    public void setAppointTime(String appointTime) {
        this.appointTime = appointTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
