/*
 * Getter and setter holder for three status strings named qqstatus, wbstatus and wxstatus. Values
 * are stored and returned exactly as given, with no checks or defaults.
 */
package com.lannevan.cf_doctorapp.mine.bean;

public class BindInfoBean {
    private  String  qqstatus;
    private  String  wbstatus;
    private  String  wxstatus;

    public String getQqstatus() {
        return qqstatus;
    }

    public void setQqstatus(String qqstatus) {
        this.qqstatus = qqstatus;
    }

    public String getWbstatus() {
        return wbstatus;
    }

    public void setWbstatus(String wbstatus) {
        this.wbstatus = wbstatus;
    }

    public String getWxstatus() {
        return wxstatus;
    }

    public void setWxstatus(String wxstatus) {
        this.wxstatus = wxstatus;
    }
}
