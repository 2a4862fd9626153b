/*
 * Immutable holder for one message string; the constructor is the only way to set it.
 */
package com.lannevan.cf_doctorapp.inquiry.bean;

public class AnyEventType {
    private String mess;

    public AnyEventType(String mess) {
        this.mess = mess;
    }

    public String getMess() {
        return mess;
    }
}
