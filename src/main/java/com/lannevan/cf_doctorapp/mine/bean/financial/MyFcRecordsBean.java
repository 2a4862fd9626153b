/*
 * Plain holder for one flow record, with one field per value and a getter and setter for each, and
 * no checks.
 */
package com.lannevan.cf_doctorapp.mine.bean.financial;

/**
 * One account flow record; type is the name of an EnumFcType constant.
 */
public class MyFcRecordsBean {
    /**
     * Matched by text against the names of the EnumFcType constants.
     */
    private String type;
    private String description;
    private String number;
    /**
     * Amount as a double, with the usual double rounding.
     */
    private double money;
    /**
     * Time kept as the text received; it is not parsed here.
     */
    private String createtime;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }
}
