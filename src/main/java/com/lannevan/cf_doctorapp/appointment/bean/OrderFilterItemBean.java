package com.lannevan.cf_doctorapp.appointment.bean;

/**
 * One appointment status tab: its code, name and the number of orders in it.
 */
public class OrderFilterItemBean {
    private String code;
    private String name;
    /**
     * Kept as text and never parsed, so a missing count stays null rather than 0.
     */
    private String number;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
